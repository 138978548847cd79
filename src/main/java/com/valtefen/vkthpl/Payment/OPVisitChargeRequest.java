/*
 * Holds the inputs for an OP visit charge lookup as four string ids: doctor, login facility,
 * hospital location and registration. It has only getters and setters, does no validation, and is
 * not Serializable.
 */
package com.valtefen.vkthpl.Payment;

public class OPVisitChargeRequest {
    private String DoctorId;
    private String LoginFacilityId;
    /**
     * The field is spelled HospitalLocationID, with a capital D. With Gson's default naming, that
     * exact spelling is the JSON key.
     */
    private String HospitalLocationID;
    private String RegistrationId;

    public String getLoginFacilityId() {
        return LoginFacilityId;
    }

    public void setLoginFacilityId(String loginFacilityId) {
        LoginFacilityId = loginFacilityId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getHospitalLocationID() {
        return HospitalLocationID;
    }

    public void setHospitalLocationID(String hospitalLocationID) {
        HospitalLocationID = hospitalLocationID;
    }

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }
}
