/*
 * Carries a discharge-summary reply: the Status and Msg inherited from StatusMsg, plus two lists,
 * DiagnosisVisit and VisitHistory, whose elements are both the nested SummaryResponse type. Every
 * field is private and is set and read only through plain accessors, which store and return
 * references as given with no copying, validation or defaults. A list that was never set reads as
 * null, and a caller that changes a returned list changes the one held here. The class and its
 * nested type implement Serializable, and their ArrayList and String values are serializable too.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DischargeSummaryResponse extends StatusMsg implements Serializable {

    /**
     * Both lists hold SummaryResponse rows, but nothing ties a row in one list to a row in the
     * other or keeps the two the same length.
     */
    private ArrayList<SummaryResponse> DiagnosisVisit;
    private ArrayList<SummaryResponse> VisitHistory;

    public ArrayList<SummaryResponse> getDiagnosisVisit() {
        return DiagnosisVisit;
    }

    public void setDiagnosisVisit(ArrayList<SummaryResponse> diagnosisVisit) {
        DiagnosisVisit = diagnosisVisit;
    }

    /**
     * The nested class is static, so rows can be built with new
     * DischargeSummaryResponse.SummaryResponse() without an outer response. Every field is a
     * String, including ids, dates, times and flags, so callers must parse or compare them as
     * text.
     */
    public static class SummaryResponse implements Serializable {

        /**
         * No field is parsed or checked. DischargeDate, EncounterDate, EncDate and EncTime keep
         * whatever text was set, and nothing combines EncDate with EncTime or relates them to
         * EncounterDate.
         */
        private String DischargeDate;
        private String DoctorId;
        private String DoctorName;
        private String EncounterDate;

        private String EncounterId;
        private String EncounterNo;
        private String FacilityID;

        private String FirstName;
        private String OPIP;
        private String PI;

        private String HospitalId;
        private String HospitalName;
        private String MobileNo;
        private String Name;

        private String RegNo;
        private String RegistrationId;
        private String EncDate;

        private String EncTime;
        private String UHID_MSG;
        private String Specialization;

        private String VisitType;
        /**
         * IsDoxper and IsFeedbackGiven are Strings, not booleans. A test on them must compare the
         * exact stored text, and a flag that was never set reads as null rather than false.
         */
        private String IsDoxper;
        private String IsFeedbackGiven;

        public String getIsDoxper() {
            return IsDoxper;
        }

        public void setIsDoxper(String isDoxper) {
            IsDoxper = isDoxper;
        }

        public String getIsFeedbackGiven() {
            return IsFeedbackGiven;
        }

        public void setIsFeedbackGiven(String isFeedbackGiven) {
            IsFeedbackGiven = isFeedbackGiven;
        }

        /**
         * Declared after the accessors above; Java allows fields anywhere in a class body, so this
         * placement has no effect. RegistrationNo, RegNo and RegistrationId are three independent
         * fields, and setting one leaves the others unchanged.
         */
        private String RegistrationNo;

        public String getRegistrationNo() {
            return RegistrationNo;
        }

        public void setRegistrationNo(String registrationNo) {
            RegistrationNo = registrationNo;
        }

        public String getVisitType() {
            return VisitType;
        }

        public void setVisitType(String visitType) {
            VisitType = visitType;
        }

        public String getSpecialization() {
            return Specialization;
        }

        public void setSpecialization(String specialization) {
            Specialization = specialization;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getUHID_MSG() {
            return UHID_MSG;
        }

        public void setUHID_MSG(String UHID_MSG) {
            this.UHID_MSG = UHID_MSG;
        }


        public String getEncTime() {
            return EncTime;
        }

        public void setEncTime(String encTime) {
            EncTime = encTime;
        }

        public String getDischargeDate() {
            return DischargeDate;
        }

        public void setDischargeDate(String dischargeDate) {
            DischargeDate = dischargeDate;
        }

        public String getDoctorId() {
            return DoctorId;
        }

        public void setDoctorId(String doctorId) {
            DoctorId = doctorId;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }

        public String getEncounterDate() {
            return EncounterDate;
        }

        public void setEncounterDate(String encounterDate) {
            EncounterDate = encounterDate;
        }

        public String getEncounterId() {
            return EncounterId;
        }

        public void setEncounterId(String encounterId) {
            EncounterId = encounterId;
        }

        public String getEncounterNo() {
            return EncounterNo;
        }

        public void setEncounterNo(String encounterNo) {
            EncounterNo = encounterNo;
        }

        public String getFacilityID() {
            return FacilityID;
        }

        public void setFacilityID(String facilityID) {
            FacilityID = facilityID;
        }

        public String getOPIP() {
            return OPIP;
        }

        public void setOPIP(String OPIP) {
            this.OPIP = OPIP;
        }

        public String getPI() {
            return PI;
        }

        public void setPI(String PI) {
            this.PI = PI;
        }


        public String getHospitalId() {
            return HospitalId;
        }

        public void setHospitalId(String hospitalId) {
            HospitalId = hospitalId;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String hospitalName) {
            HospitalName = hospitalName;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getRegNo() {
            return RegNo;
        }

        public void setRegNo(String regNo) {
            RegNo = regNo;
        }

        public String getRegistrationId() {
            return RegistrationId;
        }

        public void setRegistrationId(String registrationId) {
            RegistrationId = registrationId;
        }

        public String getEncDate() {
            return EncDate;
        }

        public void setEncDate(String encDate) {
            EncDate = encDate;
        }
    }


    /**
     * getStatus and getMsg read the Status and Msg fields declared in StatusMsg directly, so those
     * fields must stay visible to subclasses for these accessors to compile.
     */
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

    /**
     * Returns the stored list itself, not a copy; it is null until setVisitHistory runs.
     */
    public ArrayList<SummaryResponse> getVisitHistory() {
        return VisitHistory;
    }

    public void setVisitHistory(ArrayList<SummaryResponse> visitHistory) {
        VisitHistory = visitHistory;
    }
}
