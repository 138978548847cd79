/*
 * Holds a service charge and an error message, both as strings with getters and setters. It is
 * Serializable, so an instance can be put into an Intent extra or a Bundle.
 */
package com.valtefen.vkthpl.Payment;

import java.io.Serializable;

public class CommonResponse implements Serializable {

    public String getServicecharge() {
        return Servicecharge;
    }

    public void setServicecharge(String servicecharge) {
        Servicecharge = servicecharge;
    }

    private String Servicecharge;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    private String ErrorMessage;

}
