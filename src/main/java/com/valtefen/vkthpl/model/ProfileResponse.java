/*
 * Adds getters and setters for the Status and Msg fields inherited from StatusMsg, which both
 * start as empty strings.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;

public class ProfileResponse extends StatusMsg implements Serializable {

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
