// Stand-in for the hospital's web API used by the tests: the in-memory state, seeded from hospital-data.json.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Store {

    static final String RESOURCE = "/hospital-data.json";
    static final String FILE = "stubs/hospital-server/hospital-data.json";

    private static class Seed {
        List<Facility> facilities;
        List<Patient> patients;
        List<Visit> visits;
    }

    private final List<Facility> facilities = new ArrayList<>();
    private final List<Patient> patients = new ArrayList<>();
    private final List<Visit> visits = new ArrayList<>();

    /** A fresh store from the data file (class-path resource, else the file below the working directory). */
    public static Store load() {
        try (Reader reader = openData()) {
            Seed seed = new Gson().fromJson(reader, Seed.class);
            Store store = new Store();
            if (seed.facilities != null) {
                for (Facility f : seed.facilities) {
                    f.check();
                    store.facilities.add(f);
                }
            }
            if (seed.patients != null) {
                for (Patient p : seed.patients) {
                    p.check();
                    if (store.patient(p.getUhid()) != null) {
                        throw new IllegalStateException("duplicate UHID " + p.getUhid());
                    }
                    store.patients.add(p);
                }
            }
            if (seed.visits != null) {
                for (Visit v : seed.visits) {
                    v.check();
                    if (store.patient(v.getUhid()) == null) {
                        throw new IllegalStateException("visit " + v.getEncounterId() + " of unknown UHID " + v.getUhid());
                    }
                    store.visits.add(v);
                }
            }
            return store;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the hospital data file", e);
        }
    }

    private static Reader openData() throws IOException {
        InputStream in = Store.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            Path path = Paths.get(FILE);
            if (!Files.exists(path)) {
                throw new IOException(RESOURCE + " is not on the class path and " + path.toAbsolutePath() + " is missing");
            }
            in = Files.newInputStream(path);
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    public synchronized Facility facility(String hospitalLocationId, String facilityId) {
        for (Facility f : facilities) {
            if (f.getHospitalLocationId().equals(hospitalLocationId) && f.getFacilityId().equals(facilityId)) {
                return f;
            }
        }
        return null;
    }

    public synchronized List<Patient> patients() {
        return new ArrayList<>(patients);
    }

    public synchronized Patient patient(String uhid) {
        for (Patient p : patients) {
            if (p.getUhid().equals(uhid)) {
                return p;
            }
        }
        return null;
    }

    /** Everyone registered on this mobile number (family members share one), in data-file order. */
    public synchronized List<Patient> patientsByMobile(String mobile) {
        List<Patient> list = new ArrayList<>();
        for (Patient p : patients) {
            if (p.getMobile().equals(mobile)) {
                list.add(p);
            }
        }
        return list;
    }

    /** The patient's visits, newest first. */
    public synchronized List<Visit> visits(String uhid) {
        List<Visit> list = new ArrayList<>();
        for (Visit v : visits) {
            if (v.getUhid().equals(uhid)) {
                list.add(v);
            }
        }
        list.sort((a, b) -> b.getEncounterLocalDate().compareTo(a.getEncounterLocalDate()));
        return list;
    }

    public synchronized Visit visit(String encounterId) {
        for (Visit v : visits) {
            if (v.getEncounterId().equals(encounterId)) {
                return v;
            }
        }
        return null;
    }

    private static class FeedbackSeed {
        List<FeedbackDepartment> feedbackDepartments;
    }

    private List<FeedbackDepartment> feedbackDepartments;
    private final List<FeedbackAnswer> feedbackAnswers = new ArrayList<>();
    private final List<WriteUsRequest> writeUsRequests = new ArrayList<>();

    /** The feedback questionnaire (departments and their rated items), read from the data file on first use. */
    public synchronized List<FeedbackDepartment> feedbackDepartments() {
        if (feedbackDepartments == null) {
            try (Reader reader = openData()) {
                FeedbackSeed seed = new Gson().fromJson(reader, FeedbackSeed.class);
                List<FeedbackDepartment> list = new ArrayList<>();
                if (seed.feedbackDepartments != null) {
                    for (FeedbackDepartment d : seed.feedbackDepartments) {
                        d.check();
                        list.add(d);
                    }
                }
                feedbackDepartments = list;
            } catch (IOException e) {
                throw new IllegalStateException("cannot read the hospital data file", e);
            }
        }
        return new ArrayList<>(feedbackDepartments);
    }

    /** The stored rating of one questionnaire item for one visit, or null. */
    public synchronized FeedbackAnswer feedbackAnswer(String encounterId, String subDepartmentId) {
        for (FeedbackAnswer a : feedbackAnswers) {
            if (a.getEncounterId().equals(encounterId) && a.getSubDepartmentId().equals(subDepartmentId)) {
                return a;
            }
        }
        return null;
    }

    public synchronized void addFeedbackAnswer(FeedbackAnswer answer) {
        feedbackAnswers.add(answer);
    }

    public synchronized List<WriteUsRequest> writeUsRequests() {
        return new ArrayList<>(writeUsRequests);
    }

    public synchronized void addWriteUsRequest(WriteUsRequest request) {
        writeUsRequests.add(request);
    }
}
