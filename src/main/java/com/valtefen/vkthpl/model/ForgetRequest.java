/*
 * Declares no fields or methods, so its instances carry no request data.
 */
package com.valtefen.vkthpl.model;

public class ForgetRequest {
}
