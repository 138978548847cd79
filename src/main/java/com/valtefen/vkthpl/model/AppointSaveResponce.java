/*
 * Holds the reply to an appointment save as three Strings: the new AppointmentId, an ErrorMessage
 * and a Status. It declares its own Status rather than extending StatusMsg, and it does not
 * implement Serializable.
 */
package com.valtefen.vkthpl.model;

public class AppointSaveResponce {

    private  String AppointmentId;
    private  String ErrorMessage;
    private  String Status;

    public String getAppointmentId() {
        return AppointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
