/*
 * Doctor entry of ten strings: the single constructor sets nine of them, and WebProfileId is set
 * only through its setter. Every field has a plain getter and setter that store and return values
 * unchanged.
 */
package com.valtefen.vkthpl.pojo;

public class DoctorNameFilterList {
    private String designation;
    private String doctorImagePath;
    private String education;
    private String facilityId;
    private String ID;
    private String Name;
    private String SpecialisationName;
    private String DoctorCharge;

    public String getWebProfileId() {
        return WebProfileId;
    }

    public void setWebProfileId(String webProfileId) {
        WebProfileId = webProfileId;
    }

    /**
     * This is not a constructor parameter, so it stays null until setWebProfileId is called.
     */
    private String WebProfileId;

    /**
     * This is the only constructor, so there is no no-arg form; the nine arguments are all
     * strings, resultType comes before specialisationName and doctorCharge is last, so a swapped
     * pair compiles silently.
     */
    public DoctorNameFilterList(String designation, String doctorImagePath, String education, String facilityId, String ID, String name, String resultType, String specialisationName, String doctorCharge) {
        this.designation = designation;
        this.doctorImagePath = doctorImagePath;
        this.education = education;
        this.facilityId = facilityId;
        this.ID = ID;
        // Name and SpecialisationName are capitalized fields; this. is written here even though
        // the lower-case parameters would not clash.
        this.Name = name;
        this.resultType = resultType;
        this.SpecialisationName = specialisationName;
        this.DoctorCharge = doctorCharge;
    }

    public String getDoctorCharge() {
        return DoctorCharge;
    }

    public void setDoctorCharge(String doctorCharge) {
        DoctorCharge = doctorCharge;
    }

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

    /**
     * resultType is declared at the end but is assigned by the constructor like the rest.
     */
    private String resultType;
}
