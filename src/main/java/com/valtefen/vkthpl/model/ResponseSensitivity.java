/*
 * Holds a sensitivity result: a status, a message and a list of rows. Each row pairs an organism
 * with an antibiotic, together with an interpretation, an MIC value, a stage, a release value and
 * a per-row error message. The outer fields are public, so direct access and the accessors share
 * one value.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseSensitivity implements Serializable {

/**
 * Status and Msg start as empty strings rather than null, so a reader can call string methods on
 * them before any setter runs.
 */
public String Status = "";
public String Msg = "";
/**
 * Unlike the two strings, the list starts as null. Code must check for null before iterating when
 * no list has been set.
 */
public ArrayList<ArraySensitivity> SensitivityDetailsarray;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public ArrayList<ArraySensitivity> getSensitivityDetailsarray() {
        return SensitivityDetailsarray;
    }

    public void setSensitivityDetailsarray(ArrayList<ArraySensitivity> sensitivityDetailsarray) {
        SensitivityDetailsarray = sensitivityDetailsarray;
    }

    /**
     * As a non-static inner class, each row holds a reference to an enclosing ResponseSensitivity
     * and can only be created through one, as outer.new ArraySensitivity(). Serializing a row also
     * serializes that outer object.
     */
    public class ArraySensitivity implements Serializable
    {
        private String OrganismId;
        private String AntibioticId;
        private String OrganismName;
        private String AntibioticName;
        private String Interpretation;
        private String MIC;
        private String ErrorMessage;
        private String Stage;
        private String Release;
        public String getOrganismId() {
            return OrganismId;
        }

        public void setOrganismId(String organismId) {
            OrganismId = organismId;
        }

        public String getAntibioticId() {
            return AntibioticId;
        }

        public void setAntibioticId(String antibioticId) {
            AntibioticId = antibioticId;
        }

        public String getOrganismName() {
            return OrganismName;
        }

        public void setOrganismName(String organismName) {
            OrganismName = organismName;
        }

        public String getAntibioticName() {
            return AntibioticName;
        }

        public void setAntibioticName(String antibioticName) {
            AntibioticName = antibioticName;
        }

        public String getInterpretation() {
            return Interpretation;
        }

        public void setInterpretation(String interpretation) {
            Interpretation = interpretation;
        }

        public String getMIC() {
            return MIC;
        }

        public void setMIC(String MIC) {
            this.MIC = MIC;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        public String getStage() {
            return Stage;
        }

        public void setStage(String stage) {
            Stage = stage;
        }

        public String getRelease() {
            return Release;
        }

        public void setRelease(String release) {
            Release = release;
        }
    }
}
