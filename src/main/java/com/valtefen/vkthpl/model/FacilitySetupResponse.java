/*
 * Returns a status, a message and a list of FacilitySetup entries, each holding a facility's id,
 * name, payment notes, links and disclaimer as Strings. The list setter stores the given ArrayList
 * reference and the getter hands back that same reference. A list that was never set therefore
 * reads as null, and edits made through the returned list reach this object.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Declares its own Status and Msg fields instead of extending StatusMsg, and implements
 * Serializable.
 */
public class FacilitySetupResponse implements Serializable {

    private String Status;
    private String Msg;

    public ArrayList<FacilitySetup> getFacilitySetup() {
        return FacilitySetup;
    }

    public void setFacilitySetup(ArrayList<FacilitySetup> facilitySetup) {
        FacilitySetup = facilitySetup;
    }

    /**
     * FacilitySetup is an inner class, not static, so each entry needs an enclosing response;
     * outside this class it is created with response.new FacilitySetup(). Each entry also keeps a
     * hidden reference to that response, which Java serialization writes out along with the entry.
     */
    public class FacilitySetup implements Serializable {
        private String FacilityId;
        private String FacilityName;
        private String PayNowNote;
        private String PayOnArrivalNote;
        private String LowerNote;
        private String TermConditionUrl;
        private String DoctorProfileURL;
        private String Disclaimer;

        public String getFacilityId() {
            return FacilityId;
        }

        public void setFacilityId(String facilityId) {
            FacilityId = facilityId;
        }

        public String getFacilityName() {
            return FacilityName;
        }

        public void setFacilityName(String facilityName) {
            FacilityName = facilityName;
        }

        public String getPayNowNote() {
            return PayNowNote;
        }

        public void setPayNowNote(String payNowNote) {
            PayNowNote = payNowNote;
        }

        public String getPayOnArrivalNote() {
            return PayOnArrivalNote;
        }

        public void setPayOnArrivalNote(String payOnArrivalNote) {
            PayOnArrivalNote = payOnArrivalNote;
        }

        public String getLowerNote() {
            return LowerNote;
        }

        public void setLowerNote(String lowerNote) {
            LowerNote = lowerNote;
        }

        public String getTermConditionUrl() {
            return TermConditionUrl;
        }

        public void setTermConditionUrl(String termConditionUrl) {
            TermConditionUrl = termConditionUrl;
        }

        public String getDoctorProfileURL() {
            return DoctorProfileURL;
        }

        public void setDoctorProfileURL(String doctorProfileURL) {
            DoctorProfileURL = doctorProfileURL;
        }

        public String getDisclaimer() {
            return Disclaimer;
        }

        public void setDisclaimer(String disclaimer) {
            Disclaimer = disclaimer;
        }
    }

    /**
     * This field, the getFacilitySetup method and the nested type all share the name
     * FacilitySetup. Java keeps these in separate namespaces, but in an expression inside this
     * class the bare name FacilitySetup resolves to this field, not to the type.
     */
    private ArrayList<FacilitySetup> FacilitySetup;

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
}
