/*
 * Single-method callback interface that delivers one message text string to implementers.
 */
package com.valtefen.vkthpl.other;

public interface SmsListener {
    void messageReceived(String messageText);
}
