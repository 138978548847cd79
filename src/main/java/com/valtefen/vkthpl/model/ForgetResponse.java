/*
 * Declares no fields or methods, so its instances carry no response data.
 */
package com.valtefen.vkthpl.model;

public class ForgetResponse {
}
