/*
 * Carries a list of past visits together with a status and message, declaring its own Status and
 * Msg fields instead of extending StatusMsg. Each LastVisitHistory is a flat record of one
 * encounter, covering doctor, hospital, patient and encounter ids, dates and times, specialization
 * and a feedback flag. Every value is a String behind a plain getter and setter, with no derived
 * or checked values.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LastVisitResponse implements Serializable {
	/**
	 * Null until setLastVisit is called; the getter returns the stored list itself, not a copy.
	 */
	private ArrayList<LastVisitHistory> LastVisit;
	private String Status;
	private String Msg;

	public ArrayList<LastVisitHistory> getLastVisit() {
		return LastVisit;
	}

	public void setLastVisit(ArrayList<LastVisitHistory> lastVisit) {
		this.LastVisit = lastVisit;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		this.Status = status;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		this.Msg = msg;
	}

	/**
	 * A static nested class, so visit entries can be built and serialized without a
	 * LastVisitResponse instance.
	 */
	public static class LastVisitHistory implements Serializable {

		private String DoctorName;
		private String HospitalName;
		private String HospitalId;
		private String Name;
		private String PI;
		private String OPIP;
		private String DischargeDate;
		private String DoctorId;
		private String MobileNo;
		private String FacilityID;
		/**
		 * EncDate, EncTime and EncounterDate are separate fields; nothing here splits, joins or
		 * syncs them, so each must be set on its own.
		 */
		private String EncDate;
		private String EncTime;
		private String EncounterId;
		private String EncounterNo;
		private String RegNo;
		private String RegistrationId;
		private String Specialization;
		private String EncounterDate;
		/**
		 * Held as text rather than a boolean; no parsing happens here, so its values are whatever
		 * the sender supplies.
		 */
		private String IsFeedbackGiven;

		public String getDoctorName() {
			return DoctorName;
		}

		public void setDoctorName(String doctorName) {
			this.DoctorName = doctorName;
		}

		public String getHospitalName() {
			return HospitalName;
		}

		public void setHospitalName(String hospitalName) {
			this.HospitalName = hospitalName;
		}

		public String getHospitalId() {
			return HospitalId;
		}

		public void setHospitalId(String hospitalId) {
			this.HospitalId = hospitalId;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			this.Name = name;
		}

		public String getOPIP() {
			return OPIP;
		}

		public void setOPIP(String oPIP) {
			this.OPIP = oPIP;
		}

		public String getPI() {
			return PI;
		}

		public void setPI(String pI) {
			this.PI = pI;
		}

		public String getDischargeDate() {
			return DischargeDate;
		}

		public void setDischargeDate(String dischargeDate) {
			this.DischargeDate = dischargeDate;
		}

		public String getDoctorId() {
			return DoctorId;
		}

		public void setDoctorId(String doctorId) {
			this.DoctorId = doctorId;
		}

		public String getMobileNo() {
			return MobileNo;
		}

		public void setMobileNo(String mobileNo) {
			this.MobileNo = mobileNo;
		}

		public String getFacilityID() {
			return FacilityID;
		}

		public void setFacilityID(String facilityID) {
			this.FacilityID = facilityID;
		}

		public String getSpecialization() {
			return Specialization;
		}

		public void setSpecialization(String specialization) {
			this.Specialization = specialization;
		}

		public String getEncounterDate() {
			return EncounterDate;
		}

		public void setEncounterDate(String encounterDate) {
			this.EncounterDate = encounterDate;
		}

		public String getEncDate() {
			return EncDate;
		}

		public void setEncDate(String encDate) {
			this.EncDate = encDate;
		}

		public String getEncTime() {
			return EncTime;
		}

		public void setEncTime(String encTime) {
			this.EncTime = encTime;
		}

		public String getEncounterId() {
			return EncounterId;
		}

		public void setEncounterId(String encounterId) {
			this.EncounterId = encounterId;
		}

		public String getEncounterNo() {
			return EncounterNo;
		}

		public void setEncounterNo(String encounterNo) {
			this.EncounterNo = encounterNo;
		}

		public String getRegNo() {
			return RegNo;
		}

		public void setRegNo(String regNo) {
			this.RegNo = regNo;
		}

		public String getRegistrationId() {
			return RegistrationId;
		}

		public void setRegistrationId(String registrationId) {
			this.RegistrationId = registrationId;
		}

		public String getIsFeedbackGiven() {
			return IsFeedbackGiven;
		}

		public void setIsFeedbackGiven(String isFeedbackGiven) {
			IsFeedbackGiven = isFeedbackGiven;
		}

	}

}
