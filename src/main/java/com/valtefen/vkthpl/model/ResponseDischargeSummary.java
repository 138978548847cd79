/*
 * Holds a discharge summary result: a status and message, the summary text, and three finalize
 * fields for whether, by whom and when it was finalized. All six values are strings that start as
 * null. IsFinalize is text rather than a boolean, so readers compare strings, and FinalizeDateTime
 * is never parsed here.
 */
package com.valtefen.vkthpl.model;

public class ResponseDischargeSummary {
    private String Status;
    private String Msg;
    private String PatientSummary;
    private String IsFinalize;
    private String FinalizeBy;
    private String FinalizeDateTime;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    public String getPatientSummary() {
        return PatientSummary;
    }

    public void setPatientSummary(String patientSummary) {
        this.PatientSummary = patientSummary;
    }

    public String getIsFinalize() {
        return IsFinalize;
    }

    public void setIsFinalize(String isFinalize) {
        this.IsFinalize = isFinalize;
    }

    public String getFinalizeBy() {
        return FinalizeBy;
    }

    public void setFinalizeBy(String finalizeBy) {
        this.FinalizeBy = finalizeBy;
    }

    public String getFinalizeDateTime() {
        return FinalizeDateTime;
    }

    public void setFinalizeDateTime(String finalizeDateTime) {
        this.FinalizeDateTime = finalizeDateTime;
    }
}
