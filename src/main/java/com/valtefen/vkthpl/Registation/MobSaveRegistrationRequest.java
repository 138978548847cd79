/*
 * A plain holder for registration details: hospital location and facility IDs, name parts, date of
 * birth, gender, contact details, payment flag, title ID, address and OTP. All of these are
 * strings. It has no checks and sets no defaults, so any field left unset stays null. It is not
 * Serializable, so it cannot be put into a Bundle with putSerializable.
 */
package com.valtefen.vkthpl.Registation;

/**
 * A reflection-based mapper such as Gson uses field names as JSON keys by default, so renaming a
 * field or changing its case would change the key it maps to.
 */
public class MobSaveRegistrationRequest {

    private String HospitalLocationId;
    private String FacilityID;
    private String FirstName;
    private String MiddleName;
    private String LastName;
    /**
     * DOB is kept as free text; nothing here enforces a date format.
     */
    private String DOB;
    private String Gender;
    private String Mobile;
    private String Email;
    /**
     * PaymentFlag and TitleId are strings too, so the code sets no numeric or boolean range for
     * them.
     */
    private String PaymentFlag;
    private String TitleId;
    private String Address;
    /**
     * OTP sits beside the profile fields, so one object carries both the details and the code.
     */
    private String OTP;

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String HospitalLocationId) {
        this.HospitalLocationId = HospitalLocationId;
    }

    public String getFacilityID() {
        return FacilityID;
    }

    public void setFacilityID(String FacilityID) {
        this.FacilityID = FacilityID;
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

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getPaymentFlag() {
        return PaymentFlag;
    }

    public void setPaymentFlag(String PaymentFlag) {
        this.PaymentFlag = PaymentFlag;
    }

    public String getTitleId() {
        return TitleId;
    }

    public void setTitleId(String TitleId) {
        this.TitleId = TitleId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }
}
