/*
 * Carries two String ids, HospitalLocationID and FacilityId, through plain accessors; neither is
 * checked, and each reads as null until its setter runs.
 */
package com.valtefen.vkthpl.model;

public class FacilitySetupRequest {

    private String HospitalLocationID;
    private String FacilityId;

    public String getHospitalLocationID() {
        return HospitalLocationID;
    }

    public void setHospitalLocationID(String hospitalLocationID) {
        HospitalLocationID = hospitalLocationID;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }
}
