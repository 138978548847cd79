/*
 * Holds three location keys as strings: a hospital location id, a facility id and an encounter id.
 * Each one stays null until its setter runs, and none of them is validated or related to the
 * others here.
 */
package com.valtefen.vkthpl.model;

public class ZebarLogin {
    private String HospitalLocationId;

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    private String FacilityId;
    private String EncounterId;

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
}
