/*
 * Carries one lab request whose ids are ints and whose encoded date, lab number, OPIP and service
 * name are Strings, each behind a plain accessor. It implements Serializable but does not extend
 * StatusMsg.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;

public class LabDetailsRequest implements Serializable {

    /**
     * EncodedDate is plain text; nothing here parses it or checks its format.
     */
    private String EncodedDate;
    /**
     * The five int ids default to 0 when never set, so an unset id cannot be told apart from an
     * explicit 0, while the String fields start as null. The other request types here keep their
     * ids as Strings.
     */
    private int HospitalId;
    private int FacilityId;
    private int RegistrationId;
    private int DiagSampleId;
    private String LabNo;
    private int ServiceId;
    private String OPIP;
    private String ServiceName;

    public String getEncodedDate() {
        return EncodedDate;
    }

    public void setEncodedDate(String encodedDate) {
        EncodedDate = encodedDate;
    }

    public String getLabNo() {
        return LabNo;
    }

    public void setLabNo(String labNo) {
        LabNo = labNo;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public int getHospitalId() {
        return HospitalId;
    }

    public void setHospitalId(int hospitalId) {
        HospitalId = hospitalId;
    }

    public int getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(int facilityId) {
        FacilityId = facilityId;
    }

    public int getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(int registrationId) {
        RegistrationId = registrationId;
    }

    public int getDiagSampleId() {
        return DiagSampleId;
    }

    public void setDiagSampleId(int diagSampleId) {
        DiagSampleId = diagSampleId;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public String getOPIP() {
        return OPIP;
    }

    public void setOPIP(String opip) {
        this.OPIP = opip;
    }
}
