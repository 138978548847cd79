/*
 * Serializable bean holding five strings for one appointment time slot, each read and written
 * through a plain getter and setter with no checks or conversion.
 */
package com.valtefen.vkthpl.pojo;

import java.io.Serializable;

public class AppointmentTimeSlotListPojo implements Serializable{
    private String appointmentTime;
    private String appointmentTimeSlot;
    private String appointmentTimeAmPm;
    /**
     * The booked status is free text rather than a boolean, so callers must compare string values
     * to test it.
     */
    private String statusBooked;
    /**
     * Like every field here, this stays null until its setter is called.
     */
    private String errorMessage;

    public String getStatusBooked() {
        return statusBooked;
    }

    public void setStatusBooked(String statusBooked) {
        this.statusBooked = statusBooked;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getAppointmentTimeSlot() {
        return appointmentTimeSlot;
    }

    public void setAppointmentTimeSlot(String appointmentTimeSlot) {
        this.appointmentTimeSlot = appointmentTimeSlot;
    }

    public String getAppointmentTimeAmPm() {
        return appointmentTimeAmPm;
    }

    public void setAppointmentTimeAmPm(String appointmentTimeAmPm) {
        this.appointmentTimeAmPm = appointmentTimeAmPm;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
