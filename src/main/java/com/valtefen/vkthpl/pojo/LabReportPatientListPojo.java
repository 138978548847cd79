/*
 * Holds one lab report entry as eighteen String fields: the seventeen of LabReportChildrenListPojo
 * plus billDate. A single object therefore carries its own bill date instead of taking it from a
 * parent group. There is no constructor and no parsing, so every field starts null and dates, ids
 * and flags stay as raw text.
 */
package com.valtefen.vkthpl.pojo;

public class LabReportPatientListPojo {

    private String acknowledgeDate;
    /**
     * This is the one field absent from LabReportChildrenListPojo. It is spelled billDate here,
     * while LabReportParentListPojo uses biilDate, so code moving a date between them must map the
     * names by hand.
     */
    private String billDate;
    private String billID;
    private String doctorName;
    private String errorMessage;
    /**
     * A String field, unrelated to Object.finalize(); it is read through getFinalize.
     */
    private String finalize;
    private String hISLabNo;
    private String hospitalID;
    private String hospitalLogoPath;
    private String hospitalName;
    private String multipleResultEntry;
    private String reportDate;
    private String reportURL;
    private String sampleDate;
    private String serviceId;
    private String serviceName;
    private String eLabBillNo;
    private String overallRemarks;

    public String getOverallRemarks() {
        return overallRemarks;
    }

    public void setOverallRemarks(String overallRemarks) {
        this.overallRemarks = overallRemarks;
    }

    public String getAcknowledgeDate() {
        return acknowledgeDate;
    }

    public void setAcknowledgeDate(String acknowledgeDate) {
        this.acknowledgeDate = acknowledgeDate;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillID() {
        return billID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFinalize() {
        return finalize;
    }

    public void setFinalize(String finalize) {
        this.finalize = finalize;
    }

    /**
     * The h stays lowercase after get and set, so the accessors are gethISLabNo and sethISLabNo.
     */
    public String gethISLabNo() {
        return hISLabNo;
    }

    public void sethISLabNo(String hISLabNo) {
        this.hISLabNo = hISLabNo;
    }

    public String getHospitalID() {
        return hospitalID;
    }

    public void setHospitalID(String hospitalID) {
        this.hospitalID = hospitalID;
    }

    public String getHospitalLogoPath() {
        return hospitalLogoPath;
    }

    public void setHospitalLogoPath(String hospitalLogoPath) {
        this.hospitalLogoPath = hospitalLogoPath;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getMultipleResultEntry() {
        return multipleResultEntry;
    }

    public void setMultipleResultEntry(String multipleResultEntry) {
        this.multipleResultEntry = multipleResultEntry;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    /**
     * Kept as plain text, and nothing here checks or builds the link.
     */
    public String getReportURL() {
        return reportURL;
    }

    public void setReportURL(String reportURL) {
        this.reportURL = reportURL;
    }

    public String getSampleDate() {
        return sampleDate;
    }

    public void setSampleDate(String sampleDate) {
        this.sampleDate = sampleDate;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Likewise, geteLabBillNo and seteLabBillNo keep the lowercase e of eLabBillNo.
     */
    public String geteLabBillNo() {
        return eLabBillNo;
    }

    public void seteLabBillNo(String eLabBillNo) {
        this.eLabBillNo = eLabBillNo;
    }
}
