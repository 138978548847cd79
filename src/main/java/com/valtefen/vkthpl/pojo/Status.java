/*
 * Carries a status string and a message, both null until set; neither is checked or parsed here.
 */
package com.valtefen.vkthpl.pojo;

public class Status {
    private String Status;
    private String Message;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
