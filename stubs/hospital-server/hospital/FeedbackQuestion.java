// Stand-in for the hospital's web API used by the tests: one rated item (sub-department) of the feedback questionnaire.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

public class FeedbackQuestion {

    private String subDepartmentId;
    private String subDepartment;

    public String getSubDepartmentId() {
        return subDepartmentId;
    }

    public String getSubDepartment() {
        return Patient.nz(subDepartment);
    }

    void check() {
        if (subDepartmentId == null || !subDepartmentId.matches("\\d+")) {
            throw new IllegalStateException("feedback item " + subDepartment + ": numeric id needed");
        }
    }
}
