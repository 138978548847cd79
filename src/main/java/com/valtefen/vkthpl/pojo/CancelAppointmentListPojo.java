/*
 * Bean of fourteen strings describing one appointment: doctor details, patient name, date, start
 * time, payment status, IDs and an error message. There is no explicit constructor, so instances
 * start with every field null and are filled through setters, and the getters hand back whatever
 * was last stored. No value is parsed or checked, so dates, times and charges stay in whatever
 * text format the caller supplies.
 */
package com.valtefen.vkthpl.pojo;

public class CancelAppointmentListPojo  {

    /**
     * DoctorCharge and PaymentStatus keep capitalized names, so their setters assign without this;
     * the lower-case fields use this. to get past the parameter of the same name.
     */
    private String DoctorCharge;
    private String doctorId;
    private String PaymentStatus;
    private String patientName;
    private String doctorImagePath;
    /**
     * specilisation is spelled this way in the field, the getter and the setter, and renaming any
     * of them changes the accessor names callers use.
     */
    private String specilisation;

    private String education;
    private String appointmentDate;
    private String appointmentId;
    private String doctorName;
    private String errorMessage;

    /**
     * facilityID ends in upper-case ID, so its accessors are getFacilityID and setFacilityID.
     */
    private  String facilityID;
    private  String fromTime;

    public String getDoctorCharge() {
        return DoctorCharge;
    }

    public void setDoctorCharge(String doctorCharge) {
        DoctorCharge = doctorCharge;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getDoctorImagePath() {
        return doctorImagePath;
    }

    public void setDoctorImagePath(String doctorImagePath) {
        this.doctorImagePath = doctorImagePath;
    }


    public String getSpecilisation() {
        return specilisation;
    }

    public void setSpecilisation(String specilisation) {
        this.specilisation = specilisation;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }




    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFacilityID() {
        return facilityID;
    }

    public void setFacilityID(String facilityID) {
        this.facilityID = facilityID;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    /**
     * Although it is declared last, it starts null like the others and stays null until
     * setRegistrationNo runs.
     */
    private String registrationNo;
}
