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
