/*
 * Holds the inputs for a patient discount lookup as strings: the service amount, the login
 * facility, the doctor, a team flag and the hospital location. With Gson, each private field name
 * becomes the JSON key.
 */
package com.valtefen.vkthpl.Payment;

public class GetPatientDiscountRequest {
    /**
     * The amount is a String, so a caller formats it and nothing here checks that it is numeric.
     */
    private String ServiceAmount;
    private String LoginFacilityId;
    private String DoctorId;
    /**
     * The team flag is a string, not a boolean, and the values it may take are not fixed by this
     * class.
     */
    private String IsTeam;
    private String HospitalLocationID;

    public String getServiceAmount() {
        return ServiceAmount;
    }

    public void setServiceAmount(String serviceAmount) {
        ServiceAmount = serviceAmount;
    }

    public String getLoginFacilityId() {
        return LoginFacilityId;
    }

    public void setLoginFacilityId(String loginFacilityId) {
        LoginFacilityId = loginFacilityId;
    }

    public String getHospitalLocationID() {
        return HospitalLocationID;
    }

    public void setHospitalLocationID(String hospitalLocationID) {
        HospitalLocationID = hospitalLocationID;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getIsTeam() {
        return IsTeam;
    }

    public void setIsTeam(String isTeam) {
        IsTeam = isTeam;
    }
}
