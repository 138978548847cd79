// Stand-in for the hospital's web API used by the tests: one facility's setup (payment notes, links).
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

public class Facility {

    private String hospitalLocationId;
    private String facilityId;
    private String facilityName;
    private String payNowNote;
    private String payOnArrivalNote;
    private String lowerNote;
    private String termConditionUrl;
    private String doctorProfileURL;
    private String disclaimer;

    public String getHospitalLocationId() {
        return Patient.nz(hospitalLocationId);
    }

    public String getFacilityId() {
        return Patient.nz(facilityId);
    }

    public String getFacilityName() {
        return Patient.nz(facilityName);
    }

    public String getPayNowNote() {
        return Patient.nz(payNowNote);
    }

    public String getPayOnArrivalNote() {
        return Patient.nz(payOnArrivalNote);
    }

    public String getLowerNote() {
        return Patient.nz(lowerNote);
    }

    public String getTermConditionUrl() {
        return Patient.nz(termConditionUrl);
    }

    public String getDoctorProfileURL() {
        return Patient.nz(doctorProfileURL);
    }

    public String getDisclaimer() {
        return Patient.nz(disclaimer);
    }

    void check() {
        if (getPayNowNote().split("###").length < 4 || getPayOnArrivalNote().split("###").length < 2
                || getLowerNote().split("###").length < 3) {
            throw new IllegalStateException("facility " + facilityId + ": too few \"###\" parts in the notes");
        }
    }
}
