// Stand-in for the hospital's web API used by the tests: a doctor's page on the hospital website (doctor-details.php).
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

public class DoctorProfile {

    /** The WebProfileId the doctor lists carry. */
    private String webProfileId;
    private String doctorId;
    private String prefix;
    private String firstName;
    private String lastName;
    private String department;
    private String designation;
    private String qualification;
    private String specialInterest;
    private String previousExperience;
    private String honoursAwards;
    private String membership;
    /** File name of the photo under the website's doctor photo folder. */
    private String photo;

    public String getWebProfileId() {
        return webProfileId;
    }

    public String getDoctorId() {
        return Patient.nz(doctorId);
    }

    public String getPrefix() {
        return Patient.nz(prefix);
    }

    public String getFirstName() {
        return Patient.nz(firstName);
    }

    public String getLastName() {
        return Patient.nz(lastName);
    }

    public String getDepartment() {
        return Patient.nz(department);
    }

    public String getDesignation() {
        return Patient.nz(designation);
    }

    public String getQualification() {
        return Patient.nz(qualification);
    }

    public String getSpecialInterest() {
        return Patient.nz(specialInterest);
    }

    public String getPreviousExperience() {
        return Patient.nz(previousExperience);
    }

    public String getHonoursAwards() {
        return Patient.nz(honoursAwards);
    }

    public String getMembership() {
        return Patient.nz(membership);
    }

    public String getPhoto() {
        return Patient.nz(photo);
    }

    void check() {
        for (String v : new String[]{webProfileId, doctorId, prefix, firstName, lastName, department, designation,
                qualification, specialInterest, previousExperience, honoursAwards, membership, photo}) {
            if (v != null && (v.contains("/") || v.contains("[") || v.contains("]"))) {
                throw new IllegalStateException("doctor profile " + webProfileId + ": \"/\", \"[\" or \"]\" in value " + v);
            }
        }
        if (webProfileId == null || !webProfileId.matches("\\d+") || !getDoctorId().matches("\\d+")) {
            throw new IllegalStateException("doctor profile " + webProfileId + ": ids must be numeric");
        }
    }
}
