/*
 * A plain holder for a registration reply: a status and error message, the patient's name parts,
 * contact details, role, image path, various IDs and age fields. All of them are strings with
 * plain getters and setters and no checks. Any field not filled stays null, so callers must handle
 * null for each. It is not Serializable, so it cannot be put into a Bundle with putSerializable.
 */
package com.valtefen.vkthpl.Registation;

/**
 * A reflection-based mapper such as Gson reads these fields by name by default, so their exact
 * spelling and case decide which keys fill them.
 */
public class MobSaveRegistrationResponse {

    /**
     * Status and ErrorMessage are separate fields, so a caller reads the status first and then the
     * message.
     */
    private String Status;
    private String ErrorMessage;
    private String PatientName;
    private String MobileNo;
    private String Email;
    private String Role;
    private String ImagePath;
    private String HISRegistrationId;
    private String HospitalID;
    private String FacilityId;
    private String EncounterId;
    /**
     * Age and its AgeYear, AgeMonth and AgeDays parts are strings; a caller needing numbers must
     * parse them and handle null or non-numeric text.
     */
    private String Age;
    private String UserType;
    private String Gender;
    private String FirstName;
    private String MiddleName;
    /**
     * The field and its accessors use the spelling LasttName, so callers must call getLasttName
     * and setLasttName.
     */
    private String LasttName;
    private String UHID_MSG;
    private String AgeYear;
    private String AgeMonth;
    private String AgeDays;
    /**
     * RegNo and RegId are separate strings alongside HISRegistrationId; nothing here links them or
     * checks that they agree.
     */
    private String RegNo;
    private String RegId;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String PatientName) {
        this.PatientName = PatientName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String Role) {
        this.Role = Role;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

    public String getHISRegistrationId() {
        return HISRegistrationId;
    }

    public void setHISRegistrationId(String HISRegistrationId) {
        this.HISRegistrationId = HISRegistrationId;
    }

    public String getHospitalID() {
        return HospitalID;
    }

    public void setHospitalID(String HospitalID) {
        this.HospitalID = HospitalID;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String FacilityId) {
        this.FacilityId = FacilityId;
    }

    public String getEncounterId() {
        return EncounterId;
    }

    public void setEncounterId(String EncounterId) {
        this.EncounterId = EncounterId;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String Age) {
        this.Age = Age;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String MiddleName) {
        this.MiddleName = MiddleName;
    }

    /**
     * Returns LasttName as stored, which is null when the reply had no such field.
     */
    public String getLasttName() {
        return LasttName;
    }

    public void setLasttName(String LasttName) {
        this.LasttName = LasttName;
    }

    public String getUHID_MSG() {
        return UHID_MSG;
    }

    public void setUHID_MSG(String UHID_MSG) {
        this.UHID_MSG = UHID_MSG;
    }

    public String getAgeYear() {
        return AgeYear;
    }

    public void setAgeYear(String AgeYear) {
        this.AgeYear = AgeYear;
    }

    public String getAgeMonth() {
        return AgeMonth;
    }

    public void setAgeMonth(String AgeMonth) {
        this.AgeMonth = AgeMonth;
    }

    public String getAgeDays() {
        return AgeDays;
    }

    public void setAgeDays(String AgeDays) {
        this.AgeDays = AgeDays;
    }

    public String getRegNo() {
        return RegNo;
    }

    public void setRegNo(String RegNo) {
        this.RegNo = RegNo;
    }

    /**
     * Returns RegId as stored; like every getter here, it does no parsing or defaulting.
     */
    public String getRegId() {
        return RegId;
    }

    public void setRegId(String RegId) {
        this.RegId = RegId;
    }
}
