/*
 * Adds a CancelMessage string to the Status and Msg fields inherited through StatusMsg; the
 * getters and setters read and write those inherited fields directly, with no checks.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;

public class AppaintmentCancelResponse extends StatusMsg implements Serializable {

    private String CancelMessage;

    public String getCancelMessage() {
        return CancelMessage;
    }

    public void setCancelMessage(String cancelMessage) {
        CancelMessage = cancelMessage;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
