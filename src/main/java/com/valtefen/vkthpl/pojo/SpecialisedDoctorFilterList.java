/*
 * Holds one doctor entry for a specialisation listing, with designation, photo, name, education,
 * facility, specialisation, result type, id and fee all kept as Strings. Unlike
 * SpecialisedDoctorListPojo, which has the same content and is filled only through setters, this
 * class is filled by one nine-argument constructor. Its setters still allow each field to be
 * changed after construction.
 */
package com.valtefen.vkthpl.pojo;

public class SpecialisedDoctorFilterList {
    private String designation;
    private String doctorImg;
    private String doctorName;
    private String education;
    private String facilityId;
    private String specialisationName;
    private String resultType;
    private String doctorCharge;

    public String getDoctorCharge() {
        return doctorCharge;
    }

    public void setDoctorCharge(String doctorCharge) {
        this.doctorCharge = doctorCharge;
    }

    /**
     * The argument order differs from the field declaration order: resultType comes sixth and id
     * seventh, before specialisationName and doctorCharge. Because all nine parameters are
     * Strings, a call with two values swapped compiles and stores them in each other's fields.
     */
    public SpecialisedDoctorFilterList(String designation, String doctorImg, String doctorName, String education, String facilityId, String resultType, String id, String specialisationName, String doctorCharge) {
        this.designation = designation;
        this.doctorImg = doctorImg;
        this.doctorName = doctorName;
        this.education = education;
        this.facilityId = facilityId;
        this.resultType = resultType;
        Id = id;
        this.specialisationName = specialisationName;
        this.doctorCharge = doctorCharge;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Declared below the constructor and accessors that use it. Java lets members refer to a field
     * anywhere in the class body, so this placement has no effect.
     */
    private String Id;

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
