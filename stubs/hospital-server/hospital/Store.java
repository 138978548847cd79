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
        List<Specialisation> specialisations;
        List<Doctor> doctors;
        List<ConsultationDiscount> consultationDiscounts;
        List<Appointment> appointments;
        List<PatientMessage> patientMessages;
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
            store.loadAppointmentSeed(seed);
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
