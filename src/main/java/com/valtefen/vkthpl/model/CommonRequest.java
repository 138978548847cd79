/*
 * Carries the identifiers and filters sent with a request: encounter and registration keys,
 * hospital, location and facility ids, a mobile number, a date range, a task id, a language type
 * and a user type. Every value is a String stored exactly as given, with no parsing, defaults or
 * checks, so unset fields stay null. Unlike CommonResponse, it does not implement Serializable.
 */
package com.valtefen.vkthpl.model;

public class CommonRequest {

	/**
	 * EncounterId and EncounterNo are separate fields, as are RegistrationId and RegistrationNo,
	 * and setting one never fills in the other.
	 */
	private String EncounterId;
	private String RegistrationId;
	private String HospitalLocationId;
	private String MobileNo;
	private String RegistrationNo;
	private String EncounterNo;
	private String FacilityId;
	/**
	 * FromDate and Todate are text, and nothing here checks their format or that FromDate is not
	 * after Todate. The accessors for Todate keep its lowercase d: getTodate and setTodate.
	 */
	private String FromDate;
	private String Todate;
	private String HospitalId;
	private String TaskId;
	private String LanguageType;
	private String UserType;
	public String getUserType() {
		return UserType;
	}
	public void setUserType(String userType) {
		this.UserType = userType;
	}

	public String getLanguageType() {
		return LanguageType;
	}
	public void setLanguageType(String languageType) {
		this.LanguageType = languageType;
	}
	public String getTaskId() {
		return TaskId;
	}
	public void setTaskId(String taskId) {
		this.TaskId = taskId;
	}
	public String getHospitalId() {
		return HospitalId;
	}
	public void setHospitalId(String hospitalId) {
		this.HospitalId = hospitalId;
	}
	public String getFromDate() {
		return FromDate;
	}
	public void setFromDate(String fromDate) {
		this.FromDate = fromDate;
	}
	public String getTodate() {
		return Todate;
	}
	public void setTodate(String todate) {
		this.Todate = todate;
	}
	public String getFacilityId() {
		return FacilityId;
	}
	public void setFacilityId(String facilityId) {
		this.FacilityId = facilityId;
	}
	public String getEncounterId() {
		return EncounterId;
	}
	public void setEncounterId(String encounterId) {
		this.EncounterId = encounterId;
	}
	public String getHospitalLocationId() {
		return HospitalLocationId;
	}
	public void setHospitalLocationId(String hospitalLocationId) {
		this.HospitalLocationId = hospitalLocationId;
	}
	public String getEncounterNo() {
		return EncounterNo;
	}
	public void setEncounterNo(String encounterNo) {
		this.EncounterNo = encounterNo;
	}
	public String getRegistrationId() {
		return RegistrationId;
	}
	public void setRegistrationId(String registrationId) {
		this.RegistrationId = registrationId;
	}
	public String getMobileNo() {
		return MobileNo;
	}
	public void setMobileNo(String mobileNo) {
		this.MobileNo = mobileNo;
	}
	public String getRegistrationNo() {
		return RegistrationNo;
	}
	public void setRegistrationNo(String registrationNo) {
		this.RegistrationNo = registrationNo;
	}


}
