// Stand-in for the hospital's web API used by the tests: visits with their feedback flag, the feedback
// questionnaire and the patient's ratings, and Write Us call-back requests.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FeedbackCalls {

    /** Call-back days the Write Us screen offers: today and the next ten days. */
    static final int CALL_BACK_DAYS = 10;

    private final Store store;

    public FeedbackCalls(Store store) {
        this.store = store;
    }

    void addTo(Map<String, Endpoint> routes) {
        routes.put("LastVisit", this::lastVisit);
        routes.put("GetPatientFeedback", this::getPatientFeedback);
        routes.put("SavePatientFeedback", this::savePatientFeedback);
        routes.put("SaveWriteUs", this::saveWriteUs);
    }

    /** {"RegistrationId"} → the patient's visits, newest first, each with IsFeedbackGiven "0" or "1". */
    Reply lastVisit(Request request) {
        String id = request.str("RegistrationId");
        Patient p = store.patient(id);
        if (p == null) {
            return new Reply()
                    .with("Status", "Fail")
                    .with("Msg", "No patient with registration id " + id)
                    .with("LastVisit", Collections.emptyList());
        }
        List<Reply> list = new ArrayList<>();
        for (Visit v : store.visits(p.getUhid())) {
            list.add(v.summaryRow(p, store.hospitalName(p)));
        }
        return new Reply()
                .with("Status", "Success")
                .with("Msg", list.isEmpty() ? "No visits yet" : list.size() + " visits")
                .with("LastVisit", list);
    }

    /** {"EncounterId","RegistrationId"} → the questionnaire by department with this visit's stored ratings ("0" if none). */
    Reply getPatientFeedback(Request request) {
        String id = request.str("RegistrationId");
        String encounterId = request.str("EncounterId");
        String refusal = visitRefusal(id, encounterId);
        if (refusal != null) {
            return new Reply()
                    .with("Status", "Fail")
                    .with("Message", refusal)
                    .with("PatientFeebackModel", Collections.emptyList());
        }
        List<Reply> departments = new ArrayList<>();
        for (FeedbackDepartment d : store.feedbackDepartments()) {
            List<Reply> items = new ArrayList<>();
            for (FeedbackQuestion q : d.getQuestions()) {
                FeedbackAnswer a = store.feedbackAnswer(encounterId, q.getSubDepartmentId());
                items.add(new Reply()
                        .with("SubDepartmentId", q.getSubDepartmentId())
                        .with("DepartmentId", d.getDepartmentId())
                        .with("SubDepartment", q.getSubDepartment())
                        .with("Rating", a == null ? "0" : a.getRating())
                        .with("RegistrationId", id));
            }
            departments.add(new Reply()
                    .with("DepartmentName", d.getDepartmentName())
                    .with("PatientFeebackModel", items));
        }
        return new Reply()
                .with("Status", "Success")
                .with("Message", "")
                .with("PatientFeebackModel", departments);
    }

    /**
     * A JSON array of {"RegistrationId","DepartmentId","SubDepartmentId","Rating","EncounterId","Feedback",...}:
     * every element is checked first, then each rating is stored (replacing an earlier one of the same item)
     * with the remarks, and the visit is marked as feedback given.
     */
    Reply savePatientFeedback(Request request) {
        JsonArray array;
        try {
            JsonElement body = JsonParser.parseString(request.body());
            array = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            array = new JsonArray();
        }
        if (array.size() == 0) {
            return fail("No rating received");
        }
        synchronized (store) {
            for (JsonElement e : array) {
                JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String refusal = visitRefusal(str(o, "RegistrationId"), str(o, "EncounterId"));
                if (refusal == null) {
                    refusal = itemRefusal(str(o, "DepartmentId"), str(o, "SubDepartmentId"));
                }
                if (refusal == null && !str(o, "Rating").matches("[1-5]")) {
                    refusal = "Please rate from 1 to 5 stars";
                }
                if (refusal != null) {
                    return fail(refusal);
                }
            }
            Visit visit = null;
            for (JsonElement e : array) {
                JsonObject o = e.getAsJsonObject();
                visit = store.visit(str(o, "EncounterId"));
                FeedbackAnswer a = store.feedbackAnswer(visit.getEncounterId(), str(o, "SubDepartmentId"));
                if (a == null) {
                    a = new FeedbackAnswer(visit.getUhid(), visit.getEncounterId(), str(o, "DepartmentId"),
                            str(o, "SubDepartmentId"));
                    store.addFeedbackAnswer(a);
                }
                a.setRating(str(o, "Rating"));
                a.setRemarks(str(o, "Feedback"));
                visit.setFeedbackGiven(true);
            }
            return new Reply()
                    .with("Status", "Success")
                    .with("Message", "Feedback saved for visit " + visit.getEncounterId());
        }
    }

    /**
     * {"RegistrationNo","PatientName","MobileNo","Email","callBackDate" (yyyy-MM-dd),"CallBacktime","Remark",
     * "EncounterNo"} → stores the call-back request.
     */
    Reply saveWriteUs(Request request) {
        String id = request.str("RegistrationNo");
        Patient p = store.patient(id);
        if (p == null) {
            return fail("No patient with registration number " + id);
        }
        String email = request.str("Email");
        if (email.isEmpty()) {
            return fail("Please enter the e-mail id");
        }
        LocalDate today = LocalDate.now();
        LocalDate date;
        try {
            date = LocalDate.parse(request.str("callBackDate"));
        } catch (DateTimeParseException e) {
            return fail("Please select the call-back date");
        }
        if (date.isBefore(today) || date.isAfter(today.plusDays(CALL_BACK_DAYS))) {
            return fail("The call-back date must be from today to " + CALL_BACK_DAYS + " days ahead");
        }
        String time = request.str("CallBacktime");
        if (!time.matches("\\d{1,2}-\\d{1,2}")) {
            return fail("Please select the call-back time");
        }
        String remark = request.str("Remark");
        if (remark.isEmpty()) {
            return fail("Please enter the remark");
        }
        WriteUsRequest saved;
        synchronized (store) {
            saved = new WriteUsRequest(String.valueOf(store.writeUsRequests().size() + 1), p.getUhid(),
                    request.str("MobileNo"), email, date, time, remark, request.str("EncounterNo"));
            store.addWriteUsRequest(saved);
        }
        return new Reply()
                .with("Status", "Success")
                .with("Message", "Request " + saved.getRequestId() + " noted: we will call you on "
                        + date.format(Patient.DOB_FORMAT) + " between " + time + " hrs");
    }

    /** Why this patient cannot rate this visit, or null. */
    private String visitRefusal(String registrationId, String encounterId) {
        Patient p = store.patient(registrationId);
        if (p == null) {
            return "No patient with registration id " + registrationId;
        }
        Visit v = store.visit(encounterId);
        if (v == null || !v.getUhid().equals(p.getUhid())) {
            return "No visit " + encounterId + " of this patient";
        }
        return null;
    }

    private String itemRefusal(String departmentId, String subDepartmentId) {
        for (FeedbackDepartment d : store.feedbackDepartments()) {
            for (FeedbackQuestion q : d.getQuestions()) {
                if (q.getSubDepartmentId().equals(subDepartmentId)) {
                    return d.getDepartmentId().equals(departmentId) ? null
                            : "Item " + subDepartmentId + " is not in department " + departmentId;
                }
            }
        }
        return "No feedback item " + subDepartmentId;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
    }

    private static Reply fail(String message) {
        return new Reply()
                .with("Status", "Fail")
                .with("Message", message);
    }
}
