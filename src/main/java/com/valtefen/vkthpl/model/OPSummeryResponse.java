/*
 * Carries an OP summary reply made of Status and Msg inherited from StatusMsg plus the
 * prescription data as one string, stored and returned as given.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;

public class OPSummeryResponse extends StatusMsg implements Serializable {


private String PrescriptionData;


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

    public String getPrescriptionData() {
    return PrescriptionData;
    }

    public void setPrescriptionData(String prescriptionData) {
    this.PrescriptionData = prescriptionData;
    }
    
}
