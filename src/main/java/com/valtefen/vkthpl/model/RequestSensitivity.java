/*
 * Bundles the three string keys of a sensitivity request: a source, a diagnostic sample id and a
 * result id. All start as null and change only through the setters, with no validation.
 */
package com.valtefen.vkthpl.model;

public class RequestSensitivity {

    private String Source;


    private String DiagSampleId;
    private String ResultId;

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        this.Source = source;
    }

    public String getDiagSampleId() {
        return DiagSampleId;
    }

    public void setDiagSampleId(String diagSampleId) {
        this.DiagSampleId = diagSampleId;
    }

    public String getResultId() {
        return ResultId;
    }

    public void setResultId(String resultId) {
        this.ResultId = resultId;
    }

}
