/*
 * Bean of eleven strings whose names cover encounter, registration, department, status, rating and
 * feedback text. It has no constructor, so instances start all null and are filled through
 * setters. Each getter returns exactly what its setter stored, and no field is checked or
 * converted.
 */
package com.valtefen.vkthpl.pojo;

public class FeedbackReq {
    /**
     * EncounterNo and EncounterId are separate fields, and setting one leaves the other untouched.
     */
    private String EncounterNo;
    private String RegistrationId;
    private String DepartmentId;
    private String SubDepartmentId;
    private String FeedBackStatusId;
    /**
     * Rating and Flag are text, so any numeric range or allowed value is up to the code that sets
     * them.
     */
    private String Rating;
    private String Flag;
    private String EncounterId;
    private String Feedback;


    public String getEncounterNo() {
        return EncounterNo;
    }

    public void setEncounterNo(String encounterNo) {
        EncounterNo = encounterNo;
    }

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getSubDepartmentId() {
        return SubDepartmentId;
    }

    public void setSubDepartmentId(String subDepartmentId) {
        SubDepartmentId = subDepartmentId;
    }

    public String getFeedBackStatusId() {
        return FeedBackStatusId;
    }

    public void setFeedBackStatusId(String feedBackStatusId) {
        FeedBackStatusId = feedBackStatusId;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getEncounterId() {
        return EncounterId;
    }

    public void setEncounterId(String encounterId) {
        EncounterId = encounterId;
    }

    public String getFeedback() {
        return Feedback;
    }

    public void setFeedback(String feedback) {
        Feedback = feedback;
    }

    public String getSubDepartment() {
        return SubDepartment;
    }

    public void setSubDepartment(String subDepartment) {
        SubDepartment = subDepartment;
    }

    public String getRegularCustomerChk() {
        return RegularCustomerChk;
    }

    public void setRegularCustomerChk(String regularCustomerChk) {
        RegularCustomerChk = regularCustomerChk;
    }

    /**
     * SubDepartment is distinct from SubDepartmentId; both fields exist and are set independently.
     */
    private String SubDepartment;
    /**
     * RegularCustomerChk is a string rather than a boolean, and getRegularCustomerChk returns
     * whatever text was stored.
     */
    private String RegularCustomerChk;


}
