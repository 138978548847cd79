/*
 * Booking reply with no fields of its own; these accessors read and write the Status and Msg
 * fields inherited through StatusMsg.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;

public class BookNowResponse  extends StatusMsg implements Serializable {

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
