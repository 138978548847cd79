/*
 * Wraps a status, a message and a list of PatientDetailsArray records, declaring its own Status
 * and Msg fields rather than extending StatusMsg; the list is null until set and is returned by
 * reference.
 */
package com.valtefen.vkthpl.model;

import java.util.ArrayList;

public class PatientListResponse {
	private String Status;
	private String Msg;
	private ArrayList<PatientDetailsArray> PatientDetailsArray;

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

	public ArrayList<PatientDetailsArray> getPatientDetailsArray() {
		return PatientDetailsArray;
	}

	public void setPatientDetailsArray(
			ArrayList<PatientDetailsArray> patientDetailsArray) {
		this.PatientDetailsArray = patientDetailsArray;
	}

}
