/*
 * Collects everything one booking call sends: the slot (AppointmentDate, AppFromTime, AppToTime),
 * the doctor and visit type, patient identity and contact details, and age split into year, month
 * and day parts. It also holds the facility and hospital location, plus payment mode,
 * authorization and package identifiers. Every field is a String set through its own setter and
 * read back unchanged, so the caller decides formats, and nothing here checks that required fields
 * are filled.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;

public class BookNowRequest  implements Serializable {

    /**
     * Twenty fields are declared in one statement, and each starts as null. Only the default
     * constructor exists, so any field the caller skips stays null.
     */
    private  String AppointmentDate,AppFromTime,AppToTime,DoctorId,VisitTypeId,RegistrationNo,TitleId,FullName,DOB,AgeMonth, AgeYear, AgeDay, Gender, Remarks, Mobile, Email, FacilityID,PaymentModeId,AuthorizationNo,PackageId;

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    private  String HospitalLocationId;

    /**
     * AgeYear, AgeMonth and AgeDay are independent Strings. Nothing here derives them from DOB or
     * keeps them consistent with it, so the caller must set both sides together.
     */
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

    /**
     * The parameter shares the field's name, so this.DOB is required; a bare DOB = DOB would
     * assign the parameter to itself and leave the field null.
     */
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


}
