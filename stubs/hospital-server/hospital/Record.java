// Stand-in for the hospital's web API used by the tests: the clinical record of one encounter (vitals, lab
// orders with results and culture sensitivity, diagnoses, prescribed medicines, progress notes, discharge summary).
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import java.util.ArrayList;
import java.util.List;

public class Record {

    private List<Vital> vitals;
    private List<LabOrder> labs;
    private List<Diagnosis> diagnoses;
    private List<Medicine> prescription;
    private List<ProgressNote> progressNotes;
    private DischargeSummary dischargeSummary;

    public List<Vital> getVitals() {
        return vitals == null ? new ArrayList<>() : vitals;
    }

    public List<LabOrder> getLabs() {
        return labs == null ? new ArrayList<>() : labs;
    }

    public List<Diagnosis> getDiagnoses() {
        return diagnoses == null ? new ArrayList<>() : diagnoses;
    }

    public List<Medicine> getPrescription() {
        return prescription == null ? new ArrayList<>() : prescription;
    }

    public List<ProgressNote> getProgressNotes() {
        return progressNotes == null ? new ArrayList<>() : progressNotes;
    }

    /** null when the encounter has none (OP visits, IP visits not yet finalised). */
    public DischargeSummary getDischargeSummary() {
        return dischargeSummary;
    }

    /** One recorded set of vitals; height in cm, weight in kg. */
    public static class Vital {
        /** dd-MM-yyyy HH:mm */
        String vitalDate;
        String height;
        String weight;
        String temperature;
        String pulse;
        String respiration;
        String bpSystolic;
        String bpDiastolic;
        String spo2;
        String painScore;
        String headCircumference;
        String mac;
        String enteredBy;
    }

    /** One ordered test; results exist once it is "Ready" or "Provisional". */
    public static class LabOrder {
        String serviceId;
        String serviceName;
        String departmentId;
        String stationId;
        /** "Ready", "Provisional", "Sample Collected", ... */
        String status;
        /** dd-MM-yyyy */
        String encodedDate;
        String labNo;
        String diagSampleId;
        String provider;
        List<LabResult> results;

        boolean isReported() {
            return "Ready".equals(status) || "provisional".equalsIgnoreCase(status);
        }
    }

    /** One parameter of a test; a culture (fieldType "S") carries its sensitivity table. */
    public static class LabResult {
        String resultId;
        String fieldId;
        String fieldName;
        String value;
        String unit;
        String rangeLow;
        String rangeHigh;
        String methodName;
        String fieldType;
        String remarks;
        List<Sensitivity> sensitivity;
    }

    public static class Sensitivity {
        String organismId;
        String organismName;
        String antibioticId;
        String antibioticName;
        /** S, I or R */
        String interpretation;
        String mic;
    }

    public static class Diagnosis {
        String icdCode;
        String icdDescription;
        boolean primary;
        /** "Active" or "Resolved" */
        String status;
        String onsetDate;
        String remarks;
        String encodedDate;
    }

    public static class Medicine {
        String itemName;
        String prescriptionDetails;
        String instructions;
        String qty;
        String enteredBy;
        /** dd-MM-yyyy */
        String indentDate;
        /** still to be taken (current medication) */
        boolean active;
    }

    public static class ProgressNote {
        String doctorName;
        /** dd-MM-yyyy HH:mm */
        String encodedDate;
        /** HTML */
        String note;
        String enteredBy;
    }

    public static class DischargeSummary {
        /** HTML */
        String summary;
        String finalizeBy;
        /** dd-MM-yyyy HH:mm */
        String finalizeDateTime;
    }
}
