/*
 * Has the same nine string fields as DoctorNameFilterList without WebProfileId, but no
 * constructor, so each instance starts all null and is filled field by field through setters.
 */
package com.valtefen.vkthpl.pojo;

public class DoctorNameListPojo {
    /**
     * The DoctorCharge accessors sit above the field they use; declaration order has no effect
     * here.
     */
    public String getDoctorCharge() {
        return DoctorCharge;
    }

    public void setDoctorCharge(String doctorCharge) {
        DoctorCharge = doctorCharge;
    }

    /**
     * This capitalized field name differs in case from the setter's parameter, so the assignment
     * needs no this.
     */
    private String DoctorCharge;
    private String designation;
    private String doctorImagePath;
    private String education;
    private String facilityId;
    /**
     * ID is all capitals, so its accessors are getID and setID, not getId.
     */
    private String ID;
    private String Name;
    private String SpecialisationName;
    /**
     * resultType is free text, and nothing restricts it to particular values.
     */
    private String resultType;

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDoctorImagePath() {
        return doctorImagePath;
    }

    public void setDoctorImagePath(String doctorImagePath) {
        this.doctorImagePath = doctorImagePath;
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

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getSpecialisationName() {
        return SpecialisationName;
    }

    public void setSpecialisationName(String specialisationName) {
        this.SpecialisationName = specialisationName;
    }
}
