/*
 * Wraps the inherited Status and Msg with a list of FavDoctorListData rows, which the accessors
 * store and return by reference.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FavDoctorResponse extends StatusMsg implements Serializable {

    /**
     * This field is public, so callers can read or replace it directly as well as through the
     * accessors, and both paths reach the same reference.
     */
    public ArrayList<FavDoctorListData> GetDoctorListArrayy;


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


    public ArrayList<FavDoctorListData> getGetDoctorListArrayy() {
        return GetDoctorListArrayy;
    }

    public void setGetDoctorListArrayy(ArrayList<FavDoctorListData> getDoctorListArrayy) {
        GetDoctorListArrayy = getDoctorListArrayy;
    }
}
