/*
 * Holds four String ids, HospitalId, FacilityId, RegId and DoctorId, each behind a plain getter
 * and setter. It neither extends StatusMsg nor implements Serializable, and every field reads as
 * null until it is set.
 */
package com.valtefen.vkthpl.model;

public class DoctorConsultationCharges {

    private String HospitalId;
    private String FacilityId;
    private String RegId;
    private String DoctorId;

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
