/*
 * Doctor record of twelve strings, each one set by the single constructor and later readable and
 * replaceable through its own getter and setter. With no no-arg constructor, code that builds
 * instances must supply all twelve values in order. Nothing is parsed or validated, so blank or
 * null arguments are stored as given. An errorMessage field is carried alongside the doctor fields
 * and is set the same way.
 */
package com.valtefen.vkthpl.pojo;

public class FavDoctorFilterData {

    /**
     * The argument order is departmentId, designation, doctorId, doctorImg, doctorName, education,
     * errorMessage, facilityId, hospitalLocationId, parameterType, specialisationName,
     * doctorCharge; since all are strings, swapping two compiles without complaint.
     */
    public FavDoctorFilterData(String departmentId, String designation, String doctorId, String doctorImg, String doctorName, String education,
                               String errorMessage, String facilityId, String hospitalLocationId, String parameterType, String specialisationName, String doctorCharge) {

        this.departmentId = departmentId;
        this.designation = designation;
        this.doctorId = doctorId;
        this.doctorImg = doctorImg;
        this.doctorName = doctorName;
        this.education = education;
        this.errorMessage = errorMessage;
        this.facilityId = facilityId;
        this.hospitalLocationId = hospitalLocationId;
        this.parameterType = parameterType;
        this.specialisationName = specialisationName;
        this.doctorCharge = doctorCharge;
    }

    /**
     * Fields are spread through the class body between accessors; their position has no effect
     * because none has an initializer.
     */
    private String designation;

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    private String departmentId;
    private String doctorId;
    /**
     * This field is named doctorImg, unlike doctorImagePath in the other doctor beans, so its
     * accessors are getDoctorImg and setDoctorImg.
     */
    private String doctorImg;
    private String doctorName;
    private String education;
    private String  errorMessage;
    private String  facilityId;
    private String  hospitalLocationId;
    private String  parameterType;
    private String doctorCharge;

    public String getDoctorCharge() {
        return doctorCharge;
    }

    public void setDoctorCharge(String doctorCharge) {
        this.doctorCharge = doctorCharge;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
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

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getHospitalLocationId() {
        return hospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        this.hospitalLocationId = hospitalLocationId;
    }

    public String getParameterType() {
        return parameterType;
    }

    public void setParameterType(String parameterType) {
        this.parameterType = parameterType;
    }

    public String getSpecialisationName() {
        return specialisationName;
    }

    public void setSpecialisationName(String specialisationName) {
        this.specialisationName = specialisationName;
    }

    /**
     * specialisationName is declared last but is still set by the constructor's eleventh argument.
     */
    private String specialisationName;


}
