// Stand-in for the hospital's web API used by the tests: one doctor, with fee and weekly working hours.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

public class Doctor {

    /** One block of a week: e.g. days "MON WED FRI", from "14:00" to "18:00". */
    public static class WorkingHours {
        private String days;
        private String from;
        private String to;

        boolean covers(DayOfWeek day) {
            for (String d : Patient.nz(days).trim().split("\\s+")) {
                if (!d.isEmpty() && day.name().startsWith(d.toUpperCase())) {
                    return true;
                }
            }
            return false;
        }
    }

    private String id;
    private String name;
    private String specialisationId;
    private String designation;
    private String education;
    private String imagePath;
    private String webProfileId;
    private String facilityId;
    private String hospitalLocationId;
    /** Consultation fee in rupees. */
    private String fee;
    private int slotMinutes;
    private List<WorkingHours> workingHours;

    public String getId() {
        return id;
    }

    public String getName() {
        return Patient.nz(name);
    }

    public String getSpecialisationId() {
        return Patient.nz(specialisationId);
    }

    /** Lines separated by "$". */
    public String getDesignation() {
        return Patient.nz(designation);
    }

    public String getEducation() {
        return Patient.nz(education);
    }

    public String getImagePath() {
        return Patient.nz(imagePath);
    }

    public String getWebProfileId() {
        return Patient.nz(webProfileId);
    }

    public String getFacilityId() {
        return Patient.nz(facilityId);
    }

    public String getHospitalLocationId() {
        return Patient.nz(hospitalLocationId);
    }

    public String getFee() {
        return Patient.nz(fee);
    }

    public int getSlotMinutes() {
        return slotMinutes;
    }

    /** Start times of the doctor's slots on that day, in order; empty on a day off. */
    public List<LocalTime> slotsOn(LocalDate date) {
        List<LocalTime> slots = new ArrayList<>();
        if (workingHours == null) {
            return slots;
        }
        for (WorkingHours h : workingHours) {
            if (h.covers(date.getDayOfWeek())) {
                LocalTime end = LocalTime.parse(h.to);
                for (LocalTime t = LocalTime.parse(h.from); t.plusMinutes(slotMinutes).compareTo(end) <= 0
                        && !slots.contains(t); t = t.plusMinutes(slotMinutes)) {
                    slots.add(t);
                }
            }
        }
        slots.sort(null);
        return slots;
    }

    void check() {
        for (String v : new String[]{id, name, specialisationId, designation, education, imagePath, webProfileId,
                facilityId, hospitalLocationId, fee}) {
            if (v != null && v.contains("/")) {
                throw new IllegalStateException("doctor " + id + ": \"/\" in value " + v);
            }
        }
        if (id == null || !id.matches("\\d+") || !getFee().matches("\\d+") || slotMinutes <= 0) {
            throw new IllegalStateException("doctor " + id + ": numeric id and fee, positive slotMinutes needed");
        }
        slotsOn(LocalDate.now());
    }
}
