/*
 * Carries an appointment list reply: Status and Msg inherited through StatusMsg, plus a list of
 * AppointmentListJSon entries. Each entry holds one appointment's doctor details, patient name,
 * registration number, date, start time, facility, charge and payment status as Strings. Values go
 * in and out only through plain setters and getters, so nothing is validated or parsed, and unset
 * fields read as null.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AppaintmentListResponse  extends StatusMsg implements Serializable {

    /**
     * Msg and Status are not declared here; these accessors read and write the fields inherited
     * through StatusMsg.
     */
    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Returns the same list reference passed to the setter, or null when none was set.
     * AppointmentListJSon in the body names the field, which shadows the nested class of the same
     * name in expressions.
     */
    public ArrayList<AppointmentListJSon> getAppointmentListJSon() {
        return AppointmentListJSon;
    }

    public void setAppointmentListJSon(ArrayList<AppointmentListJSon> appointmentListJSon) {
        AppointmentListJSon = appointmentListJSon;
    }

    private ArrayList<AppointmentListJSon> AppointmentListJSon;

    /**
     * This is a non-static inner class, so each entry holds a reference to its enclosing response
     * and must be created from an outer instance. It is serialized together with that instance.
     */
    public class AppointmentListJSon implements Serializable{
        /**
         * All values, including AppointmentDate, FromTime and DoctorCharge, are kept as raw
         * Strings, so any date, time or amount handling must happen in the caller.
         */
        private  String DoctorName, ErrorMessage, SpecialisationName, DoctorImagePath, Education, Designation,DoctorId;
        private  String PaymentStatus,AppointmentId;
        private  String DoctorCharge,RegistrationNo,AppointmentDate,FromTime,FacilityID;

        public String getAppointmentId() {
            return AppointmentId;
        }

        public void setAppointmentId(String appointmentId) {
            AppointmentId = appointmentId;
        }

        public String getRegistrationNo() {
            return RegistrationNo;
        }

        public void setRegistrationNo(String registrationNo) {
            RegistrationNo = registrationNo;
        }

        public String getAppointmentDate() {
            return AppointmentDate;
        }

        public void setAppointmentDate(String appointmentDate) {
            AppointmentDate = appointmentDate;
        }

        public String getFromTime() {
            return FromTime;
        }

        public void setFromTime(String fromTime) {
            FromTime = fromTime;
        }

        public String getFacilityID() {
            return FacilityID;
        }

        public void setFacilityID(String facilityID) {
            FacilityID = facilityID;
        }

        public String getDoctorId() {
            return DoctorId;
        }

        public void setDoctorId(String doctorId) {
            DoctorId = doctorId;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        public String getSpecialisationName() {
            return SpecialisationName;
        }

        public void setSpecialisationName(String specialisationName) {
            SpecialisationName = specialisationName;
        }

        public String getDoctorImagePath() {
            return DoctorImagePath;
        }

        public void setDoctorImagePath(String doctorImagePath) {
            DoctorImagePath = doctorImagePath;
        }

        public String getEducation() {
            return Education;
        }

        public void setEducation(String education) {
            Education = education;
        }

        public String getDesignation() {
            return Designation;
        }

        public void setDesignation(String designation) {
            Designation = designation;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        /**
         * Declared apart from the grouped fields above and, unlike them, in lower camel case;
         * setPatientName needs this. because its parameter has the same name.
         */
        private  String patientName;

        public String getPaymentStatus() {
            return PaymentStatus;
        }

        public void setPaymentStatus(String paymentStatus) {
            PaymentStatus = paymentStatus;
        }

        public String getDoctorCharge() {
            return DoctorCharge;
        }

        public void setDoctorCharge(String doctorCharge) {
            DoctorCharge = doctorCharge;
        }

    }
}
