/*
 * Declares an empty public class with no fields or methods.
 */
package com.valtefen.vkthpl.LabResult;

public class FtpFileDownload {
}
