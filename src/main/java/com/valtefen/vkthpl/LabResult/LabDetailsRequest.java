/*
 * Carries the identifiers for one lab report lookup as a Serializable bean: lab number, hospital,
 * facility, registration, sample and service ids, service name and OPIP. LabDetail_Fragment
 * receives it as an intent extra and converts it to JSON with Gson.
 */
package com.valtefen.vkthpl.LabResult;

import java.io.Serializable;

public class LabDetailsRequest implements Serializable {

	/**
	 * Gson uses these field names, capitals included, as JSON keys, so renaming a field changes
	 * the request sent. Any int field left unset goes out as 0.
	 */
	private String LabNo;
	private int HospitalId;
	private int FacilityId;
	private int RegistrationId;
	private int DiagSampleId;
	private int ServiceId;

	private String ServiceName;
    private String OPIP;

    public String getLabNo() {
		return LabNo;
	}

	public void setLabNo(String labNo) {
		LabNo = labNo;
	}

	public String getServiceName() {
		return ServiceName;
	}

	public void setServiceName(String serviceName) {
		ServiceName = serviceName;
	}

	public int getHospitalId() {
		return HospitalId;
	}

	public void setHospitalId(int hospitalId) {
		HospitalId = hospitalId;
	}

	public int getFacilityId() {
		return FacilityId;
	}

	public void setFacilityId(int facilityId) {
		FacilityId = facilityId;
	}

	public int getRegistrationId() {
		return RegistrationId;
	}

	public void setRegistrationId(int registrationId) {
		RegistrationId = registrationId;
	}

	public int getDiagSampleId() {
		return DiagSampleId;
	}

	public void setDiagSampleId(int diagSampleId) {
		DiagSampleId = diagSampleId;
	}

	public int getServiceId() {
		return ServiceId;
	}

	public void setServiceId(int serviceId) {
		ServiceId = serviceId;
	}

	public String getOPIP() {
		return OPIP;
	}

	public void setOPIP(String OPIP) {
		this.OPIP = OPIP;
	}
}
