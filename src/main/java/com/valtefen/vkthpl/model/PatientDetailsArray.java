/*
 * Holds one patient record, the element type of the list in PatientListResponse. It covers company
 * type, age, encounter date, status, registration ids and number, gender, bed, feedback status,
 * doctor, name, a combined age-gender text, mobile number, date of birth and an error message.
 * Every field is a String read and written through its own getter and setter, with no parsing or
 * validation, and stays null until set.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;

public class PatientDetailsArray implements Serializable {


	private String CompanyType;

	private String Age;

	private String EncounterDate;

	private String PatientStatus;

	/**
	 * RegistrationId here and RegistrationID below differ only in letter case, so they are two
	 * separate fields with separate accessors; setting one leaves the other unchanged.
	 */
	private String RegistrationId;

	private String Gender;
	private String BedId;
	private String FeedbackStatus;
	private String BedNo ;
	private String DoctorName ;
	private String RegistrationNo ;
	private String RegistrationID ;
	private String PatientName ;
	/**
	 * PatientAgeGender is its own string; it is not derived from Age and Gender, which are stored
	 * separately.
	 */
	private String PatientAgeGender ;
	private String MobileNo ;
	/**
	 * DOB and Age are independent strings; nothing here computes one from the other.
	 */
	private String DOB ;
	private String ErrorMessage;

	public String getCompanyType() {
		return CompanyType;
	}

	public void setCompanyType(String companyType) {
		CompanyType = companyType;
	}

	public String getAge() {
		return Age;
	}

	public void setAge(String age) {
		Age = age;
	}

	public String getEncounterDate() {
		return EncounterDate;
	}

	public void setEncounterDate(String encounterDate) {
		EncounterDate = encounterDate;
	}

	public String getPatientStatus() {
		return PatientStatus;
	}

	public void setPatientStatus(String patientStatus) {
		PatientStatus = patientStatus;
	}

	public String getRegistrationId() {
		return RegistrationId;
	}

	public void setRegistrationId(String registrationId) {
		RegistrationId = registrationId;
	}

	public String getGender() {
		return Gender;
	}

	public void setGender(String gender) {
		Gender = gender;
	}

	public String getBedId() {
		return BedId;
	}

	public void setBedId(String bedId) {
		BedId = bedId;
	}

	public String getFeedbackStatus() {
		return FeedbackStatus;
	}

	public void setFeedbackStatus(String feedbackStatus) {
		FeedbackStatus = feedbackStatus;
	}

	public String getBedNo() {
		return BedNo;
	}

	public void setBedNo(String bedNo) {
		BedNo = bedNo;
	}

	public String getDoctorName() {
		return DoctorName;
	}

	public void setDoctorName(String doctorName) {
		DoctorName = doctorName;
	}

	public String getRegistrationNo() {
		return RegistrationNo;
	}

	public void setRegistrationNo(String registrationNo) {
		RegistrationNo = registrationNo;
	}

	public String getRegistrationID() {
		return RegistrationID;
	}

	public void setRegistrationID(String registrationID) {
		RegistrationID = registrationID;
	}

	public String getPatientName() {
		return PatientName;
	}

	public void setPatientName(String patientName) {
		PatientName = patientName;
	}

	public String getPatientAgeGender() {
		return PatientAgeGender;
	}

	public void setPatientAgeGender(String patientAgeGender) {
		PatientAgeGender = patientAgeGender;
	}

	public String getMobileNo() {
		return MobileNo;
	}

	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}

	public String getDOB() {
		return DOB;
	}

	public void setDOB(String dOB) {
		DOB = dOB;
	}

	public String getErrorMessage() {
		return ErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}

}
