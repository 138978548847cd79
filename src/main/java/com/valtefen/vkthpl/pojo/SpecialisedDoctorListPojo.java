/*
 * Holds one doctor entry as nine String fields, with the same content as
 * SpecialisedDoctorFilterList but no declared constructor. Instances therefore come from the
 * default constructor with every field null, and are filled through setters.
 */
package com.valtefen.vkthpl.pojo;

public class SpecialisedDoctorListPojo {
    private String designation;
    private String doctorImg;
    private String doctorName;
    private String education;
    private String facilityId;
    private String specialisationName;
    private String resultType;
    /**
     * Capitalised unlike most fields, while getId and setId read and write it under the usual
     * names.
     */
    private String Id;
    /**
     * Also capitalised, but the accessors are still getDoctorCharge and setDoctorCharge, matching
     * the lowercase doctorCharge field in SpecialisedDoctorFilterList.
     */
    private String DoctorCharge;

    public String getDoctorCharge() {
        return DoctorCharge;
    }

    public void setDoctorCharge(String doctorCharge) {
        DoctorCharge = doctorCharge;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void set(String designation) {
        this.designation = designation;
    }

    public String getDoctorImg() {
        return doctorImg;
    }

    public void setDoctorImg(String doctorImg) {
        this.doctorImg = doctorImg;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getSpecialisationName() {
        return specialisationName;
    }

    public void setSpecialisationName(String specialisationName) {
        this.specialisationName = specialisationName;
    }
}
