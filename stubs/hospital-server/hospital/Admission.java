// Stand-in for the hospital's web API used by the tests: an in-patient admission, looked up by the kiosk by encounter.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

public class Admission {

    private String encounterId;
    private String uhid;
    private String hospitalLocationId;
    private String facilityId;
    /** dd-MM-yyyy */
    private String admissionDate;
    private String bedId;
    private String bedNo;
    private String doctorName;
    private String companyType;

    public String getEncounterId() {
        return encounterId;
    }

    public String getUhid() {
        return uhid;
    }

    public String getHospitalLocationId() {
        return Patient.nz(hospitalLocationId);
    }

    public String getFacilityId() {
        return Patient.nz(facilityId);
    }

    public String getAdmissionDate() {
        return Patient.nz(admissionDate);
    }

    public String getBedId() {
        return Patient.nz(bedId);
    }

    public String getBedNo() {
        return Patient.nz(bedNo);
    }

    public String getDoctorName() {
        return Patient.nz(doctorName);
    }

    public String getCompanyType() {
        return Patient.nz(companyType);
    }

    void check() {
        for (String v : new String[]{encounterId, uhid, hospitalLocationId, facilityId, admissionDate, bedId, bedNo,
                doctorName, companyType}) {
            if (v != null && v.contains("/")) {
                throw new IllegalStateException("admission " + encounterId + ": \"/\" in value " + v);
            }
        }
        if (encounterId == null || !encounterId.matches("\\d+")) {
            throw new IllegalStateException("admission " + encounterId + ": numeric encounter id needed");
        }
        java.time.LocalDate.parse(admissionDate, Patient.DOB_FORMAT);
    }
}
