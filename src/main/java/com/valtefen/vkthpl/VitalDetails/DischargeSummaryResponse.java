/*
 * Models the reply of the visit-history call: VatialDetailsActivity parses the JSON with a default
 * Gson into this class, reads the inherited Status and Msg to decide success, and turns the
 * VitalVisit list into one tab per visit. Each SummaryResponse in that list is later handed whole
 * to SelectTabFragment through a Bundle, which reads the encounter, facility and registration ids
 * to request vitals and the doctor, date and specialization fields for its header. Both classes
 * are Serializable so the list can travel as a fragment argument.
 */
package com.valtefen.vkthpl.VitalDetails;

import com.valtefen.vkthpl.model.StatusMsg;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Status and Msg are not declared here; the getters and setters below read and write the fields
 * inherited from StatusMsg.
 */
public class DischargeSummaryResponse extends StatusMsg implements Serializable {

    /**
     * Default Gson matches JSON keys to field names exactly, so these capitalized names must stay
     * as the server spells them; a renamed field is simply left null after parsing.
     */
    private ArrayList<SummaryResponse> VitalVisit;
    private ArrayList<SummaryResponse> DiagnosisVisit;

    public ArrayList<SummaryResponse> getDiagnosisVisit() {
        return DiagnosisVisit;
    }

    public void setDiagnosisVisit(ArrayList<SummaryResponse> diagnosisVisit) {
        DiagnosisVisit = diagnosisVisit;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public ArrayList<SummaryResponse> getVitalVisit() {
        return VitalVisit;
    }

    public void setVitalVisit(ArrayList<SummaryResponse> vitalVisit) {
        VitalVisit = vitalVisit;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * One visit entry. It must stay Serializable and hold only serializable fields, because
     * SelectTabFragment.getInstance stores the whole ArrayList with putSerializable and saving
     * those fragment arguments would otherwise fail.
     */
    public static class SummaryResponse implements Serializable {

        private String MobileNo;

        private String Name;

        /**
         * Sent as the encounter id of the vitals request and shown in the fragment header after
         * "Visit Id:-".
         */
        private String EncounterId;

        private String EncounterNo;

        private String OPIP;

        /**
         * Shown under the doctor name; when it is null the fragment sets that label to empty text.
         */
        private String Specialization;

        private String UHID_MSG;

        /**
         * Shown as the date in SelectTabFragment's header, while EncDate below is the one used in
         * tab titles.
         */
        private String EncounterDate;

        private String EncTime;

        private String DoctorName;

        private String DoctorId;

        private String DischargeDate;

        public String getRegistrationNo() {
            return RegistrationNo;
        }

        public void setRegistrationNo(String registrationNo) {
            RegistrationNo = registrationNo;
        }

        private String RegistrationNo;

        /**
         * Combined with EncDate into the tab title as EncDate + "-" + VisitType + "P"; for EncDate
         * "D" and VisitType "X" the tab reads "D-XP".
         */
        private String VisitType;

        private String HospitalId;

        /**
         * Sent as the registration id of the vitals request; a null value goes out as the text
         * "null" because the fragment converts it by string concatenation.
         */
        private String RegistrationId;

        private String HospitalName;

        private String RegNo;

        private String EncDate;

        /**
         * Sent as the facility id of the vitals request, converted to text the same way as
         * RegistrationId.
         */
        private String FacilityID;

        private String PI;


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

        private String FirstName;


        public String getUHID_MSG() {
            return UHID_MSG;
        }

        public void setUHID_MSG(String UHID_MSG) {
            this.UHID_MSG = UHID_MSG;
        }

        public String getEncTime() {
            return EncTime;
        }

        public void setEncTime(String EncTime) {
            this.EncTime = EncTime;
        }

        public String getDischargeDate() {
            return DischargeDate;
        }

        public void setDischargeDate(String DischargeDate) {
            this.DischargeDate = DischargeDate;
        }

        public String getDoctorId() {
            return DoctorId;
        }

        public void setDoctorId(String DoctorId) {
            this.DoctorId = DoctorId;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        public String getEncounterDate() {
            return EncounterDate;
        }

        public void setEncounterDate(String EncounterDate) {
            this.EncounterDate = EncounterDate;
        }

        public String getEncounterId() {
            return EncounterId;
        }

        public void setEncounterId(String EncounterId) {
            this.EncounterId = EncounterId;
        }

        public String getEncounterNo() {
            return EncounterNo;
        }

        public void setEncounterNo(String EncounterNo) {
            this.EncounterNo = EncounterNo;
        }

        public String getFacilityID() {
            return FacilityID;
        }

        public void setFacilityID(String FacilityID) {
            this.FacilityID = FacilityID;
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

        public void setHospitalId(String HospitalId) {
            this.HospitalId = HospitalId;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String MobileNo) {
            this.MobileNo = MobileNo;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getRegNo() {
            return RegNo;
        }

        public void setRegNo(String RegNo) {
            this.RegNo = RegNo;
        }

        public String getRegistrationId() {
            return RegistrationId;
        }

        public void setRegistrationId(String RegistrationId) {
            this.RegistrationId = RegistrationId;
        }

        public String getEncDate() {
            return EncDate;
        }

        public void setEncDate(String EncDate) {
            this.EncDate = EncDate;
        }
    }
}
