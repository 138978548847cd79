/*
 * Carries payment-record details as plain string properties: registration, transaction,
 * appointment, facility, company, doctor and service identifiers, plus amount, session key, payer,
 * payment type and remarks. Each getter and setter pair only reads or writes its own field, with
 * no checks or conversion. Gson, which this package uses to turn request objects into JSON, names
 * keys after fields, so renaming a field here changes its key if the class is serialized that way.
 */
package com.valtefen.vkthpl.Payment;

public class SavePaymentDetailsRequest {
  private String RegistrationId;
  private String TransactionNo;
  private String AppointmentId;
  private String FacilityId;
  /**
   * Kept as text, so callers choose the format, such as "450", and nothing here checks that it is
   * numeric.
   */
  private String Amount;
  private String CompanyId;
  private String DoctorId;
  private String ServiceId;
  private String SessionKey;
  private String PaymentBy;
  private String PaymentType;
  private String Remarks;

  public String getRegistrationId() {
    return RegistrationId;
  }

  public void setRegistrationId(String value) {
    this.RegistrationId = value;
  }

  public String getTransactionNo() {
    return TransactionNo;
  }

  public void setTransactionNo(String value) {
    this.TransactionNo = value;
  }

  public String getAppointmentId() {
    return AppointmentId;
  }

  public void setAppointmentId(String value) {
    this.AppointmentId = value;
  }

  public String getFacilityId() {
    return FacilityId;
  }

  public void setFacilityId(String value) {
    this.FacilityId = value;
  }

  public String getAmount() {
    return Amount;
  }

  public void setAmount(String value) {
    this.Amount = value;
  }

  public String getCompanyId() {
    return CompanyId;
  }

  public void setCompanyId(String value) {
    this.CompanyId = value;
  }

  public String getDoctorId() {
    return DoctorId;
  }

  public void setDoctorId(String value) {
    this.DoctorId = value;
  }

  public String getServiceId() {
    return ServiceId;
  }

  public void setServiceId(String value) {
    this.ServiceId = value;
  }

  public String getSessionKey() {
    return SessionKey;
  }

  public void setSessionKey(String value) {
    this.SessionKey = value;
  }

  public String getPaymentBy() {
    return PaymentBy;
  }

  public void setPaymentBy(String value) {
    this.PaymentBy = value;
  }

  public String getPaymentType() {
    return PaymentType;
  }

  public void setPaymentType(String value) {
    this.PaymentType = value;
  }

  public String getRemarks() {
    return Remarks;
  }

  public void setRemarks(String value) {
    this.Remarks = value;
  }
}
