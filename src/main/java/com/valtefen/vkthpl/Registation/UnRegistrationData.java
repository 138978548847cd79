/*
 * Holds the fields of a patient registration as plain strings, each with a getter and setter. It
 * applies no checks, conversion or defaults, so every field is null until set. Identifiers such as
 * TitleId, CountryId or AreaId are also kept as strings, and DOB and ZipCode are stored exactly as
 * given. With Gson's default naming, the capitalized field names would become the JSON keys, so
 * renaming a field changes its key.
 */
package com.valtefen.vkthpl.Registation;

public class UnRegistrationData {
    private String HospitalLocationId;

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String value) {
        this.HospitalLocationId = value;
    }

    private String FacilityID;

    public String getFacilityID() {
        return FacilityID;
    }

    public void setFacilityID(String value) {
        this.FacilityID = value;
    }

    /**
     * First, middle and last name are stored separately, with no combined name kept.
     */
    private String FirstName;

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String value) {
        this.FirstName = value;
    }

    private String MiddleName;

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String value) {
        this.MiddleName = value;
    }

    private String LastName;

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String value) {
        this.LastName = value;
    }

    /**
     * Kept as text with no date layout enforced; the caller decides the format.
     */
    private String DOB;

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String value) {
        this.DOB = value;
    }

    /**
     * Stored as given, with no set of allowed codes enforced here.
     */
    private String Gender;

    public String getGender() {
        return Gender;
    }

    public void setGender(String value) {
        this.Gender = value;
    }

    private String Mobile;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String value) {
        this.Mobile = value;
    }

    private String Email;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String value) {
        this.Email = value;
    }

    private String PaymentFlag;

    public String getPaymentFlag() {
        return PaymentFlag;
    }

    public void setPaymentFlag(String value) {
        this.PaymentFlag = value;
    }

    private String PayerId;

    public String getPayerId() {
        return PayerId;
    }

    public void setPayerId(String value) {
        this.PayerId = value;
    }

    /**
     * An opaque string passed through unchanged.
     */
    private String UniqueValue;

    public String getUniqueValue() {
        return UniqueValue;
    }

    public void setUniqueValue(String value) {
        this.UniqueValue = value;
    }

    private String TitleId;

    public String getTitleId() {
        return TitleId;
    }

    public void setTitleId(String value) {
        this.TitleId = value;
    }

    private String MaritalId;

    public String getMaritalId() {
        return MaritalId;
    }

    public void setMaritalId(String value) {
        this.MaritalId = value;
    }

    private String Address;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        this.Address = value;
    }

    private String CountryId;

    public String getCountryId() {
        return CountryId;
    }

    public void setCountryId(String value) {
        this.CountryId = value;
    }

    private String StateId;

    public String getStateId() {
        return StateId;
    }

    public void setStateId(String value) {
        this.StateId = value;
    }

    private String CityId;

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String value) {
        this.CityId = value;
    }

    private String AreaId;

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String value) {
        this.AreaId = value;
    }

    private String ZipCode;

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String value) {
        this.ZipCode = value;
    }

    /**
     * Carries the one-time code; like every other field, it is not checked here.
     */
    private String OTP;

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String value) {
        this.OTP = value;
    }
}
