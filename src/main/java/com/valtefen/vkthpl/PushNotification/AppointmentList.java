/*
 * Holds one appointment record, with every value kept as a string. Gson fills it from the
 * GetDoctorAppointmentByAppointmentId reply, and GetDoctorAppointmentResponse carries a list of
 * these records.
 */
package com.valtefen.vkthpl.PushNotification;

import java.io.Serializable;

/**
 * Serializable because NotificationListAdapter puts the enclosing GetDoctorAppointmentResponse
 * into a Bundle with putSerializable. Every field must stay serializable for that to work.
 */
public class AppointmentList implements Serializable {
    /**
     * The adapter parses with a default Gson, which matches JSON keys to these field names
     * exactly, capital letters included. Renaming a field stops it from being filled.
     */
    private String AppointmentId;

    private String FacilityId;
    private String DoctorId;
    private String AppointmentDate;
    private String RegistrationId;
    private String FromTime;
    private String ToTime;
    private String HospitalLocationId;
    /**
     * Left as the raw string from the reply. Nothing in this class turns it into a boolean.
     */
    private String IsRescheduled;

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public String getAppointmentId() {
        return AppointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }

    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }

    public String getIsRescheduled() {
        return IsRescheduled;
    }

    public void setIsRescheduled(String isRescheduled) {
        IsRescheduled = isRescheduled;
    }
}
