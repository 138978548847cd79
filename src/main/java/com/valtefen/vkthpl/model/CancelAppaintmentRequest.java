/*
 * Carries a cancellation request as three Strings, Reasons, RegistrationNo and AppointmentId, each
 * null until its setter runs. Unlike the booking request, it does not implement Serializable.
 */
package com.valtefen.vkthpl.model;

public class CancelAppaintmentRequest {


    public String getReasons() {
        return Reasons;
    }

    public void setReasons(String reasons) {
        Reasons = reasons;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }

    public String getAppointmentId() {
        return AppointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    private  String Reasons,RegistrationNo,AppointmentId;
}
