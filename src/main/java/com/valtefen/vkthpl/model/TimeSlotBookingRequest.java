/*
 * Carries the three strings of a time-slot request: an appointment date, a doctor id and a
 * facility id. The date is plain text with no format check, and each field is null until set.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;

public class TimeSlotBookingRequest implements Serializable {
    private String AppointmentDate;
    private String DoctorId;
    private String FacilityID;

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getFacilityID() {
        return FacilityID;
    }

    public void setFacilityID(String facilityID) {
        FacilityID = facilityID;
    }
}
