/*
 * Holds one lab report entry as seventeen String fields with plain accessors and no constructor,
 * so every field of a new instance is null until a setter runs. Dates, ids, flags such as finalize
 * and multipleResultEntry, and the report link are all kept as text, with no parsing or checks.
 * Unlike LabReportPatientListPojo it has no bill date, which LabReportParentListPojo holds once
 * for a whole list of these entries.
 */
package com.valtefen.vkthpl.pojo;

public class LabReportChildrenListPojo {
    private String acknowledgeDate;
    private String billID;
    private String doctorName;
    private String eLabBillNo;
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
    private String overallRemarks;
    private String reportDate;
    private String reportURL;
    private String sampleDate;
    private String serviceId;
    private String serviceName;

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
     * The accessor names keep the field's lowercase first letter after get and set, so callers
     * must use this exact spelling.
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
     * Same spelling pattern as gethISLabNo: the e stays lowercase, giving geteLabBillNo and
     * seteLabBillNo.
     */
    public String geteLabBillNo() {
        return eLabBillNo;
    }

    public void seteLabBillNo(String eLabBillNo) {
        this.eLabBillNo = eLabBillNo;
    }
}
