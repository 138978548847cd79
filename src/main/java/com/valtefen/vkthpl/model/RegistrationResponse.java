/*
 * Holds the outcome of a registration call as four strings: a status, an error message, a
 * registration id and a message. Each field starts as null and changes only through its setter. No
 * value is checked, so any field never set stays null for readers.
 */
package com.valtefen.vkthpl.model;

public class RegistrationResponse {
    private String Status;
    private String ErrorMessage;

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }

    private String RegistrationId;
    private String Msg;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.ErrorMessage = errorMessage;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }
}
