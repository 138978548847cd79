/*
 * Collects the parameters of a patient payment as strings: transaction number, registration, app,
 * facility, service, doctor and company ids, amount, session key, payment type, remarks and payer.
 * Every field is public, so callers may use a field directly or its getter and setter, and both
 * reach the same value.
 */
package com.valtefen.vkthpl.model;

public class PatientPaymentDetailsParam {
	public String TransactionNo;
	
	public String getTransactionNo() {
		return TransactionNo;
	}

	public void setTransactionNo(String transactionNo) {
		TransactionNo = transactionNo;
	}

	public String getRegId() {
		return RegId;
	}

	public void setRegId(String regId) {
		RegId = regId;
	}

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	public String getFacilityId() {
		return FacilityId;
	}

	public void setFacilityId(String facilityId) {
		FacilityId = facilityId;
	}

	public String getServiceId() {
		return ServiceId;
	}

	public void setServiceId(String serviceId) {
		ServiceId = serviceId;
	}

	public String getAmount() {
		return Amount;
	}

	public void setAmount(String amount) {
		Amount = amount;
	}

	public String getDoctorId() {
		return DoctorId;
	}

	public void setDoctorId(String doctorId) {
		DoctorId = doctorId;
	}

	public String getCompanyId() {
		return CompanyId;
	}

	public void setCompanyId(String companyId) {
		CompanyId = companyId;
	}

	public String getSessionKey() {
		return SessionKey;
	}

	public void setSessionKey(String sessionKey) {
		SessionKey = sessionKey;
	}

	public String getPaymentType() {
		return PaymentType;
	}

	public void setPaymentType(String paymentType) {
		PaymentType = paymentType;
	}

	public String getRemarks() {
		return Remarks;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

	public String getPaymentBy() {
		return PaymentBy;
	}

	public void setPaymentBy(String paymentBy) {
		PaymentBy = paymentBy;
	}

	/**
	 * Declared after the accessors; Java allows fields anywhere in the class body, and the getters
	 * above read these very fields.
	 */
	public String RegId;
	public String AppId;
	public String FacilityId;
	public String ServiceId;
	/**
	 * Amount is kept as text; nothing here parses or range-checks it, so its format and sign are
	 * up to the caller.
	 */
	public String Amount;
	public String DoctorId;
	public String CompanyId;
	public String SessionKey;
	public String PaymentType;
	public String Remarks;
	public String PaymentBy;

}
