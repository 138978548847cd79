/*
 * Holds one parsed case sheet: an overall Status, the GroupDate, and a list for each clinical
 * section (allergies, complaints, diagnoses, orders, medication, referrals, progress notes, vitals
 * and templates). Every class has getters only. Each section item carries its own Status, except
 * that Template uses TemplateStatus, and Section and Field have none. Templates nest further, from
 * Template to Section to Field, where each Field pairs a name with its text value. Every class is
 * Serializable, so the whole graph can be passed as one Serializable object.
 */
package com.valtefen.vkthpl.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CaseSheetBean implements Serializable {

    /**
     * Every field starts null and nothing here replaces null with an empty list, so callers check
     * each getter before iterating.
     */
    private String Status;
    /**
     * GroupDate is a string; nothing here parses it.
     */
    private String GroupDate;
    /**
     * Each list field shares its name with its element type; Java keeps field and type names
     * apart, so ArrayList<Allergy> still names the nested class.
     */
    private ArrayList<Allergy> Allergy;
    private ArrayList<ChiefComplain> ChiefComplain;
    private ArrayList<Diagnosis> Diagnosis;
    private ArrayList<EMRPatientOrders> EMRPatientOrders;
    private ArrayList<PatientMedication> PatientMedication;
    private ArrayList<PatientReferralHistory> PatientReferralHistory;
    private ArrayList<ProgressNotes> ProgressNotes;
    /**
     * Entries are the Vital type below, not VitalResponse.VitalList.
     */
    private ArrayList<Vital> Vital;
    private ArrayList<Template> Template;

    public String getStatus() {
        return Status;
    }

    public String getGroupDate() {
        return GroupDate;
    }

    public ArrayList<Allergy> getAllergy() {
        return Allergy;
    }

    public ArrayList<ChiefComplain> getChiefComplain() {
        return ChiefComplain;
    }

    public ArrayList<Diagnosis> getDiagnosis() {
        return Diagnosis;
    }

    public ArrayList<EMRPatientOrders> getEMRPatientOrders() {
        return EMRPatientOrders;
    }

    public ArrayList<PatientMedication> getPatientMedication() {
        return PatientMedication;
    }

    public ArrayList<PatientReferralHistory> getPatientReferralHistory() {
        return PatientReferralHistory;
    }

    public ArrayList<ProgressNotes> getProgressNotes() {
        return ProgressNotes;
    }

    public ArrayList<Vital> getVital() {
        return Vital;
    }

    public ArrayList<Template> getTemplate() {
        return Template;
    }

    /**
     * Element classes implement Serializable too; serializing the bean walks into every list, and
     * a non-serializable element would fail with NotSerializableException.
     */
    public static class Allergy implements Serializable {
        private String Status;
        private String AllergyName;

        public String getStatus() {
            return Status;
        }

        public String getAllergyName() {
            return AllergyName;
        }
    }

    public static class ChiefComplain implements Serializable {
        private String Status;
        private String ProblemDescription;

        public String getStatus() {
            return Status;
        }

        public String getProblemDescription() {
            return ProblemDescription;
        }
    }

    public static class Diagnosis implements Serializable {
        private String Status;
        private String ICDDescription;
        /**
         * PrimaryDiagnosis is a string, not a boolean; nothing here interprets it.
         */
        private String PrimaryDiagnosis;

        public String getStatus() {
            return Status;
        }

        public String getICDDescription() {
            return ICDDescription;
        }

        public String getPrimaryDiagnosis() {
            return PrimaryDiagnosis;
        }
    }

    public static class EMRPatientOrders implements Serializable {
        private String Status;
        private String Orders;
        private String CPTCode;

        public String getStatus() {
            return Status;
        }

        public String getOrders() {
            return Orders;
        }

        public String getCPTCode() {
            return CPTCode;
        }
    }

    public static class PatientMedication implements Serializable {
        private String Status;
        private String ItemName;
        private String PrescriptionDetails;

        public String getStatus() {
            return Status;
        }

        public String getItemName() {
            return ItemName;
        }

        public String getPrescriptionDetails() {
            return PrescriptionDetails;
        }
    }

    public static class PatientReferralHistory implements Serializable {
        private String Status;
        /**
         * Holds both the target doctor's id and name, plus the reply text, who replied and the
         * reply date, all as unparsed strings.
         */
        private String ToDoctorId;
        private String ToDoctorName;
        private String ReferralDoctor;
        /**
         * Dates here are plain strings; nothing parses or validates their format.
         */
        private String ReferralDate;
        private String ReasonforReferral;
        private String ReferralReply;
        private String ReferralReplyBy;
        private String ReferralReplyReplyDate;

        public String getStatus() {
            return Status;
        }

        public String getToDoctorId() {
            return ToDoctorId;
        }

        public String getToDoctorName() {
            return ToDoctorName;
        }

        public String getReferralDoctor() {
            return ReferralDoctor;
        }

        public String getReferralDate() {
            return ReferralDate;
        }

        public String getReasonforReferral() {
            return ReasonforReferral;
        }

        public String getReferralReply() {
            return ReferralReply;
        }

        public String getReferralReplyBy() {
            return ReferralReplyBy;
        }

        public String getReferralReplyReplyDate() {
            return ReferralReplyReplyDate;
        }
    }

    public static class ProgressNotes implements Serializable {
        private String Status;
        private String ProgressNote;

        public String getStatus() {
            return Status;
        }

        public String getProgressNote() {
            return ProgressNote;
        }
    }

    public static class Vital implements Serializable {
        /**
         * A smaller set than VitalResponse.VitalList: it adds Status but has no SPO2, MAC or
         * Enteredby.
         */
        private String Status;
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
        private String HeadCircumference;

        public String getStatus() {
            return Status;
        }

        public String getVitalDate() {
            return VitalDate;
        }

        public String getHeight() {
            return Height;
        }

        public String getWeight() {
            return Weight;
        }

        public String getRespiration() {
            return Respiration;
        }

        public String getPulse() {
            return Pulse;
        }

        public String getTemperature() {
            return Temperature;
        }

        public String getBMI() {
            return BMI;
        }

        public String getBSA() {
            return BSA;
        }

        public String getBPSystolic() {
            return BPSystolic;
        }

        public String getBPDiastolic() {
            return BPDiastolic;
        }

        public String getHeadCircumference() {
            return HeadCircumference;
        }
    }

    public static class Template implements Serializable {
        private String TemplateStatus;
        private String TemplateName;
        /**
         * Any level may be null: the Section list, a Section's Field list, or a Field's values.
         */
        private ArrayList<Section> Section;

        public String getTemplateStatus() {
            return TemplateStatus;
        }

        public String getTemplateName() {
            return TemplateName;
        }

        public ArrayList<Section> getSection() {
            return Section;
        }

        public static class Section implements Serializable {
            /**
             * Section has no name or status of its own, only its fields.
             */
            private ArrayList<Field> Field;

            public ArrayList<Field> getField() {
                return Field;
            }

            public static class Field implements Serializable {
                /**
                 * TextValue is the entered text for FieldName; either may be null.
                 */
                private String TextValue;
                private String FieldName;

                public String getTextValue() {
                    return TextValue;
                }

                public String getFieldName() {
                    return FieldName;
                }
            }
        }
    }
}
