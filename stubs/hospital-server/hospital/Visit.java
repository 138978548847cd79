// Stand-in for the hospital's web API used by the tests: one encounter (OP or IP visit) of a patient.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import java.time.LocalDate;

public class Visit {

    private String encounterId;
    private String encounterNo;
    private String uhid;
    /** "O" or "I". */
    private String opip;
    /** dd-MM-yyyy */
    private String encounterDate;
    /** HH:mm */
    private String encounterTime;
    /** dd-MM-yyyy, IP visits only. */
    private String dischargeDate;
    private String doctorId;
    private String doctorName;
    private String specialization;
    private boolean feedbackGiven;

    public String getEncounterId() {
        return encounterId;
    }

    public String getEncounterNo() {
        return Patient.nz(encounterNo);
    }

    public String getUhid() {
        return uhid;
    }

    public String getOpip() {
        return Patient.nz(opip);
    }

    public String getEncounterDate() {
        return Patient.nz(encounterDate);
    }

    public LocalDate getEncounterLocalDate() {
        return LocalDate.parse(encounterDate, Patient.DOB_FORMAT);
    }

    public String getEncounterTime() {
        return Patient.nz(encounterTime);
    }

    public String getDischargeDate() {
        return Patient.nz(dischargeDate);
    }

    public String getDoctorId() {
        return Patient.nz(doctorId);
    }

    public String getDoctorName() {
        return Patient.nz(doctorName);
    }

    public String getSpecialization() {
        return Patient.nz(specialization);
    }

    public boolean isFeedbackGiven() {
        return feedbackGiven;
    }

    public void setFeedbackGiven(boolean feedbackGiven) {
        this.feedbackGiven = feedbackGiven;
    }

    /** A dd-MM-yyyy date of the data file. */
    static LocalDate date(String ddMMyyyy) {
        return LocalDate.parse(ddMMyyyy, Patient.DOB_FORMAT);
    }

    /** This visit as one row of a visit list (GetInvestigationVisit, GetVitalVisit, GetDiagnosisVisit). */
    public Reply summaryRow(Patient p, String hospitalName) {
        return new Reply()
                .with("DischargeDate", getDischargeDate())
                .with("DoctorId", getDoctorId())
                .with("DoctorName", getDoctorName())
                .with("EncounterDate", getEncounterDate())
                .with("EncounterId", encounterId)
                .with("EncounterNo", getEncounterNo())
                .with("FacilityID", p.getFacilityId())
                .with("FirstName", p.getFirstName())
                .with("OPIP", getOpip())
                .with("PI", "")
                .with("HospitalId", p.getHospitalId())
                .with("HospitalName", hospitalName)
                .with("MobileNo", p.getMobile())
                .with("Name", p.getPatientName())
                .with("RegNo", p.getUhid())
                .with("RegistrationId", p.getUhid())
                .with("EncDate", getEncounterDate())
                .with("EncTime", getEncounterTime())
                .with("UHID_MSG", p.getUhidMessage())
                .with("Specialization", getSpecialization())
                .with("VisitType", getOpip())
                .with("IsDoxper", "0")
                .with("IsFeedbackGiven", feedbackGiven ? "1" : "0")
                .with("RegistrationNo", p.getUhid());
    }

    void check() {
        for (String v : new String[]{encounterId, encounterNo, uhid, opip, encounterDate, encounterTime, dischargeDate,
                doctorId, doctorName, specialization}) {
            if (v != null && v.contains("/")) {
                throw new IllegalStateException("visit " + encounterId + ": \"/\" in value " + v);
            }
        }
        if (encounterId == null || !encounterId.matches("\\d+") || !"O".equals(opip) && !"I".equals(opip)) {
            throw new IllegalStateException("visit " + encounterId + ": numeric id and OPIP O or I needed");
        }
        getEncounterLocalDate();
    }
}
