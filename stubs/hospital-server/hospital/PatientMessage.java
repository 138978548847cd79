// Stand-in for the hospital's web API used by the tests: a message the hospital sent a patient (a notification).
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

public class PatientMessage {

    private String id;
    private String uhid;
    private String title;
    private String message;
    /** dd-MM-yyyy */
    private String date;

    public String getId() {
        return id;
    }

    public String getUhid() {
        return uhid;
    }

    public String getTitle() {
        return Patient.nz(title);
    }

    public String getMessage() {
        return Patient.nz(message);
    }

    public String getDate() {
        return Patient.nz(date);
    }

    void check() {
        if (id == null || !id.matches("\\d+") || uhid == null) {
            throw new IllegalStateException("patient message " + id + ": numeric id and uhid needed");
        }
    }
}
