/*
 * Gson model of the GetDoctorAppointmentByAppointmentId reply. NotificationListAdapter lowercases
 * Status and compares it to "success", then sends the whole object to RescheduleActivity in a
 * Bundle.
 */
package com.valtefen.vkthpl.PushNotification;

import java.io.Serializable;
import java.util.ArrayList;

public class GetDoctorAppointmentResponse implements Serializable {
    private String Status;

    private String Msg;
    private ArrayList<AppointmentList> AppointmentList;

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

    public ArrayList<AppointmentList> getAppointmentList() {
        return AppointmentList;
    }

    public void setAppointmentList(ArrayList<AppointmentList> appointmentList) {
        AppointmentList = appointmentList;
    }


}
