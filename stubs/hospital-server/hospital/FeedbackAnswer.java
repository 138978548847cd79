// Stand-in for the hospital's web API used by the tests: a patient's rating of one questionnaire item for one visit.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

public class FeedbackAnswer {

    private final String uhid;
    private final String encounterId;
    private final String departmentId;
    private final String subDepartmentId;
    private String rating;
    private String remarks;

    public FeedbackAnswer(String uhid, String encounterId, String departmentId, String subDepartmentId) {
        this.uhid = uhid;
        this.encounterId = encounterId;
        this.departmentId = departmentId;
        this.subDepartmentId = subDepartmentId;
    }

    public String getUhid() {
        return uhid;
    }

    public String getEncounterId() {
        return encounterId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getSubDepartmentId() {
        return subDepartmentId;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
