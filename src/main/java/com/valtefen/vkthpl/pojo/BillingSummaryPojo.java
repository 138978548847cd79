/*
 * Bean of nine strings for one billing summary row, each exposed through a getter and setter that
 * store and return the value unchanged.
 */
package com.valtefen.vkthpl.pojo;

/**
 * Unlike BillHistory it does not implement Serializable, so Java serialization of an instance
 * throws NotSerializableException.
 */
public class BillingSummaryPojo {

    private String registrationId;
    private String departmentName;
    /**
     * Charge, discount and payable amounts are held as text, and nothing here checks that they
     * parse or add up.
     */
    private String charge;
    private String discountPercent;
    private String discountAmt;
    private String amountPayableByPatient;
    private String amountPayablebyPayer;
    /**
     * errorMessage sits in the same object as the row values and is set independently of them.
     */
    private String errorMessage;
    /**
     * The accessors for sNo are named getsNo and setsNo, with the lower-case s kept, and callers
     * must use those names.
     */
    private String sNo;

    public String getAmountPayableByPatient() {
        return amountPayableByPatient;
    }

    public void setAmountPayableByPatient(String amountPayableByPatient) {
        this.amountPayableByPatient = amountPayableByPatient;
    }

    public String getAmountPayablebyPayer() {
        return amountPayablebyPayer;
    }

    public void setAmountPayablebyPayer(String amountPayablebyPayer) {
        this.amountPayablebyPayer = amountPayablebyPayer;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getsNo() {
        return sNo;
    }

    public void setsNo(String sNo) {
        this.sNo = sNo;
    }
}
