/*
 * Holds one doctor row of fourteen String fields, among them ids, name, image, education,
 * designation, charge and specialisation, each behind a plain getter and setter with no checks.
 * Because it extends StatusMsg, each row also carries the inherited Status and Msg alongside its
 * own ErrorMessage, and nothing here sets one from another. Four of its fields, DepartmentId,
 * ParameterType, HospitalLocationId and Mobileno, share their names with the fields of
 * FavDoctorRequest, but neither class copies values to or from the other.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;

public class FavDoctorListData  extends StatusMsg implements Serializable {

    private String DepartmentId;
    /**
     * DoctorCharge is a String, so any arithmetic on the amount must parse it first. An unset
     * charge reads as null, not 0.
     */
    private String DoctorCharge;
    private String SpecialisationName;
    private String ParameterType;
    private String HospitalLocationId;
    private String FacilityId;
    private String ErrorMessage;
    private String Education;
    private String DoctorName;
    private String DoctorImg;
    private String DoctorId;
    private String WebProfileId;
    private String Designation;
    private String Mobileno;

    public String getWebProfileId() {
        return WebProfileId;
    }

    public void setWebProfileId(String webProfileId) {
        WebProfileId = webProfileId;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getDoctorImg() {
        return DoctorImg;
    }

    public void setDoctorImg(String doctorImg) {
        DoctorImg = doctorImg;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getEducation() {
        return Education;
    }

    public void setEducation(String education) {
        Education = education;
    }


    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }


    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }


    public String getParameterType() {
        return ParameterType;
    }

    public void setParameterType(String parameterType) {
        ParameterType = parameterType;
    }


    public String getSpecialisationName() {
        return SpecialisationName;
    }

    public void setSpecialisationName(String specialisationName) {
        SpecialisationName = specialisationName;
    }

    public String getDoctorCharge() {
        return DoctorCharge;
    }

    public void setDoctorCharge(String doctorCharge) {
        DoctorCharge = doctorCharge;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getMobileno() {
        return Mobileno;
    }

    public void setMobileno(String mobileno) {
        Mobileno = mobileno;
    }
}
