/*
 * Holds four string ids for a consultation-charge lookup: doctor, registration, hospital and
 * facility. It has only getters and setters and does no checks. Unlike BookNowRequest it is not
 * Serializable, so it cannot be put into an Intent as a Serializable extra.
 */
package com.valtefen.vkthpl.Payment;

public class DoctorConsultationCharges {
    private String DoctorId;
    private String RegId;
    private String HospitalId;
    private String FacilityId;

    public String getHospitalId() {
        return HospitalId;
    }

    public void setHospitalId(String hospitalId) {
        HospitalId = hospitalId;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public String getRegId() {
        return RegId;
    }

    public void setRegId(String regId) {
        RegId = regId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }
}
