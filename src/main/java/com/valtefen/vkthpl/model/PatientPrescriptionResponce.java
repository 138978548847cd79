/*
 * Carries a prescription history made of Status and Msg inherited from StatusMsg plus a two-level
 * list. Each PatientPrescriptionList groups medications under one GroupDate string, and each
 * PatientMedication describes one item with its dates, details, who indented and entered it,
 * instructions, quantity and status. Both nested types are inner classes of the response, so
 * entries are created through a response instance.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PatientPrescriptionResponce extends StatusMsg implements Serializable {


/**
 * Null until set; the getter hands back the stored list itself.
 */
private ArrayList<PatientPrescriptionList> PatientPrescriptionList;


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

    public ArrayList<PatientPrescriptionList> getPatientPrescriptionList() {
    return PatientPrescriptionList;
    }

    public void setPatientPrescriptionList(ArrayList<PatientPrescriptionList> patientPrescriptionList) {
    this.PatientPrescriptionList = patientPrescriptionList;
    }

    /**
     * An inner (non-static) class, created as response.new PatientPrescriptionList(); serializing
     * one also serializes its enclosing response.
     */
    public class PatientPrescriptionList implements Serializable
    {
        /**
         * GroupDate is the only label of a group; nothing here sorts groups or checks that
         * medications match their group's date.
         */
        private String GroupDate;
        private ArrayList<PatientMedication> PatientMedication;

		public String getGroupDate() {
			return GroupDate;
		}
		public void setGroupDate(String groupDate) {
			GroupDate = groupDate;
		}
		public ArrayList<PatientMedication> getPatientMedication() {
			return PatientMedication;
		}
		public void setPatientMedication(ArrayList<PatientMedication> patientMedication) {
			PatientMedication = patientMedication;
		}
        
    }
    
    /**
     * Also an inner (non-static) class, created as response.new PatientMedication(); serializing
     * one also serializes its enclosing response.
     */
    public class PatientMedication implements Serializable
    {
        private String ItemName;
        private String IndentDate;
        private String PrescriptionDetails;
        private String IndendBy;
        private String Enteredby;
        private String Instructions;
        /**
         * Qty is a String, so quantities are not parsed or checked here.
         */
        private String Qty;
        /**
         * Shadows the Status inherited by the outer response, so getStatus and setStatus in this
         * class affect only the medication's own status.
         */
        private String Status;
		public String getItemName() {
			return ItemName;
		}
		public void setItemName(String itemName) {
			ItemName = itemName;
		}
		public String getIndentDate() {
			return IndentDate;
		}
		public void setIndentDate(String indentDate) {
			IndentDate = indentDate;
		}
		public String getPrescriptionDetails() {
			return PrescriptionDetails;
		}
		public void setPrescriptionDetails(String prescriptionDetails) {
			PrescriptionDetails = prescriptionDetails;
		}
		public String getIndendBy() {
			return IndendBy;
		}
		public void setIndendBy(String indendBy) {
			IndendBy = indendBy;
		}
		public String getEnteredby() {
			return Enteredby;
		}
		public void setEnteredby(String enteredby) {
			Enteredby = enteredby;
		}
		public String getInstructions() {
			return Instructions;
		}
		public void setInstructions(String instructions) {
			Instructions = instructions;
		}
		public String getQty() {
			return Qty;
		}
		public void setQty(String qty) {
			Qty = qty;
		}
		public String getStatus() {
			return Status;
		}
		public void setStatus(String status) {
			Status = status;
		}
   
 
}}
