/*
 * Models a patient summary response: a status and message, plus a list of summary entries. Each
 * entry carries optional lists of allergies, chief complaints, diagnoses, grouped orders,
 * medications, referrals, progress notes, vitals and templates, and each list is paired with its
 * own status string. Data moves only through getters and setters: no method computes, validates or
 * converts anything, and every non-list value is a String, including dates, quantities and
 * measurements. All nested types are non-static inner classes, so each instance is tied to an
 * enclosing object: entries and rows to a CashesheetSummary, sections to a Template, and fields to
 * a Section. Lists are stored and returned by reference and never copied.
 */
package com.valtefen.vkthpl.model;

import com.valtefen.vkthpl.bean.CaseSheetBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Status and Msg are fields inherited from StatusMsg, and the accessors below read and write them
 * directly, so StatusMsg must leave them visible to this subclass. Each inner instance keeps a
 * hidden reference to its enclosing object. Java serialization of a serializable inner-class
 * instance below therefore also writes this CashesheetSummary.
 */
public class CashesheetSummary extends StatusMsg implements Serializable {

	/**
	 * Holds the summary entries for the response. The field shares its name with the class, which
	 * Java allows because field and type names live in separate namespaces. It stays null until
	 * setCashesheetSummary is called.
	 */
	private ArrayList<PatientSummeryResponseNew> CashesheetSummary;

	/**
	 * Returns the inherited Status field as stored, which is null if it was never set.
	 */
	public String getStatus() {
		return Status;
	}
	public void setStatus(String STATUS) {
		this.Status=STATUS;
	}

	public String getMsg() {
		return Msg;
	}
	public void setMsg(String MSG) {
		this.Msg=MSG;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through the result changes
	 * this object.
	 */
	public ArrayList<PatientSummeryResponseNew> getCashesheetSummary() {
		return CashesheetSummary;
	}
	/**
	 * Keeps the caller's list without copying, so later changes the caller makes to it show up
	 * here. Passing null clears the entries.
	 */
	public void setCashesheetSummary(ArrayList<PatientSummeryResponseNew> cashesheetSummary) {
		this.CashesheetSummary = cashesheetSummary;
	}

	/**
	 * One summary entry. As a non-static inner class it can only be created from a
	 * CashesheetSummary instance, e.g. summary.new PatientSummeryResponseNew(), and the new entry
	 * is not in that summary's list until the caller adds it. Each section list has a matching
	 * status string such as AllergyStatus that is set separately. Nothing here keeps a list and
	 * its status in step, so a null or empty list can sit beside any status value.
	 */
	public class PatientSummeryResponseNew implements Serializable {

		private String Status;
		/**
		 * Field names match their element type names, e.g. ArrayList<Allergy> Allergy. Java tells
		 * them apart by context, so inside this class Allergy used as an expression is the list
		 * and used as a type is the inner class.
		 */
		private ArrayList<Allergy> Allergy;
		private String AllergyStatus;
		private ArrayList<ChiefComplain> ChiefComplain;
		private String ChiefComplainStatus;
		private ArrayList<Diagnosis> Diagnosis;
		private String DiagnosisStatus;
		private ArrayList<EMRPatientOrders> EMRPatientOrders;
		private String EMRPatientOrdersStatus;
		private ArrayList<PatientMedication> PatientMedication;
		private String PatientMedicationStatus;
		private ArrayList<PatientReferralHistory> PatientReferralHistory;
		private String PatientReferralHistoryStatus;
		private ArrayList<ProgressNotes> ProgressNotes;
		private String ProgressNotesStatus;
		private ArrayList<Vital> Vital;
		private String VitalStatus;
		private ArrayList<Template> Template;
		private String TemplateStatus;

		/**
		 * This Field is a single String on the entry, with FieldStatus as its paired status. It is
		 * unrelated to the Template.Section.Field class and to the Field lists further down.
		 */
		private String Field;
		private String FieldStatus;
		/**
		 * GroupDate is kept as text with no format check. The template fields have their own
		 * GroupDate, stored separately, and nothing copies one to the other.
		 */
		private String GroupDate;

		public String getGroupDate(){
			return GroupDate;
		}
		public void setGroupDate(String groupdate){
			this.GroupDate=groupdate;
		}

		public String getField(){
			return Field;
		}
		public void setField(String field){
			this.Field=field;
		}

		public String getFieldStatus(){
			return FieldStatus;
		}
		public void setFieldStatus(String fieldstatus){
			this.FieldStatus=fieldstatus;
		}


		public String getTemplateStatus() {
			return TemplateStatus;
		}
		public void setTemplateStatus(String templatestatus) {
			this.TemplateStatus = templatestatus;
		}


		public ArrayList<Template> getTemplate() {
			return Template;
		}
		public void setTemplate(ArrayList<Template> template) {
			this.Template = template;
		}

		public String getVitalStatus() {
			return VitalStatus;
		}
		public void setVitalStatus(String vitalstatus) {
			this.VitalStatus = vitalstatus;
		}

		public ArrayList<Allergy> getAllergy() {
			return Allergy;
		}
		public void setAllergy(ArrayList<Allergy> allergy) {
			this.Allergy = allergy;
		}
		public ArrayList<ChiefComplain> getChiefComplain() {
			return ChiefComplain;
		}
		/**
		 * The parameter shadows the field of the same name, so the this. prefix is what makes the
		 * assignment reach the field; without it the parameter would be assigned to itself. The
		 * same holds for the setters of PatientReferralHistory, ProgressNotes and Vital.
		 */
		public void setChiefComplain(ArrayList<ChiefComplain> ChiefComplain) {
			this.ChiefComplain = ChiefComplain;
		}
		public ArrayList<Diagnosis> getDiagnosis() {
			return Diagnosis;
		}
		public void setDiagnosis(ArrayList<Diagnosis> diagnosis) {
			this.Diagnosis = diagnosis;
		}
		public ArrayList<EMRPatientOrders> getEMRPatientOrders() {
			return EMRPatientOrders;
		}
		public void setEMRPatientOrders(ArrayList<EMRPatientOrders> eMRPatientOrders) {
			this.EMRPatientOrders = eMRPatientOrders;
		}
		public ArrayList<PatientMedication> getPatientMedication() {
			return PatientMedication;
		}
		public void setPatientMedication(ArrayList<PatientMedication> patientMedication) {
			this.PatientMedication = patientMedication;
		}
		public ArrayList<PatientReferralHistory> getPatientReferralHistory() {
			return PatientReferralHistory;
		}
		public void setPatientReferralHistory(ArrayList<PatientReferralHistory> PatientReferralHistory) {
			this.PatientReferralHistory = PatientReferralHistory;
		}
		public ArrayList<ProgressNotes> getProgressNotes() {
			return ProgressNotes;
		}

		public void setProgressNotes(ArrayList<ProgressNotes> ProgressNotes) {
			this.ProgressNotes = ProgressNotes;
		}

		public ArrayList<Vital> getVital() {
			return Vital;
		}
		public void setVital(ArrayList<Vital> Vital) {
			this.Vital = Vital;
		}

		public String getAllergyStatus() {
			return AllergyStatus;
		}
		public void setAllergyStatus(String allergystatus) {
			this.AllergyStatus = allergystatus;
		}
		public String getChiefComplainStatus() {
			return ChiefComplainStatus;
		}
		public void setChiefComplainStatus(String chiefcomplainstatus) {
			this.ChiefComplainStatus = chiefcomplainstatus;
		}
		public String getDiagnosisStatus() {
			return DiagnosisStatus;
		}
		public void setDiagnosisStatus(String diagnosisstatus) {
			this.DiagnosisStatus = diagnosisstatus;
		}

		public String getProgressNotesStatus() {
			return ProgressNotesStatus;
		}
		public void setProgressNotesStatus(String progressnotesstatus) {
			this.ProgressNotesStatus = progressnotesstatus;
		}

		public String getPatientReferralHistoryStatus() {
			return PatientReferralHistoryStatus;
		}
		public void setPatientReferralHistoryStatus(String patientrHstatus) {
			this.PatientReferralHistoryStatus = patientrHstatus;
		}

		public String getEMRPatientOrdersStatus() {
			return EMRPatientOrdersStatus;
		}
		public void setEMRPatientOrdersStatus(String emrpatientorderstatus) {
			this.EMRPatientOrdersStatus = emrpatientorderstatus;
		}
		/**
		 * Reads PatientMedicationStatus. The method PatientMedicationStatus() further down returns
		 * the same field.
		 */
		public String getPatientMedicationStatus() {
			return PatientMedicationStatus;
		}
		/**
		 * Entry-level status. It is separate from the inherited Status of the enclosing
		 * CashesheetSummary and from each section's own status string.
		 */
		public String getStatus() {
			return Status;
		}
		public void setStatus(String status) {
			this.Status = status;
		}
		/**
		 * Returns the same value as getPatientMedicationStatus(). It has no get prefix, so tools
		 * that find properties by getter naming see only the other method.
		 */
		public String PatientMedicationStatus() {
			return PatientMedicationStatus;
		}
		public void setPatientMedicationStatus(String patientmedicationstatus) {
			this.PatientMedicationStatus = patientmedicationstatus;
		}
	}


	/**
	 * One allergy row, with AllergyDate held as free text that is neither parsed nor ordered here.
	 * Like the other row classes, it needs an enclosing CashesheetSummary to be created, e.g.
	 * summary.new Allergy().
	 */
	public class Allergy implements Serializable {
		private String AllergyDate;
		private String AllergyName;
		private String Remarks;
		private String Status;

		public String getAllergyName() {
			return AllergyName;
		}
		public void setAllergyName(String allergyname) {
			this.AllergyName = allergyname;
		}

		public String getAllergyDate() {
			return AllergyDate;
		}
		public void setAllergyDate(String allergydate) {
			this.AllergyDate = allergydate;
		}
		public String getRemarks() {
			return Remarks;
		}
		public void setRemarks(String remarks) {
			this.Remarks = remarks;
		}
		public String getStatus() {
			return Status;
		}
		public void setStatus(String status) {
			this.Status = status;
		}

	}

	/**
	 * One chief-complaint row. Duration and Location are stored as Strings, so no unit or numeric
	 * range is enforced on Duration.
	 */
	public class ChiefComplain implements Serializable {
		private String Duration;
		private String EncodedDate;
		private String Location;
		private String ProblemDescription;
		private String Status;
		public String getProblemDescription() {
			return ProblemDescription;
		}
		public void setProblemDescription(String problemdescription) {
			this.ProblemDescription = problemdescription;
		}
		public String getLocation() {
			return Location;
		}
		public void setLocation(String location) {
			this.Location = location;
		}
		public String getDuration() {
			return Duration;
		}
		public void setDuration(String duration) {
			this.Duration = duration;
		}
		public String getEncodedDate() {
			return EncodedDate;
		}
		public void setEncodedDate(String encodeddate) {
			this.EncodedDate = encodeddate;
		}
		public String getStatus() {
			return Status;
		}
		public void setStatus(String status) {
			this.Status = status;
		}

	}
	/**
	 * One diagnosis row. PrimaryDiagnosis is a String rather than a boolean, so how a diagnosis is
	 * marked primary depends on whoever sets it. Nothing here limits an entry's list to one
	 * primary diagnosis.
	 */
	public class Diagnosis implements Serializable {
		private String EncodedDate;
		private String ICDCode;
		private String ICDDescription;
		private String OnsetDate;
		private String PrimaryDiagnosis;
		private String Remarks;
		private String Status;
		public String getICDCode() {
			return ICDCode;
		}
		public void setICDCode(String icdcode) {
			this.ICDCode = icdcode;
		}
		public String getICDDescription() {
			return ICDDescription;
		}
		public void setICDDescription(String icddescription) {
			this.ICDDescription = icddescription;
		}
		public String getPrimaryDiagnosis() {
			return PrimaryDiagnosis;
		}
		public void setPrimaryDiagnosis(String primarydiagnosis) {
			this.PrimaryDiagnosis = primarydiagnosis;
		}
		public String getRemarks() {
			return Remarks;
		}
		public void setRemarks(String remarks) {
			this.Remarks = remarks;
		}
		public String getOnsetDate() {
			return OnsetDate;
		}
		public void setOnsetDate(String onsetdate) {
			this.OnsetDate = onsetdate;
		}
		public String getEncodedDate() {
			return EncodedDate;
		}
		public void setEncodedDate(String encodeddate) {
			this.EncodedDate = encodeddate;
		}
		public String getStatus() {
			return Status;
		}
		public void setStatus(String status) {
			this.Status = status;
		}

	}
	/**
	 * One referral record, with the referring doctor and the target doctor each held as an id and
	 * a name. The setters store these independently, so nothing checks that an id and its name
	 * belong together.
	 */
	public class PatientReferralHistory implements Serializable {
		private String ReferralDoctorId;
		private String ReferralDoctor;
		private String ReferralDate;
		private String ReasonforReferral;
		private String ReferralReply;
		private String ToDoctorId;
		private String ToDoctorName;
		private String ReferralReplyBy;
		private String ReferralReplyReplyDate;
		private String Status;


		public String getReferralDoctorId() {
			return ReferralDoctorId;
		}
		/**
		 * The argument is stored as ReferralDoctorId, not ReferralDoctor.
		 */
		public void setReferralDoctorId(String referrefdoctor) {
			this.ReferralDoctorId = referrefdoctor;
		}
		public String getReferralDoctor() {
			return ReferralDoctor;
		}
		public void setReferralDoctor(String referraldoctor) {
			this.ReferralDoctor = referraldoctor;
		}
		public String getReferralDate() {
			return ReferralDate;
		}
		public void setReferralDate(String referraldate) {
			this.ReferralDate = referraldate;
		}
		public String getReasonforReferral() {
			return ReasonforReferral;
		}
		public void setReasonforReferral(String reasonforreferral) {
			this.ReasonforReferral = reasonforreferral;
		}
		public String getReferralReply() {
			return ReferralReply;
		}
		public void setReferralReply(String referralreply) {
			this.ReferralReply = referralreply;
		}
		public String getToDoctorId() {
			return ToDoctorId;
		}
		public void setToDoctorId(String todoctorid) {
			this.ToDoctorId = todoctorid;
		}
		public String getToDoctorName() {
			return ToDoctorName;
		}
		public void setToDoctorName(String todoctor) {
			this.ToDoctorName = todoctor;
		}
		public String getReferralReplyBy() {
			return ReferralReplyBy;
		}
		public void setReferralReplyBy(String referralreplyby) {
			this.ReferralReplyBy = referralreplyby;
		}
		public String getReferralReplyReplyDate() {
			return ReferralReplyReplyDate;
		}
		public void setReferralReplyReplyDate(String referralreplyreplydate) {
			this.ReferralReplyReplyDate = referralreplyreplydate;
		}
		public String getStatus() {
			return Status;
		}
		public void setStatus(String status) {
			this.Status = status;
		}

	}
	/**
	 * One progress-note row. DoctorName and Enteredby are separate strings that are set
	 * independently.
	 */
	public class ProgressNotes implements Serializable {
		private String DoctorName;
		private String EncodedDate;
		private String Enteredby;
		private String ProgressNote;
		private String Status;


		public String getDoctorName() {
			return DoctorName;
		}
		public void setDoctorName(String doctorname) {
			this.DoctorName = doctorname;
		}
		public String getProgressNote() {
			return ProgressNote;
		}
		public void setProgressNote(String progressnote) {
			this.ProgressNote = progressnote;
		}
		public String getEncodedDate() {
			return EncodedDate;
		}
		public void setEncodedDate(String encodeddate) {
			this.EncodedDate = encodeddate;
		}
		public String getEnteredby() {
			return Enteredby;
		}
		public void setEnteredby(String enteredby) {
			this.Enteredby = enteredby;
		}
		public String getStatus() {
			return Status;
		}
		public void setStatus(String status) {
			this.Status = status;
		}

	}

	/**
	 * Groups order rows under one SubDepartment. Each SubEMRPatientOrders row also carries its own
	 * SubDepartment, and no code here checks that a row's value matches its group.
	 */
	public class EMRPatientOrders implements Serializable {
		private String SubDepartment;
		private String Status;
		private ArrayList<SubEMRPatientOrders> SubEMRPatientOrders;


		public String getSubDepartment() {
			return SubDepartment;
		}
		public void setSubDepartment(String subdepartment) {
			this.SubDepartment = subdepartment;
		}
		public String getStatus() {
			return Status;
		}
		public void setStatus(String status) {
			this.Status = status;
		}
		/**
		 * Returns the stored list itself, so changes made through it affect this group.
		 */
		public ArrayList<SubEMRPatientOrders> getSubEMRPatientOrders() {
			return SubEMRPatientOrders;
		}
		public void setSubEMRPatientOrders(ArrayList<SubEMRPatientOrders> subemrpatientorders) {
			this.SubEMRPatientOrders = subemrpatientorders;
		}
	}

	/**
	 * One order row. LabStatus and Status are separate fields, so a row can carry both values at
	 * once.
	 */
	public class SubEMRPatientOrders implements Serializable {
		private String Orders;
		private String Date;
		private String CPTCode;
		private String SubDepartment;
		private String DoctorName;
		private String Enteredby;
		private String LabStatus;
		private String Status;


		public String getOrders() {
			return Orders;
		}
		public void setOrders(String orders) {
			this.Orders = orders;
		}
		public String getDate() {
			return Date;
		}
		public void setDate(String date) {
			this.Date = date;
		}
		public String getCPTCode() {
			return CPTCode;
		}
		public void setCPTCode(String cptcode) {
			this.CPTCode = cptcode;
		}
		public String getSubDepartment() {
			return SubDepartment;
		}
		public void setSubDepartment(String subdepartment) {
			this.SubDepartment = subdepartment;
		}
		public String getDoctorName() {
			return DoctorName;
		}
		public void setDoctorName(String doctorname) {
			this.DoctorName = doctorname;
		}
		public String getLabStatus() {
			return LabStatus;
		}
		public void setLabStatus(String labstatus) {
			this.LabStatus = labstatus;
		}
		public String getEnteredby() {
			return Enteredby;
		}
		public void setEnteredby(String enteredby) {
			this.Enteredby = enteredby;
		}
		public String getStatus() {
			return Status;
		}
		public void setStatus(String status) {
			this.Status = status;
		}

	}

	/**
	 * One medication row. Qty is a String, so no numeric range or sign is enforced, and IndentDate
	 * is not parsed.
	 */
	public class PatientMedication implements Serializable {
		private String ItemName;
		private String IndentDate;
		private String PrescriptionDetails;
		/**
		 * IndendBy and Enteredby are separate fields that are set independently.
		 */
		private String IndendBy;
		private String Enteredby;
		private String Instructions;
		private String Qty;
		private String Status;


		public String getItemName() {
			return ItemName;
		}
		public void setItemName(String itemname) {
			this.ItemName = itemname;
		}
		public String getIndentDate() {
			return IndentDate;
		}
		public void setIndentDate(String indentdate) {
			this.IndentDate = indentdate;
		}
		public String getPrescriptionDetails() {
			return PrescriptionDetails;
		}
		public void setPrescriptionDetails(String prescriptiondetails) {
			this.PrescriptionDetails = prescriptiondetails;
		}
		public String getIndendBy() {
			return IndendBy;
		}
		public void setIndendBy(String indendby) {
			this.IndendBy = indendby;
		}
		public String getEnteredby() {
			return Enteredby;
		}
		public void setEnteredby(String enteredby) {
			this.Enteredby = enteredby;
		}
		public String getInstructions() {
			return Instructions;
		}
		public void setInstructions(String instructions) {
			this.Instructions = instructions;
		}
		public String getQty() {
			return Qty;
		}
		public void setQty(String qty) {
			this.Qty = qty;
		}
		public String getStatus() {
			return Status;
		}
		public void setStatus(String status) {
			this.Status = status;
		}

	}
	/**
	 * One vitals reading, with every measurement held as a String and no unit or range check. BMI
	 * and BSA are stored as given and are not derived from Height and Weight here, so all four
	 * must be set separately and can disagree.
	 */
	public class Vital implements Serializable {
		private String VitalDate;
		private String Height;
		private String Weight;
		private String Respiration;
		private String Pulse;
		private String Temperature;
		private String BMI;
		private String BSA;
		private String BPSystolic;
		private String BPDiastolic;
		private String PainScore;
		private String HeadCircumference;
		private String SPO2;
		private String MAC;
		private String Enteredby;
		private String Status;


		public String getVitalDate() {
			return VitalDate;
		}
		public void setVitalDate(String vitaldate) {
			this.VitalDate = vitaldate;
		}
		public String getHeight() {
			return Height;
		}
		public void setHeight(String height) {
			this.Height = height;
		}
		public String getWeight() {
			return Weight;
		}
		public void setWeight(String weight) {
			this.Weight = weight;
		}
		public String getRespiration() {
			return Respiration;
		}
		public void setRespiration(String respirtaion) {
			this.Respiration = respirtaion;
		}
		public String getPulse() {
			return Pulse;
		}
		public void setPulse(String pulse) {
			this.Pulse = pulse;
		}
		public String getTemperature() {
			return Temperature;
		}
		public void setTemperature(String temperature) {
			this.Temperature = temperature;
		}
		public String getBMI() {
			return BMI;
		}
		public void setBMI(String bmi) {
			this.BMI = bmi;
		}
		public String getBSA() {
			return BSA;
		}
		public void setBSA(String bsa) {
			this.BSA = bsa;
		}
		public String getBPSystolic() {
			return BPSystolic;
		}
		public void setBPSystolic(String bpsystolic) {
			this.BPSystolic = bpsystolic;
		}
		public String getBPDiastolic() {
			return BPDiastolic;
		}
		public void setBPDiastolic(String bpdiastolic) {
			this.BPDiastolic = bpdiastolic;
		}
		public String getPainScore() {
			return PainScore;
		}
		public void setPainScore(String painscore) {
			this.PainScore = painscore;
		}
		public String getHeadCircumference() {
			return HeadCircumference;
		}
		public void setHeadCircumference(String headcircumference) {
			this.HeadCircumference = headcircumference;
		}
		public String getSPO2() {
			return SPO2;
		}
		public void setSPO2(String spo2) {
			this.SPO2 = spo2;
		}
		public String getMAC() {
			return MAC;
		}
		public void setMAC(String mac) {
			this.MAC = mac;
		}
		public String getEnteredby() {
			return Enteredby;
		}
		public void setEnteredby(String enteredby) {
			this.Enteredby = enteredby;
		}
		public String getStatus() {
			return Status;
		}
		public void setStatus(String status) {
			this.Status = status;
		}

	}

	/**
	 * Template and Section are Serializable, but the nested Field class is not. Section's Field
	 * list holds CaseSheetBean.Template.Section.Field elements, whose serializability is defined
	 * in CaseSheetBean.
	 */
	public class Template implements Serializable{
		private ArrayList<Section> Section;
		private String TemplateId;
		private String TemplateName;
		private String Status;
		public ArrayList<Section> getSection() {
			return Section;
		}
		public void setSection(ArrayList<Section> section) {
			this.Section = section;
		}
		public String getTemplateId() {
			return TemplateId;
		}
		public void setTemplateId(String templateid) {
			this.TemplateId = templateid;
		}
		public String getTemplateName() {
			return TemplateName;
		}
		public void setTemplateName(String templatename) {
			this.TemplateName = templatename;
		}
		public String getStatus() {
			return Status;
		}
		public void setStatus(String status) {
			this.Status = status;
		}



		/**
		 * A section inside one template. As an inner class of Template it is created from a
		 * Template instance, e.g. template.new Section(). Java serialization of a section also
		 * writes that template and, through it, the enclosing CashesheetSummary.
		 */
		public class Section implements Serializable{

			/**
			 * These fields have no access modifier, so any class in this package can read or
			 * change them without going through the accessors.
			 */
			String SectionId;
			String SectionName;
			/**
			 * Inside Section the simple name Field means the nested class below. Writing plain
			 * Field here instead of the fully qualified type would change what the list holds and
			 * the signatures of getField and setField.
			 */
			ArrayList<CaseSheetBean.Template.Section.Field> Field;

			public String getSectionId() {
				return SectionId;
			}
			public void setSectionId(String sectionid) {
				this.SectionId = sectionid;
			}
			public String getSectionName() {
				return SectionName;
			}
			public void setSectionName(String sectioname) {
				this.SectionName = sectioname;
			}
			public ArrayList<CaseSheetBean.Template.Section.Field> getField() {
				return Field;
			}
			public void setField(ArrayList<CaseSheetBean.Template.Section.Field> field) {
				this.Field = field;
			}


			/**
			 * Creating one needs the full chain of enclosing objects, e.g. summary.new
			 * Template().new Section().new Field(). Its fields are package-private, like
			 * Section's.
			 */
			public class Field{
				/**
				 * Value, TextValue and MainText are independent strings, and no code here derives
				 * one from another.
				 */
				String Value;

				String TextValue;
				String FieldName;
				String FieldId;
				String MainText;
				String EnterBy;
				String GroupDate;

				public String getEnterBy() {
					return EnterBy;
				}
				public void setEnterBy(String enterby) {
					this.EnterBy = enterby;
				}
				public String getFieldId() {
					return FieldId;
				}
				public void setFieldId(String fieldid) {
					this.FieldId = fieldid;
				}
				public String getFieldName() {
					return FieldName;
				}
				public void setFieldName(String fieldname) {
					this.FieldName = fieldname;
				}
				public String getGroupDate() {
					return GroupDate;
				}
				public void setGroupDate(String groupdate) {
					this.GroupDate = groupdate;
				}
				public String getMainText() {
					return MainText;
				}
				public void setMainText(String maintext) {
					this.MainText = maintext;
				}
				public String getTextValue() {
					return TextValue;
				}
				public void setTextValue(String textevalue) {
					this.TextValue = textevalue;
				}
				public String getValue() {
					return Value;
				}
				public void setValue(String valu) {
					this.Value = valu;
				}


			}
		}
	}
}
