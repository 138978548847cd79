/*
 * Bundles the parameters of a lab report query: hospital, facility, registration and encounter
 * ids, a date range with from and to dates, a lab type and the OPIP value. Every value is a String
 * that is stored and returned exactly as given, with no parsing, defaults or checks, so date and
 * id formats are whatever the caller supplies and unset values stay null.
 */
package com.valtefen.vkthpl.model;

public class LabReportRequest {
	private String HospitalId;

	private String FacilityId;
	private String RegistrationId;
	private String EncounterId;
	/**
	 * DateRange is stored alongside FromDate and Todate; nothing here derives one from the others
	 * or keeps them consistent.
	 */
	private String DateRange;
	private String FromDate;
	private String Todate;
	private String LabType;
	private String OPIP;

	public String getHospitalId() {
		return HospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.HospitalId = hospitalId;
	}

	public String getFacilityId() {
		return FacilityId;
	}

	public void setFacilityId(String facilityId) {
		this.FacilityId = facilityId;
	}

	public String getRegistrationId() {
		return RegistrationId;
	}

	public void setRegistrationId(String registrationId) {
		this.RegistrationId = registrationId;
	}

	public String getEncounterId() {
		return EncounterId;
	}

	public void setEncounterId(String encounterId) {
		this.EncounterId = encounterId;
	}

	public String getDateRange() {
		return DateRange;
	}

	public void setDateRange(String dateRange) {
		this.DateRange = dateRange;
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

	public String getLabType() {
		return LabType;
	}

	public void setLabType(String labType) {
		this.LabType = labType;
	}

	public String getOPIP() {
		return OPIP;
	}

	public void setOPIP(String OPIP) {
		this.OPIP = OPIP;
	}

}
