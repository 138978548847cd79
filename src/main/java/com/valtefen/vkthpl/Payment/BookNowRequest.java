/*
 * Carries the details of one appointment booking as plain string fields with getters and setters:
 * the slot, doctor and visit type, the patient's identity, age and contact, the facility and
 * location, the payment mode and the amounts. It is Serializable, so the whole object can travel
 * in an Intent extra; PayUBazActivity reads it back from "DetailsOfPatient". PayUBazActivity then
 * turns the same object into JSON with Gson and sends it as the appointment save request. Gson
 * uses each private field name as the JSON key by default, so renaming a field changes what is
 * sent.
 */
package com.valtefen.vkthpl.Payment;

import java.io.Serializable;

public class BookNowRequest implements Serializable
{
    /**
     * Every field is a String, even dates, ages and amounts, so nothing here parses, range-checks
     * or formats them. Gson leaves fields that are still null out of the JSON by default.
     */
    private String   AppointmentDate;
    private String   AppFromTime;
    private String   AppToTime;
    private String   DoctorId;
    private String   VisitTypeId;
    /**
     * PayUBazActivity copies this value into the RegistrationId of the payment record it saves
     * after the gateway call.
     */
    private String   RegistrationNo;
    private String   TitleId;
    /**
     * Shown on the payment screen after the "Patient:" label.
     */
    private String   FullName;
    private String   DOB;
    private String   AgeYear;
    private String   AgeDay;
    private String   Gender;
    private String   Remarks;
    private String   Mobile;
    private String   Email;
    /**
     * Copied into the payment record's FacilityId. Note the getter is getFacilityID, with a
     * capital D.
     */
    private String   FacilityID;
    private String   PaymentModeId;
    private String   AuthorizationNo;
    private String   PackageId;
    private String   HospitalLocationId;
    private String   AgeMonth;
    /**
     * PayUBazActivity treats this as the final amount to collect. It is shown after "Net Payable:
     * Rs.", passed unchanged to the payment gateway and stored as the Amount of the payment
     * record. It therefore has to hold the net figure before the activity starts.
     */
    private String   DiscountAmount;
    /**
     * All five slot fields go into the saved JSON, but PayUBazActivity reads back only this one
     * and SelectedTime. It uses them for the on-screen details and for the status screen's "<time>
     * on <date>" line, so they must be readable text rather than raw codes.
     */
    private String   SelectedDate;
    private String   SelectedTime;

    public String getSelectedDate() {
        return SelectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        SelectedDate = selectedDate;
    }

    public String getSelectedTime() {
        return SelectedTime;
    }

    public void setSelectedTime(String selectedTime) {
        SelectedTime = selectedTime;
    }

    public String getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        DiscountAmount = discountAmount;
    }

    public String getAgeMonth() {
        return AgeMonth;
    }

    public void setAgeMonth(String ageMonth) {
        AgeMonth = ageMonth;
    }



    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public String getAppFromTime() {
        return AppFromTime;
    }

    public void setAppFromTime(String appFromTime) {
        AppFromTime = appFromTime;
    }

    public String getAppToTime() {
        return AppToTime;
    }

    public void setAppToTime(String appToTime) {
        AppToTime = appToTime;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getVisitTypeId() {
        return VisitTypeId;
    }

    public void setVisitTypeId(String visitTypeId) {
        VisitTypeId = visitTypeId;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }

    public String getTitleId() {
        return TitleId;
    }

    public void setTitleId(String titleId) {
        TitleId = titleId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getAgeYear() {
        return AgeYear;
    }

    public void setAgeYear(String ageYear) {
        AgeYear = ageYear;
    }

    public String getAgeDay() {
        return AgeDay;
    }

    public void setAgeDay(String ageDay) {
        AgeDay = ageDay;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getFacilityID() {
        return FacilityID;
    }

    public void setFacilityID(String facilityID) {
        FacilityID = facilityID;
    }

    public String getPaymentModeId() {
        return PaymentModeId;
    }

    public void setPaymentModeId(String paymentModeId) {
        PaymentModeId = paymentModeId;
    }
    public String getAuthorizationNo() {
        return AuthorizationNo;
    }

    public void setAuthorizationNo(String authorizationNo) {
        AuthorizationNo = authorizationNo;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }
}
