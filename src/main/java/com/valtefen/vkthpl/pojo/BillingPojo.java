/*
 * Holds one billing record's identifiers as strings: encounter id, invoice id, invoice number,
 * invoice date and registration id, each with a getter and setter.
 */
package com.valtefen.vkthpl.pojo;

public class BillingPojo {

    private String encounterId;
    /**
     * errorMessage can be set but has no getter, so code using these methods cannot read it back.
     */
    private String errorMessage;
    private String invoiceId;
    private String invoiceNo;
    /**
     * invoiceDate stays text; nothing here parses it or checks its format.
     */
    private String invoiceDate;
    private String registrationId;

    public String getEncounterId() {
        return encounterId;
    }

    public void setEncounterId(String encounterId) {
        this.encounterId = encounterId;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
