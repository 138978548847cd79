/*
 * Carries the four identifiers of a vital-details request as strings, with a getter and setter for
 * each; nothing here checks them, and a field never set stays null.
 */
package com.valtefen.vkthpl.VitalDetails;

/**
 * Request body for PatientvitalDetail. The field names are the JSON keys.
 */
public class VitalRequest {
    private String intHospitalId;
    private String intEncounterId;
    private String intFacilityId;
    private String intRegId;

    public String getIntHospitalId() {
        return intHospitalId;
    }

    public void setIntHospitalId(String intHospitalId) {
        this.intHospitalId = intHospitalId;
    }

    public String getIntEncounterId() {
        return intEncounterId;
    }

    public void setIntEncounterId(String intEncounterId) {
        this.intEncounterId = intEncounterId;
    }

    public String getIntFacilityId() {
        return intFacilityId;
    }

    public void setIntFacilityId(String intFacilityId) {
        this.intFacilityId = intFacilityId;
    }

    public String getIntRegId() {
        return intRegId;
    }

    public void setIntRegId(String intRegId) {
        this.intRegId = intRegId;
    }
}
