/*
 * A Serializable holder for the strings that describe moving an appointment: facility,
 * appointment, doctor, new date, registration, start time and source. It has only plain getters
 * and setters with no checks. Every field is null until set. Being Serializable, it can be put in
 * a Bundle or an intent extra as it is.
 */
package com.valtefen.vkthpl.PushNotification;

import java.io.Serializable;

public class RescheduleAppointment_Request implements Serializable {
    private String FacilityId;
    private String AppointmentId;
    private String DoctorId;
    private String AppointmentDate;
    private String RegistrationId;
    private String FromTime;


    public String getFacilityId ()
    {
        return FacilityId;
    }

    public void setFacilityId (String FacilityId)
    {
        this.FacilityId = FacilityId;
    }

    public String getAppointmentId ()
    {
        return AppointmentId;
    }

    public void setAppointmentId (String AppointmentId)
    {
        this.AppointmentId = AppointmentId;
    }

    public String getDoctorId ()
    {
        return DoctorId;
    }

    public void setDoctorId (String DoctorId)
    {
        this.DoctorId = DoctorId;
    }

    public String getAppointmentDate ()
    {
        return AppointmentDate;
    }

    public void setAppointmentDate (String AppointmentDate)
    {
        this.AppointmentDate = AppointmentDate;
    }

    public String getRegistrationId ()
    {
        return RegistrationId;
    }

    public void setRegistrationId (String RegistrationId)
    {
        this.RegistrationId = RegistrationId;
    }

    public String getFromTime ()
    {
        return FromTime;
    }

    public void setFromTime (String FromTime)
    {
        this.FromTime = FromTime;
    }


    /**
     * The AppointmentSource field is declared at the end of the class, after these accessors; in
     * Java that order has no effect.
     */
    public String getAppointmentSource() {
        return AppointmentSource;
    }

    public void setAppointmentSource(String appointmentSource) {
        AppointmentSource = appointmentSource;
    }

    private String AppointmentSource;
}
