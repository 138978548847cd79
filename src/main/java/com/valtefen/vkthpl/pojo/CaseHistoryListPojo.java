/*
 * Stores one case-history entry as strings. It covers encounter identifiers and dates, the doctor,
 * hospital and facility ids and names, the patient name, mobile and registration numbers, and
 * fields named opip and pi. Every field is written only through its setter, and no getter exists
 * in this class.
 */
package com.valtefen.vkthpl.pojo;

public class CaseHistoryListPojo {

    /**
     * dischargeDate stays null unless its setter is called, like every other field here.
     */
    private String dischargeDate;
    private String doctorId;
    private String doctorName;
    /**
     * encounterDate is a separate field from encDate and encTime. No setter derives one from the
     * others, so each has to be set on its own.
     */
    private String encounterDate;
    private String encounterId;
    private String encounterNo;
    private String facilityId;
    private String hospitalId;
    private String hospitalName;
    private String mobileNo;
    private String name;
    private String opip;
    private String pi;
    private String regNo;
    private String registrationId;
    /**
     * encDate and encTime hold the date and the time apart; nothing here combines them into
     * encounterDate.
     */
    private String encDate;
    private String encTime;

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setEncounterDate(String encounterDate) {
        this.encounterDate = encounterDate;
    }

    public void setEncounterId(String encounterId) {
        this.encounterId = encounterId;
    }

    public void setEncounterNo(String encounterNo) {
        this.encounterNo = encounterNo;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpip(String opip) {
        this.opip = opip;
    }

    public void setPi(String pi) {
        this.pi = pi;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setEncDate(String encDate) {
        this.encDate = encDate;
    }

    public void setEncTime(String encTime) {
        this.encTime = encTime;
    }
}
