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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    static final String RESOURCE = "/hospital-data.json";
    static final String FILE = "stubs/hospital-server/hospital-data.json";

    private static class Seed {
        List<Facility> facilities;
        List<Patient> patients;
        List<Visit> visits;
        Map<String, Record> records;
        List<DoctorProfile> doctorProfiles;
        List<AppRelease> appReleases;
        java.util.Map<String, String> patientPins;
        List<Admission> admissions;
        List<FeedbackDepartment> feedbackDepartments;
        List<Specialisation> specialisations;
        List<Doctor> doctors;
        List<ConsultationDiscount> consultationDiscounts;
        List<Appointment> appointments;
        List<PatientMessage> patientMessages;
    }

    private final List<Facility> facilities = new ArrayList<>();
    private final List<Patient> patients = new ArrayList<>();
    private final List<Visit> visits = new ArrayList<>();
    private final Map<String, Record> records = new HashMap<>();
    private final List<DoctorProfile> doctorProfiles = new ArrayList<>();
    private final List<AppRelease> appReleases = new ArrayList<>();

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
            if (seed.records != null) {
                store.addRecords(seed.records);
            }
            if (seed.doctorProfiles != null) {
                for (DoctorProfile d : seed.doctorProfiles) {
                    d.check();
                    store.doctorProfiles.add(d);
                }
            }
            if (seed.appReleases != null) {
                for (AppRelease r : seed.appReleases) {
                    r.check();
                    store.appReleases.add(r);
                }
            }
            store.loadAccountSeed(seed.patientPins, seed.admissions);
            store.loadAppointmentSeed(seed);
            if (seed.feedbackDepartments != null) {
                for (FeedbackDepartment d : seed.feedbackDepartments) {
                    d.check();
                    store.feedbackDepartments.add(d);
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

    /** The name of the patient's facility, "" when it is not in the data. */
    public synchronized String hospitalName(Patient p) {
        Facility f = facility(p.getHospitalId(), p.getFacilityId());
        return f == null ? "" : f.getFacilityName();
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

    private void addRecords(Map<String, Record> seeded) {
        for (Map.Entry<String, Record> e : seeded.entrySet()) {
            if (visit(e.getKey()) == null) {
                throw new IllegalStateException("record of unknown encounter " + e.getKey());
            }
            records.put(e.getKey(), e.getValue());
        }
    }

    /** The clinical record of an encounter; an empty one when nothing was recorded. */
    public synchronized Record record(String encounterId) {
        Record r = records.get(encounterId);
        return r == null ? new Record() : r;
    }

    /** The doctor's website profile by the WebProfileId the doctor lists carry. */
    public synchronized DoctorProfile doctorProfile(String webProfileId) {
        for (DoctorProfile d : doctorProfiles) {
            if (d.getWebProfileId().equals(webProfileId)) {
                return d;
            }
        }
        return null;
    }

    /** The current release of that app, which the update check compares with. */
    public synchronized AppRelease appRelease(String packageName) {
        for (AppRelease r : appReleases) {
            if (r.getPackageName().equals(packageName)) {
                return r;
            }
        }
        return null;
    }

    private final List<Admission> admissions = new ArrayList<>();
    /** Registration OTPs by mobile number, until used. */
    private final java.util.Map<String, String> registrationOtps = new java.util.HashMap<>();

    private void loadAccountSeed(java.util.Map<String, String> patientPins, List<Admission> seedAdmissions) {
        if (patientPins != null) {
            for (java.util.Map.Entry<String, String> e : patientPins.entrySet()) {
                if (patient(e.getKey()) == null || !e.getValue().matches("\\d{4}")) {
                    throw new IllegalStateException("PIN of unknown UHID " + e.getKey() + " or not 4 digits");
                }
                patient(e.getKey()).setPin(e.getValue());
            }
        }
        if (seedAdmissions != null) {
            for (Admission a : seedAdmissions) {
                a.check();
                if (patient(a.getUhid()) == null) {
                    throw new IllegalStateException("admission " + a.getEncounterId() + " of unknown UHID " + a.getUhid());
                }
                admissions.add(a);
            }
        }
    }

    /** Adds a newly registered patient. */
    public synchronized void add(Patient p) {
        p.check();
        if (patient(p.getUhid()) != null) {
            throw new IllegalStateException("duplicate UHID " + p.getUhid());
        }
        patients.add(p);
    }

    /** One above the highest UHID so far. */
    public synchronized String nextUhid() {
        long max = 0;
        for (Patient p : patients) {
            max = Math.max(max, Long.parseLong(p.getUhid()));
        }
        return String.valueOf(max + 1);
    }

    /** One above the highest encounter id of any patient, visit or admission. */
    public synchronized String nextEncounterId() {
        long max = 0;
        for (Patient p : patients) {
            max = Math.max(max, Long.parseLong(p.getEncounterId()));
        }
        for (Visit v : visits) {
            max = Math.max(max, Long.parseLong(v.getEncounterId()));
        }
        for (Admission a : admissions) {
            max = Math.max(max, Long.parseLong(a.getEncounterId()));
        }
        return String.valueOf(max + 1);
    }

    public synchronized Admission admission(String encounterId) {
        for (Admission a : admissions) {
            if (a.getEncounterId().equals(encounterId)) {
                return a;
            }
        }
        return null;
    }

    public synchronized void setRegistrationOtp(String mobile, String otp) {
        registrationOtps.put(mobile, otp);
    }

    /** The OTP last sent to this mobile for registering, null when none is pending. */
    public synchronized String registrationOtp(String mobile) {
        return registrationOtps.get(mobile);
    }

    /** True when the OTP is the one pending for this mobile; a matching OTP is used up. */
    public synchronized boolean useRegistrationOtp(String mobile, String otp) {
        if (otp == null || otp.isEmpty() || !otp.equals(registrationOtps.get(mobile))) {
            return false;
        }
        registrationOtps.remove(mobile);
        return true;
    }

    private final List<FeedbackDepartment> feedbackDepartments = new ArrayList<>();
    private final List<FeedbackAnswer> feedbackAnswers = new ArrayList<>();
    private final List<WriteUsRequest> writeUsRequests = new ArrayList<>();

    /** The feedback questionnaire (departments and their rated items). */
    public synchronized List<FeedbackDepartment> feedbackDepartments() {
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

    // Appointments: specialisations, doctors, discounts, appointments and patient messages.

    private final List<Specialisation> specialisations = new ArrayList<>();
    private final List<Doctor> doctors = new ArrayList<>();
    private final List<ConsultationDiscount> consultationDiscounts = new ArrayList<>();
    private final List<Appointment> appointments = new ArrayList<>();
    private final List<PatientMessage> patientMessages = new ArrayList<>();
    private int lastAppointmentId;

    private void loadAppointmentSeed(Seed seed) {
        if (seed.specialisations != null) {
            for (Specialisation s : seed.specialisations) {
                s.check();
                specialisations.add(s);
            }
        }
        if (seed.doctors != null) {
            for (Doctor d : seed.doctors) {
                d.check();
                if (doctor(d.getId()) != null || specialisation(d.getSpecialisationId()) == null) {
                    throw new IllegalStateException("doctor " + d.getId() + ": duplicate or unknown specialisation");
                }
                doctors.add(d);
            }
        }
        if (seed.consultationDiscounts != null) {
            for (ConsultationDiscount c : seed.consultationDiscounts) {
                c.check();
                consultationDiscounts.add(c);
            }
        }
        if (seed.appointments != null) {
            for (Appointment a : seed.appointments) {
                a.check();
                if (patient(a.getUhid()) == null || doctor(a.getDoctorId()) == null) {
                    throw new IllegalStateException("appointment " + a.getAppointmentId() + ": unknown patient or doctor");
                }
                appointments.add(a);
                lastAppointmentId = Math.max(lastAppointmentId, Integer.parseInt(a.getAppointmentId()));
            }
        }
        if (seed.patientMessages != null) {
            for (PatientMessage m : seed.patientMessages) {
                m.check();
                patientMessages.add(m);
            }
        }
    }

    public synchronized List<Specialisation> specialisations() {
        return new ArrayList<>(specialisations);
    }

    public synchronized Specialisation specialisation(String id) {
        for (Specialisation s : specialisations) {
            if (s.getId().equals(id)) {
                return s;
            }
        }
        return null;
    }

    public synchronized List<Doctor> doctors() {
        return new ArrayList<>(doctors);
    }

    public synchronized Doctor doctor(String id) {
        for (Doctor d : doctors) {
            if (d.getId().equals(id)) {
                return d;
            }
        }
        return null;
    }

    public synchronized ConsultationDiscount consultationDiscount(String hospitalLocationId, String facilityId) {
        for (ConsultationDiscount c : consultationDiscounts) {
            if (c.getHospitalLocationId().equals(hospitalLocationId) && c.getFacilityId().equals(facilityId)) {
                return c;
            }
        }
        return null;
    }

    /** Every appointment ever booked, cancelled ones too, in booking order. */
    public synchronized List<Appointment> appointments() {
        return new ArrayList<>(appointments);
    }

    public synchronized Appointment appointment(String appointmentId) {
        for (Appointment a : appointments) {
            if (a.getAppointmentId().equals(appointmentId)) {
                return a;
            }
        }
        return null;
    }

    /** The not-cancelled appointment holding that doctor's slot, or null when the slot is free. */
    public synchronized Appointment appointmentInSlot(String doctorId, java.time.LocalDate date, String fromTime) {
        for (Appointment a : appointments) {
            if (!a.isCancelled() && a.getDoctorId().equals(doctorId) && a.getDate().equals(date)
                    && a.getFromTime().equals(fromTime)) {
                return a;
            }
        }
        return null;
    }

    /** Stores a new appointment with the next id. */
    public synchronized Appointment addAppointment(String uhid, Doctor doctor, java.time.LocalDate date,
                                                   java.time.LocalTime from, String amount) {
        Appointment a = new Appointment(String.valueOf(++lastAppointmentId), uhid, doctor, date, from, amount);
        appointments.add(a);
        return a;
    }

    public synchronized List<PatientMessage> patientMessages(String uhid) {
        List<PatientMessage> list = new ArrayList<>();
        for (PatientMessage m : patientMessages) {
            if (m.getUhid().equals(uhid)) {
                list.add(m);
            }
        }
        return list;
    }
}
