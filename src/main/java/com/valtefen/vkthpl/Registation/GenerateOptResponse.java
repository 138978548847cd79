/*
 * Holds a reply's status and message strings with plain accessors; unlike the reschedule models,
 * it is not Serializable.
 */
package com.valtefen.vkthpl.Registation;

public class GenerateOptResponse {

    private String Status;
    private String Msg;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
