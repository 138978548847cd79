/*
 * Serializable bean for one billing record: department, units, charge, discount and payable-amount
 * fields plus invoice and encounter identifiers, all kept as strings. Line items live in a list of
 * the nested Summary type, reached through getSummary and setSummary. No value is parsed,
 * validated or computed here; each getter returns exactly what its setter last stored, or null if
 * nothing was stored. Both the outer and nested types implement Serializable, so a record and its
 * items can go through Java serialization together.
 */
package com.valtefen.vkthpl.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class BillHistory implements Serializable {

   /**
    * Summary is a non-static inner class, so every instance holds a hidden reference to an
    * enclosing BillHistory and must be created through one, as in bill.new Summary(); serializing
    * a Summary therefore also writes that BillHistory.
    */
   public class Summary implements Serializable {


       /**
        * Several string fields share one declaration; the capitalized names differ in case from
        * the setter parameters, so the setters assign without this.
        */
       private String ServiceDate,Service,Unit,ServiceAmount,ServiceDiscountAmount,ServiceDiscountPercentage;
       private String NetAmount,PatientAmount,EncodedBy;
       /**
        * Order number and SODAID are plain strings like the rest, with no format enforced.
        */
       private String OrderNo;
       private String SODAID;

       public String getSODAID() {
           return SODAID;
       }

       public void setSODAID(String SODAID) {
           this.SODAID = SODAID;
       }

       public String getOrderNo() {
           return OrderNo;
       }

       public void setOrderNo(String orderNo) {
           OrderNo = orderNo;
       }

       public String getServiceDate() {
           return ServiceDate;
       }

       public void setServiceDate(String serviceDate) {
           ServiceDate = serviceDate;
       }

       public String getService() {
           return Service;
       }

       public void setService(String service) {
           Service = service;
       }

       public String getUnit() {
           return Unit;
       }

       public void setUnit(String unit) {
           Unit = unit;
       }

       public String getServiceAmount() {
           return ServiceAmount;
       }

       public void setServiceAmount(String serviceAmount) {
           ServiceAmount = serviceAmount;
       }

       public String getServiceDiscountAmount() {
           return ServiceDiscountAmount;
       }

       public void setServiceDiscountAmount(String serviceDiscountAmount) {
           ServiceDiscountAmount = serviceDiscountAmount;
       }

       public String getServiceDiscountPercentage() {
           return ServiceDiscountPercentage;
       }

       public void setServiceDiscountPercentage(String serviceDiscountPercentage) {
           ServiceDiscountPercentage = serviceDiscountPercentage;
       }

       public String getNetAmount() {
           return NetAmount;
       }

       public void setNetAmount(String netAmount) {
           NetAmount = netAmount;
       }

       public String getPatientAmount() {
           return PatientAmount;
       }

       public void setPatientAmount(String patientAmount) {
           PatientAmount = patientAmount;
       }

       public String getEncodedBy() {
           return EncodedBy;
       }

       public void setEncodedBy(String encodedBy) {
           EncodedBy = encodedBy;
       }
   }
    /**
     * Amounts and percentages are text, so any arithmetic needs parsing by the caller, and an
     * empty or malformed string fails there, not here.
     */
    private String DepartmentID,DepartmentName,Units,Charge,DiscountPercent,DiscountAmt,AmountPayableByPatient;
    private String AmountPayablebyPayer,EncounterId,ServiceType,InvoiceId;
    /**
     * storeTypeFlag is the only outer field whose name matches its setter parameter exactly, which
     * is why only that setter needs this.
     */
    private String storeTypeFlag,IsSupplementary,DiscountableAmount;

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getUnits() {
        return Units;
    }

    public void setUnits(String units) {
        Units = units;
    }

    public String getCharge() {
        return Charge;
    }

    public void setCharge(String charge) {
        Charge = charge;
    }

    public String getDiscountPercent() {
        return DiscountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        DiscountPercent = discountPercent;
    }

    public String getDiscountAmt() {
        return DiscountAmt;
    }

    public void setDiscountAmt(String discountAmt) {
        DiscountAmt = discountAmt;
    }

    public String getAmountPayableByPatient() {
        return AmountPayableByPatient;
    }

    public void setAmountPayableByPatient(String amountPayableByPatient) {
        AmountPayableByPatient = amountPayableByPatient;
    }

    public String getAmountPayablebyPayer() {
        return AmountPayablebyPayer;
    }

    public void setAmountPayablebyPayer(String amountPayablebyPayer) {
        AmountPayablebyPayer = amountPayablebyPayer;
    }


    public String getEncounterId() {
        return EncounterId;
    }

    public void setEncounterId(String encounterId) {
        EncounterId = encounterId;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public String getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        InvoiceId = invoiceId;
    }

    public String getStoreTypeFlag() {
        return storeTypeFlag;
    }

    public void setStoreTypeFlag(String storeTypeFlag) {
        this.storeTypeFlag = storeTypeFlag;
    }

    public String getIsSupplementary() {
        return IsSupplementary;
    }

    public void setIsSupplementary(String isSupplementary) {
        IsSupplementary = isSupplementary;
    }

    public String getDiscountableAmount() {
        return DiscountableAmount;
    }

    public void setDiscountableAmount(String discountableAmount) {
        DiscountableAmount = discountableAmount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes to it show in this object; it is null
     * until setSummary is called.
     */
    public ArrayList<Summary> getSummary() {
        return Summary;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible here.
     */
    public void setSummary(ArrayList<Summary> summary) {
        Summary = summary;
    }

    /**
     * The field is named like the nested type; in expressions such as return Summary the name
     * resolves to this field, while ArrayList<Summary> still names the type.
     */
    private ArrayList<Summary> Summary;
}
