/*
 * Holds the six text values of a payment verification request: transaction number, registration
 * id, appointment id, facility id, amount and doctor id. Each is set and read through a plain
 * getter and setter pair with no checks, and every field stays null until set.
 */
package com.valtefen.vkthpl.Payment;

public class VerifyDataOfPaymentRequest {

    private String TransactionNo;
    private String RegistrationId;
    private String AppointmentId;
    private String FacilityId;
    /**
     * Kept as text, so any number formatting of the amount is left to whoever sets it.
     */
    private String Amount;
    private String DoctorId;

    public String getTransactionNo() {
        return TransactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        TransactionNo = transactionNo;
    }

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }

    public String getAppointmentId() {
        return AppointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }
}
