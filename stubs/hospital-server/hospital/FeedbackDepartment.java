// Stand-in for the hospital's web API used by the tests: one department of the feedback questionnaire.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDepartment {

    private String departmentId;
    private String departmentName;
    private List<FeedbackQuestion> questions;

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return Patient.nz(departmentName);
    }

    public List<FeedbackQuestion> getQuestions() {
        return questions == null ? new ArrayList<>() : questions;
    }

    void check() {
        if (departmentId == null || !departmentId.matches("\\d+")) {
            throw new IllegalStateException("feedback department " + departmentName + ": numeric id needed");
        }
        for (FeedbackQuestion q : getQuestions()) {
            q.check();
        }
    }
}
