/*
 * Represents one lab result parameter row. It holds the parameter and service names, result text,
 * unit, symbol, sequence, stage and report type, along with abnormal, panic, minimum, maximum and
 * reference range values, finding remarks and an error message. All twenty fields are Strings
 * assigned only through setters, and no getter exists, so nothing in this class reads them back.
 */
package com.valtefen.vkthpl.pojo;

public class LabDetailListPojo {

    private String abnormalValue;
    /**
     * errorMessage is set like any other field; nothing here clears the result fields when it is
     * present, or checks it at all.
     */
    private String errorMessage;
    private String fieldId;
    private String findingRemarks;
    private String limitType;
    /**
     * Panic limits and ranges are kept as text, so comparing a result against them means parsing
     * both sides to numbers first.
     */
    private String maxPanicValue;
    private String maxrange;
    private String minPanicValue;
    /**
     * minVal and maxrange do not follow the same naming pattern; their setters are setMinVal and
     * setMaxrange, matching the field names exactly.
     */
    private String minVal;
    private String parameterName;
    private String referenceRange;
    private String remarks;
    private String reportType;
    private String resultText;
    /**
     * sequence is a String, so sorting rows by it compares text, and "10" then sorts before "9".
     */
    private String sequence;
    private String serviceName;
    private String specialReferenceRange;
    private String stage;
    private String symbol;
    private String unit;

    public void setAbnormalValue(String abnormalValue) {
        this.abnormalValue = abnormalValue;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFindingRemarks(String findingRemarks) {
        this.findingRemarks = findingRemarks;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public void setMaxPanicValue(String maxPanicValue) {
        this.maxPanicValue = maxPanicValue;
    }

    public void setMaxrange(String maxrange) {
        this.maxrange = maxrange;
    }

    public void setMinPanicValue(String minPanicValue) {
        this.minPanicValue = minPanicValue;
    }

    public void setMinVal(String minVal) {
        this.minVal = minVal;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public void setReferenceRange(String referenceRange) {
        this.referenceRange = referenceRange;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSpecialReferenceRange(String specialReferenceRange) {
        this.specialReferenceRange = specialReferenceRange;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
