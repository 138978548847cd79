/*
 * Holds the user and patient details returned after an OTP resend: names, contact data, role and
 * user type, hospital, facility, encounter and registration ids, age parts, gender, an image path
 * and two message strings. All nineteen fields are public, so callers can read or write them
 * directly or through the getter and setter pairs, and both routes touch the same value. Nothing
 * is checked or derived, and every field is null until set.
 */
package com.valtefen.vkthpl.model;

public class ResendOtpResponse {


    /**
     * PatientName is stored apart from the three name parts below. No code here builds one from
     * the others, so they can disagree if they are set separately.
     */
    public String PatientName;
    public String MobileNo;
    public String Email;
    public String Role;
    public String ImagePath;
    public String HISRegistrationId;
    public String HospitalID;
    public String FacilityId;
    public String EncounterId;
    /**
     * Age, AgeMonth and AgeDays are three separate strings with no arithmetic between them. For
     * example, 13 in AgeMonth is kept as is and never carried over into Age.
     */
    public String Age;
    public String UserType;
    public String Gender;
    public String FirstName;
    public String MiddleName;
    public String LasttName;
    public String ErrorMessage;
    public String UHID_MSG;
    public String AgeMonth;
    public String AgeDays;

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getHISRegistrationId() {
        return HISRegistrationId;
    }

    /**
     * The parameter has the same name as the field, so the this prefix is required. Without it,
     * the assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setHISRegistrationId(String HISRegistrationId) {
        this.HISRegistrationId = HISRegistrationId;
    }

    public String getHospitalID() {
        return HospitalID;
    }

    public void setHospitalID(String hospitalID) {
        HospitalID = hospitalID;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public String getEncounterId() {
        return EncounterId;
    }

    public void setEncounterId(String encounterId) {
        EncounterId = encounterId;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public String getLasttName() {
        return LasttName;
    }

    public void setLasttName(String lasttName) {
        LasttName = lasttName;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getUHID_MSG() {
        return UHID_MSG;
    }

    public void setUHID_MSG(String UHID_MSG) {
        this.UHID_MSG = UHID_MSG;
    }

    public String getAgeMonth() {
        return AgeMonth;
    }

    public void setAgeMonth(String ageMonth) {
        AgeMonth = ageMonth;
    }

    public String getAgeDays() {
        return AgeDays;
    }

    public void setAgeDays(String ageDays) {
        AgeDays = ageDays;
    }
}
