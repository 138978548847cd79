/*
 * Keeps a file path and a status flag in static fields shared across the process.
 */
package com.valtefen.vkthpl.LabResult;

public class GetFilePathAndStatus {
    public static String filePath;
    public static boolean filStatus;
}
