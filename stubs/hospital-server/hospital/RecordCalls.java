// Stand-in for the hospital's web API used by the tests: the medical record calls (visit lists, vitals, lab
// results and culture sensitivity, diagnoses, prescriptions, discharge summaries, medication, progress notes).
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class RecordCalls {

    private final Store store;

    public RecordCalls(Store store) {
        this.store = store;
    }

    void addTo(Map<String, Endpoint> routes) {
        routes.put("GetInvestigationVisit", this::getInvestigationVisit);
        routes.put("GetVitalVisit", this::getVitalVisit);
        routes.put("GetDiagnosisVisit", this::getDiagnosisVisit);
        routes.put("PatientvitalDetail", this::patientVitalDetail);
        routes.put("PatientLabInfo", this::patientLabInfo);
        routes.put("PatientLabInfoDetails", this::patientLabInfoDetails);
        routes.put("SensitivityDetails", this::sensitivityDetails);
        routes.put("PatientDiagnosis", this::patientDiagnosis);
        routes.put("GetPatientPrescription", this::getPatientPrescription);
        routes.put("GetPatientDischargeSummary", this::getPatientDischargeSummary);
        routes.put("PatientMedication", this::patientMedication);
        routes.put("DoctorProgressnote", this::doctorProgressNote);
    }

    /** {"RegistrationNo"} (or "RegistrationId") → all the patient's visits, newest first, under VisitHistory. */
    Reply getInvestigationVisit(Request request) {
        String id = request.str("RegistrationNo").isEmpty() ? request.str("RegistrationId") : request.str("RegistrationNo");
        return visitList(id, "VisitHistory", v -> true);
    }

    /** {"RegistrationId"} → the visits with vitals recorded, under VitalVisit. */
    Reply getVitalVisit(Request request) {
        return visitList(request.str("RegistrationId"), "VitalVisit", v -> !store.record(v.getEncounterId()).getVitals().isEmpty());
    }

    /** {"RegistrationId"} → the visits with a diagnosis, under DiagnosisVisit. */
    Reply getDiagnosisVisit(Request request) {
        return visitList(request.str("RegistrationId"), "DiagnosisVisit",
                v -> !store.record(v.getEncounterId()).getDiagnoses().isEmpty());
    }

    private Reply visitList(String uhid, String key, Predicate<Visit> keep) {
        List<Reply> rows = new ArrayList<>();
        synchronized (store) {
            Patient p = store.patient(uhid);
            if (p != null) {
                String hospitalName = store.hospitalName(p);
                for (Visit v : store.visits(uhid)) {
                    if (keep.test(v)) {
                        rows.add(v.summaryRow(p, hospitalName));
                    }
                }
            }
        }
        if (rows.isEmpty()) {
            return failed("No record found").with(key, rows);
        }
        return new Reply()
                .with("Status", "Success")
                .with("Msg", rows.size() + " visits found")
                .with(key, rows);
    }

    /** {"intHospitalId","intEncounterId","intFacilityId","intRegId"} → that visit's vitals, oldest first. */
    Reply patientVitalDetail(Request request) {
        Visit v = visitOf(request.str("intEncounterId"), request.str("intRegId"));
        List<Reply> rows = new ArrayList<>();
        if (v != null) {
            for (Record.Vital vital : store.record(v.getEncounterId()).getVitals()) {
                rows.add(new Reply()
                        .with("VitalDate", vital.vitalDate)
                        .with("Height", vital.height)
                        .with("Weight", vital.weight)
                        .with("Temperature", vital.temperature)
                        .with("Pulse", vital.pulse)
                        .with("Respiration", vital.respiration)
                        .with("BPSystolic", vital.bpSystolic)
                        .with("BPDiastolic", vital.bpDiastolic)
                        .with("SPO2", vital.spo2)
                        .with("BMI", bmi(vital.height, vital.weight))
                        .with("BSA", bsa(vital.height, vital.weight))
                        .with("PainScore", vital.painScore)
                        .with("HeadCircumference", vital.headCircumference)
                        .with("MAC", vital.mac)
                        .with("Enteredby", vital.enteredBy)
                        .with("Status", "true"));
            }
        }
        if (rows.isEmpty()) {
            return failed(v == null ? "No such visit for this patient" : "No vitals recorded for this visit")
                    .with("VitalList", rows);
        }
        return new Reply().with("Status", "Success").with("Msg", "").with("VitalList", rows);
    }

    /** LabReportRequest {"HospitalId","FacilityId","RegistrationId","EncounterId",...} → the visit's lab orders. */
    Reply patientLabInfo(Request request) {
        Visit v = visitOf(request.str("EncounterId"), request.str("RegistrationId"));
        if (v == null) {
            return failed("No such visit for this patient").with("MobLabInfoArray", Collections.emptyList());
        }
        List<Record.LabOrder> orders = new ArrayList<>(store.record(v.getEncounterId()).getLabs());
        orders.sort((a, b) -> Visit.date(a.encodedDate).compareTo(Visit.date(b.encodedDate)));
        List<Reply> rows = new ArrayList<>();
        for (Record.LabOrder o : orders) {
            rows.add(new Reply()
                    .with("DepartmentId", o.departmentId)
                    .with("ServiceId", o.serviceId)
                    .with("ServiceName", o.serviceName)
                    .with("Status", o.status)
                    .with("EncodedDate", o.encodedDate)
                    .with("LabNo", o.labNo)
                    .with("DiagSampleId", o.diagSampleId)
                    .with("StationId", o.stationId)
                    .with("OPIP", v.getOpip()));
        }
        return new Reply()
                .with("Status", "Success")
                .with("Msg", rows.isEmpty() ? "No lab report for this visit" : rows.size() + " tests")
                .with("MobLabInfoArray", rows);
    }

    /** LabDetailsRequest {"DiagSampleId","ServiceId","LabNo","RegistrationId",...} → the result parameters. */
    Reply patientLabInfoDetails(Request request) {
        List<Reply> rows = new ArrayList<>();
        String msg = "No such test for this patient";
        synchronized (store) {
            Visit v = orderVisit(request.str("DiagSampleId"), request.str("RegistrationId"));
            Record.LabOrder o = v == null ? null : order(v, request.str("DiagSampleId"), request.str("ServiceId"));
            if (o != null && !o.isReported()) {
                msg = "Your report is not ready";
            } else if (o != null) {
                for (Record.LabResult r : o.results == null ? Collections.<Record.LabResult>emptyList() : o.results) {
                    rows.add(new Reply()
                            .with("Source", "LIS")
                            .with("DiagSampleId", number(o.diagSampleId))
                            .with("ServiceId", number(o.serviceId))
                            .with("LabNo", number(o.labNo))
                            .with("ServiceName", o.serviceName)
                            .with("StatusColor", "")
                            .with("Result", resultText(r))
                            .with("AbnormalValue", abnormal(r) ? "1" : "")
                            .with("CriticalValue", "")
                            .with("StatusCode", o.status)
                            .with("Provider", o.provider)
                            .with("UnitName", r.unit)
                            .with("EncodedDate", o.encodedDate)
                            .with("ResultId", number(r.resultId))
                            .with("FieldName", r.fieldName)
                            .with("FieldId", number(r.fieldId))
                            .with("ErrorMessage", "")
                            .with("OrderDate", o.encodedDate)
                            .with("StatusId", 0)
                            .with("MethodName", r.methodName)
                            .with("ServiceRemarks", r.remarks)
                            .with("FieldType", r.fieldType)
                            .with("ValueWordProcessor", "")
                            .with("RightDoctorName", o.provider)
                            .with("PDFURL", ""));
                }
                msg = rows.isEmpty() ? "No result entered for this test" : "";
            }
        }
        Reply reply = rows.isEmpty() ? failed(msg) : new Reply().with("Status", "Success").with("Msg", msg);
        return reply.with("DoctorLabDetails", rows).with("PatientLabDetails", rows);
    }

    /** {"Source","DiagSampleId","ResultId"} → the organism / antibiotic table of that culture result. */
    Reply sensitivityDetails(Request request) {
        List<Reply> rows = new ArrayList<>();
        synchronized (store) {
            Visit v = orderVisit(request.str("DiagSampleId"), null);
            Record.LabOrder o = v == null ? null : order(v, request.str("DiagSampleId"), null);
            if (o != null && o.isReported() && "LIS".equalsIgnoreCase(request.str("Source")) && o.results != null) {
                for (Record.LabResult r : o.results) {
                    if (r.resultId.equals(request.str("ResultId")) && r.sensitivity != null) {
                        for (Record.Sensitivity s : r.sensitivity) {
                            rows.add(new Reply()
                                    .with("OrganismId", s.organismId)
                                    .with("AntibioticId", s.antibioticId)
                                    .with("OrganismName", s.organismName)
                                    .with("AntibioticName", s.antibioticName)
                                    .with("Interpretation", s.interpretation)
                                    .with("MIC", s.mic)
                                    .with("ErrorMessage", "")
                                    .with("Stage", "Final")
                                    .with("Release", "1"));
                        }
                    }
                }
            }
        }
        if (rows.isEmpty()) {
            return failed("No sensitivity for this result").with("SensitivityDetailsarray", rows);
        }
        return new Reply().with("Status", "Success").with("Msg", "").with("SensitivityDetailsarray", rows);
    }

    /** CommonRequest {"HospitalId","EncounterId","RegistrationId","FacilityId"} → that visit's diagnoses. */
    Reply patientDiagnosis(Request request) {
        Visit v = visitOf(request.str("EncounterId"), request.str("RegistrationId"));
        List<Reply> rows = new ArrayList<>();
        if (v != null) {
            for (Record.Diagnosis d : store.record(v.getEncounterId()).getDiagnoses()) {
                rows.add(new Reply()
                        .with("EncodedDate", d.encodedDate)
                        .with("ICDCode", d.icdCode)
                        .with("ICDDescription", d.icdDescription)
                        .with("OnsetDate", d.onsetDate)
                        .with("PrimaryDiagnosis", d.primary ? "true" : "false")
                        .with("Remarks", d.remarks)
                        .with("Status", d.status));
            }
        }
        if (rows.isEmpty()) {
            return failed(v == null ? "No such visit for this patient" : "No diagnosis recorded for this visit")
                    .with("CashesheetSummary", Collections.emptyList());
        }
        Reply group = new Reply()
                .with("Status", "true")
                .with("GroupDate", v.getEncounterDate())
                .with("DiagnosisStatus", "true")
                .with("Diagnosis", rows);
        return new Reply().with("Status", "Success").with("Msg", "")
                .with("CashesheetSummary", Collections.singletonList(group));
    }

    /** CommonRequest {"HospitalId","EncounterId","RegistrationId","FacilityId"} → the medicines prescribed at that visit. */
    Reply getPatientPrescription(Request request) {
        Visit v = visitOf(request.str("EncounterId"), request.str("RegistrationId"));
        List<Reply> groups = new ArrayList<>();
        if (v != null) {
            Reply group = medicineGroup(v, m -> true);
            if (group != null) {
                groups.add(group);
            }
        }
        if (groups.isEmpty()) {
            return failed(v == null ? "No such visit for this patient" : "No prescription for this visit")
                    .with("PatientPrescriptionList", groups);
        }
        return new Reply().with("Status", "Success").with("Msg", "").with("PatientPrescriptionList", groups);
    }

    /** CommonRequest {"HospitalId","EncounterId","RegistrationId","FacilityId"} → the discharge summary of an IP visit. */
    Reply getPatientDischargeSummary(Request request) {
        Visit v = visitOf(request.str("EncounterId"), request.str("RegistrationId"));
        Record.DischargeSummary d = v == null ? null : store.record(v.getEncounterId()).getDischargeSummary();
        if (d == null) {
            return new Reply()
                    .with("Status", "Failed")
                    .with("Msg", v == null ? "No such visit for this patient"
                            : v.getOpip().equals("I") ? "Discharge summary not finalised yet" : "No discharge summary for an OP visit")
                    .with("PatientSummary", "")
                    .with("IsFinalize", "0")
                    .with("FinalizeBy", "")
                    .with("FinalizeDateTime", "");
        }
        return new Reply()
                .with("Status", "Success")
                .with("Msg", "")
                .with("PatientSummary", d.summary)
                .with("IsFinalize", "1")
                .with("FinalizeBy", d.finalizeBy)
                .with("FinalizeDateTime", d.finalizeDateTime);
    }

    /** CommonRequest {"HospitalId","FacilityId","RegistrationId"} → the patient's active medicines, per visit, newest first. */
    Reply patientMedication(Request request) {
        List<Reply> groups = new ArrayList<>();
        for (Visit v : store.visits(request.str("RegistrationId"))) {
            Reply group = medicineGroup(v, m -> m.active);
            if (group != null) {
                groups.add(group);
            }
        }
        if (groups.isEmpty()) {
            return failed("No current medication").with("PatientPrescriptionList", groups);
        }
        return new Reply().with("Status", "Success").with("Msg", "").with("PatientPrescriptionList", groups);
    }

    /** CommonRequest {"HospitalId","FacilityId","RegistrationId"} → the doctors' progress notes, per visit, newest first. */
    Reply doctorProgressNote(Request request) {
        List<Reply> groups = new ArrayList<>();
        for (Visit v : store.visits(request.str("RegistrationId"))) {
            List<Reply> notes = new ArrayList<>();
            for (Record.ProgressNote n : store.record(v.getEncounterId()).getProgressNotes()) {
                notes.add(new Reply()
                        .with("DoctorName", n.doctorName)
                        .with("EncodedDate", n.encodedDate)
                        .with("Enteredby", n.enteredBy)
                        .with("ProgressNote", n.note)
                        .with("Status", "true"));
            }
            if (!notes.isEmpty()) {
                groups.add(new Reply()
                        .with("Status", "true")
                        .with("GroupDate", v.getEncounterDate())
                        .with("ProgressNotesStatus", "true")
                        .with("ProgressNotes", notes));
            }
        }
        if (groups.isEmpty()) {
            return failed("No progress note found").with("CashesheetSummary", groups);
        }
        return new Reply().with("Status", "Success").with("Msg", "").with("CashesheetSummary", groups);
    }

    private Reply medicineGroup(Visit v, Predicate<Record.Medicine> keep) {
        List<Reply> medicines = new ArrayList<>();
        for (Record.Medicine m : store.record(v.getEncounterId()).getPrescription()) {
            if (keep.test(m)) {
                medicines.add(new Reply()
                        .with("ItemName", m.itemName)
                        .with("IndentDate", m.indentDate)
                        .with("PrescriptionDetails", m.prescriptionDetails)
                        .with("IndendBy", v.getDoctorName())
                        .with("Enteredby", m.enteredBy)
                        .with("Instructions", m.instructions)
                        .with("Qty", m.qty)
                        .with("Status", m.active ? "Active" : "Stopped"));
            }
        }
        if (medicines.isEmpty()) {
            return null;
        }
        return new Reply().with("GroupDate", v.getEncounterDate()).with("PatientMedication", medicines);
    }

    /** The encounter, if it belongs to that patient id (RegId = UHID). */
    private Visit visitOf(String encounterId, String uhid) {
        Visit v = store.visit(encounterId);
        return v != null && v.getUhid().equals(uhid) ? v : null;
    }

    /** The visit holding the lab sample, if any (and if it belongs to that patient when uhid is given). */
    private Visit orderVisit(String diagSampleId, String uhid) {
        for (Patient p : store.patients()) {
            for (Visit v : store.visits(p.getUhid())) {
                if ((uhid == null || v.getUhid().equals(uhid)) && order(v, diagSampleId, null) != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private Record.LabOrder order(Visit v, String diagSampleId, String serviceId) {
        for (Record.LabOrder o : store.record(v.getEncounterId()).getLabs()) {
            if (o.diagSampleId.equals(diagSampleId) && (serviceId == null || o.serviceId.equals(serviceId))) {
                return o;
            }
        }
        return null;
    }

    /** "13.5 g% 13.0 - 17.0": value, unit and range, the form the app splits on spaces; a culture is its text. */
    private static String resultText(Record.LabResult r) {
        if (r.unit == null || r.unit.isEmpty()) {
            return r.value;
        }
        return r.value + " " + r.unit + " " + r.rangeLow + " - " + r.rangeHigh;
    }

    private static boolean abnormal(Record.LabResult r) {
        try {
            double value = Double.parseDouble(r.value);
            return value < Double.parseDouble(r.rangeLow) || value > Double.parseDouble(r.rangeHigh);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** kg / m², one decimal; "" without both measures. */
    static String bmi(String heightCm, String weightKg) {
        try {
            double m = Double.parseDouble(heightCm) / 100;
            return String.format(Locale.ROOT, "%.1f", Double.parseDouble(weightKg) / (m * m));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Body surface area in m² (Mosteller), two decimals; "" without both measures. */
    static String bsa(String heightCm, String weightKg) {
        try {
            return String.format(Locale.ROOT, "%.2f", Math.sqrt(Double.parseDouble(heightCm) * Double.parseDouble(weightKg) / 3600));
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static long number(String digits) {
        return Long.parseLong(digits);
    }

    private static Reply failed(String msg) {
        return new Reply().with("Status", "Failed").with("Msg", msg);
    }
}
