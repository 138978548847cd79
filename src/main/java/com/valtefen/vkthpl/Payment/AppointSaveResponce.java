/*
 * Holds the reply to an appointment save as three strings: the new appointment id, a status and an
 * error message, each with a getter and setter. PayUBazActivity parses its save reply into the
 * same-named class in the model package, not into this one.
 */
package com.valtefen.vkthpl.Payment;

public class AppointSaveResponce {
    private String AppointmentId;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    private String ErrorMessage;
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    private String Status;



    public String getAppointmentId() {
        return AppointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }
}
