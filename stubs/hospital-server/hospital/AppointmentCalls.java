// Stand-in for the hospital's web API used by the tests: doctors, slots, fees, booking, payment records,
// cancelling and rescheduling appointments, and the patient's notifications made from them.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AppointmentCalls {

    /** The app sends yyyy-MM-d from the calendar and yyyy-MM-dd from the reschedule picker. */
    private static final DateTimeFormatter REQUEST_DATE = DateTimeFormatter.ofPattern("yyyy-M-d");
    private static final DateTimeFormatter LIST_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter LONG_DATE = DateTimeFormatter.ofPattern("EEEE, dd MMM yyyy", Locale.ENGLISH);
    private static final String UPCOMING = "UpComingAppointment";

    private final Store store;

    public AppointmentCalls(Store store) {
        this.store = store;
    }

    void addTo(Map<String, Endpoint> routes) {
        routes.put("MobSpecialisationList", this::mobSpecialisationList);
        routes.put("MobDoctorList", this::mobDoctorList);
        routes.put("MobGetDoctorList", this::mobGetDoctorList);
        routes.put("GetPatientOPVisitCharges", this::getPatientOPVisitCharges);
        routes.put("GetPatientDiscount", this::getPatientDiscount);
        routes.put("MobGetDoctorWiseSlot", this::mobGetDoctorWiseSlot);
        routes.put("MobGetPatientDetailsByRegistrationNo", this::mobGetPatientDetailsByRegistrationNo);
        routes.put("MobSaveAppointment", this::mobSaveAppointment);
        routes.put("SavePatientPaymentDetails", this::savePatientPaymentDetails);
        routes.put("MobGetAppointmentList", this::mobGetAppointmentList);
        routes.put("MobCancelAppointment", this::mobCancelAppointment);
        routes.put("GetPatientNotification", this::getPatientNotification);
        routes.put("GetDoctorAppointmentByAppointmentId", this::getDoctorAppointmentByAppointmentId);
        routes.put("ReschedulePatientAppointment", this::reschedulePatientAppointment);
    }

    /** Every specialisation. */
    Reply mobSpecialisationList(Request request) {
        List<Reply> list = new ArrayList<>();
        for (Specialisation s : store.specialisations()) {
            list.add(new Reply()
                    .with("ID", s.getId())
                    .with("Name", s.getName())
                    .with("ResultType", "Specialisation")
                    .with("SpecialisationImagePath", s.getImagePath()));
        }
        return new Reply()
                .with("Status", list.isEmpty() ? "Fail" : "Success")
                .with("Msg", list.isEmpty() ? "No specialisation found" : list.size() + " specialisations")
                .with("SpecialisationDoctorListArray", list);
    }

    /**
     * {"SpecializationId"}, which the app wraps as {"nameValuePairs":{...}} ("map" with the plain org.json):
     * "0" or none → every doctor, else that specialisation's doctors.
     */
    Reply mobDoctorList(Request request) {
        String specialisationId = request.str("SpecializationId");
        for (String wrapper : new String[]{"nameValuePairs", "map"}) {
            JsonElement inner = request.json().get(wrapper);
            if (specialisationId.isEmpty() && inner != null && inner.isJsonObject()) {
                JsonElement e = ((JsonObject) inner).get("SpecializationId");
                specialisationId = e == null || e.isJsonNull() ? "" : e.getAsString().trim();
            }
        }
        List<Reply> list = new ArrayList<>();
        for (Doctor d : store.doctors()) {
            if (specialisationId.isEmpty() || specialisationId.equals("0") || d.getSpecialisationId().equals(specialisationId)) {
                list.add(new Reply()
                        .with("ID", d.getId())
                        .with("Name", d.getName())
                        .with("ResultType", "Doctor")
                        .with("FacilityId", d.getFacilityId())
                        .with("SpecialisationName", specialisationName(d))
                        .with("DoctorImagePath", d.getImagePath())
                        .with("Education", d.getEducation())
                        .with("Designation", d.getDesignation())
                        .with("DoctorCharge", d.getFee())
                        .with("WebProfileId", d.getWebProfileId()));
            }
        }
        return new Reply()
                .with("Status", list.isEmpty() ? "Fail" : "Success")
                .with("Msg", list.isEmpty() ? "No doctor found" : list.size() + " doctors")
                .with("DoctorList", list);
    }

    /**
     * {"DepartmentId","ParameterType","HospitalLocationId","Mobileno"}: type "S" → the doctors of that
     * specialisation; type "p" → the favourite doctors of the patients on that mobile (seen or booked before).
     */
    Reply mobGetDoctorList(Request request) {
        String type = request.str("ParameterType");
        String departmentId = request.str("DepartmentId");
        String mobile = request.str("Mobileno");
        List<Doctor> doctors = new ArrayList<>();
        String none;
        if (type.equalsIgnoreCase("p")) {
            Set<String> ids = new LinkedHashSet<>();
            for (Patient p : store.patientsByMobile(mobile)) {
                for (Visit v : store.visits(p.getUhid())) {
                    ids.add(v.getDoctorId());
                }
                for (Appointment a : store.appointments()) {
                    if (a.getUhid().equals(p.getUhid())) {
                        ids.add(a.getDoctorId());
                    }
                }
            }
            for (String id : ids) {
                Doctor d = store.doctor(id);
                if (d != null) {
                    doctors.add(d);
                }
            }
            none = "No favourite doctor found";
        } else {
            for (Doctor d : store.doctors()) {
                if (d.getSpecialisationId().equals(departmentId)) {
                    doctors.add(d);
                }
            }
            Specialisation s = store.specialisation(departmentId);
            none = s == null ? "No specialisation " + departmentId : "No doctor available in " + s.getName();
        }
        List<Reply> list = new ArrayList<>();
        for (Doctor d : doctors) {
            list.add(new Reply()
                    .with("DepartmentId", d.getSpecialisationId())
                    .with("DoctorCharge", d.getFee())
                    .with("SpecialisationName", specialisationName(d))
                    .with("ParameterType", type)
                    .with("HospitalLocationId", d.getHospitalLocationId())
                    .with("FacilityId", d.getFacilityId())
                    .with("ErrorMessage", "")
                    .with("Education", d.getEducation())
                    .with("DoctorName", d.getName())
                    .with("DoctorImg", d.getImagePath())
                    .with("DoctorId", d.getId())
                    .with("WebProfileId", d.getWebProfileId())
                    .with("Designation", d.getDesignation())
                    .with("Mobileno", mobile));
        }
        return new Reply()
                .with("Status", list.isEmpty() ? "Fail" : "Success")
                .with("Msg", list.isEmpty() ? none : list.size() + " doctors")
                .with("GetDoctorListArrayy", list);
    }

    /** {"DoctorId","LoginFacilityId","HospitalLocationID","RegistrationId"} → that doctor's consultation fee. */
    Reply getPatientOPVisitCharges(Request request) {
        Doctor d = store.doctor(request.str("DoctorId"));
        if (d == null) {
            return new Reply()
                    .with("Status", "Fail")
                    .with("Msg", "No doctor " + request.str("DoctorId"))
                    .with("OPVisitCharge", Collections.emptyList());
        }
        Reply charge = new Reply()
                .with("ServiceName", "Consultation - " + d.getName())
                .with("OPVisitCharge", d.getFee())
                .with("DoctorID", d.getId())
                .with("ServiceAmount", d.getFee())
                .with("ServiceDiscountPercentage", "0")
                .with("AmountPayableByPatient", d.getFee())
                .with("PayorNPayable", "0")
                .with("AmountPayableByPayer", "0")
                .with("isNonDiscService", "0");
        return new Reply()
                .with("Status", "Success")
                .with("Msg", "Consultation charges of " + d.getName())
                .with("OPVisitCharge", Collections.singletonList(charge));
    }

    /** {"ServiceAmount","LoginFacilityId","DoctorId","IsTeam","HospitalLocationID"} → the facility's discount. */
    Reply getPatientDiscount(Request request) {
        ConsultationDiscount c = store.consultationDiscount(request.str("HospitalLocationID"), request.str("LoginFacilityId"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.str("ServiceAmount"));
        } catch (NumberFormatException e) {
            amount = null;
        }
        if (c == null || amount == null) {
            return new Reply()
                    .with("Status", "Fail")
                    .with("Msg", c == null ? "No discount at facility " + request.str("LoginFacilityId")
                            : "Invalid service amount " + request.str("ServiceAmount"))
                    .with("PatientDiscount", Collections.emptyList());
        }
        Reply discount = new Reply()
                .with("DiscountAmount", percentOf(amount, c.getDiscountPercentage()))
                .with("DiscountAmountOnArrival", percentOf(amount, c.getDiscountPercentageOnArrival()))
                .with("DiscountPercentage", c.getDiscountPercentage())
                .with("DiscountPercentageOnArrival", c.getDiscountPercentageOnArrival());
        return new Reply()
                .with("Status", "Success")
                .with("Msg", c.getDiscountPercentage() + "% off when paying online")
                .with("PatientDiscount", Collections.singletonList(discount));
    }

    /** {"AppointmentDate","DoctorId","FacilityID"} → that doctor's slots on that day, taken ones marked. */
    Reply mobGetDoctorWiseSlot(Request request) {
        Doctor d = store.doctor(request.str("DoctorId"));
        LocalDate date = parseDate(request.str("AppointmentDate"));
        String problem = null;
        if (d == null) {
            problem = "No doctor " + request.str("DoctorId");
        } else if (date == null) {
            problem = "Invalid date " + request.str("AppointmentDate");
        } else if (date.isBefore(LocalDate.now())) {
            problem = "No Back Date appointment allowed";
        } else if (d.slotsOn(date).isEmpty()) {
            problem = d.getName() + " is not available on " + date.format(LONG_DATE);
        }
        if (problem != null) {
            return new Reply()
                    .with("Status", "Fail")
                    .with("Msg", problem)
                    .with("GetDoctorAppointmentSlotJsonListArray", Collections.emptyList());
        }
        List<Reply> list = new ArrayList<>();
        for (LocalTime t : d.slotsOn(date)) {
            boolean booked = store.appointmentInSlot(d.getId(), date, t.toString()) != null;
            list.add(new Reply()
                    .with("AppointmentSlot", t + " - " + t.plusMinutes(d.getSlotMinutes()))
                    .with("AppointmentTime", t.toString())
                    .with("AppointmentTimeAmPm", t.toString())
                    .with("ErrorMessage", "")
                    .with("StatusBooked", booked ? "1" : "0")
                    .with("Next", ""));
        }
        return new Reply()
                .with("Status", "Success")
                .with("Msg", list.size() + " slots of " + d.getName() + " on " + date.format(LONG_DATE))
                .with("GetDoctorAppointmentSlotJsonListArray", list);
    }

    /** {"RegistrationNo"} → that patient's details. */
    Reply mobGetPatientDetailsByRegistrationNo(Request request) {
        Patient p = store.patient(request.str("RegistrationNo"));
        if (p == null) {
            return new Reply()
                    .with("Status", "Fail")
                    .with("Msg", "No patient with registration no " + request.str("RegistrationNo"))
                    .with("PatientDetailsArray", Collections.emptyList());
        }
        Reply details = new Reply()
                .with("Email", p.getEmail())
                .with("ErrorMessage", "")
                .with("Mobile", p.getMobile())
                .with("PatientName", p.getPatientName())
                .with("RegistrationNo", p.getUhid())
                .with("FirstName", p.getFirstName())
                .with("TitleId", titleId(p.getTitle()))
                .with("DOB", p.getDob())
                .with("LastName", p.getLastName())
                .with("PatientAgeGender", p.getAgePeriod().getYears() + " Years/" + p.getGender());
        return new Reply()
                .with("Status", "Success")
                .with("Msg", "Details of " + p.getPatientName())
                .with("PatientDetailsArray", Collections.singletonList(details));
    }

    /**
     * A booking (AppointmentDate yyyy-MM-d, AppFromTime HH:mm, DoctorId, RegistrationNo, FacilityID,
     * DiscountAmount = net payable, ...) → a new appointment waiting for payment, if that slot is free.
     */
    Reply mobSaveAppointment(Request request) {
        Patient p = store.patient(request.str("RegistrationNo"));
        Doctor d = store.doctor(request.str("DoctorId"));
        LocalDate date = parseDate(request.str("AppointmentDate"));
        LocalTime from = parseTime(request.str("AppFromTime"));
        synchronized (store) {
            String problem = slotProblem(d, date, from);
            if (p == null) {
                problem = "No patient with registration no " + request.str("RegistrationNo");
            } else if (problem == null && store.appointmentInSlot(d.getId(), date, from.toString()) != null) {
                problem = "Slot already booked";
            }
            if (problem != null) {
                return new Reply()
                        .with("AppointmentId", "0")
                        .with("ErrorMessage", problem)
                        .with("Status", "false");
            }
            String amount = request.str("DiscountAmount").matches("\\d+") ? request.str("DiscountAmount") : d.getFee();
            Appointment a = store.addAppointment(p.getUhid(), d, date, from, amount);
            return new Reply()
                    .with("AppointmentId", a.getAppointmentId())
                    .with("ErrorMessage", "Appointment booked successfully with " + d.getName())
                    .with("Status", "true");
        }
    }

    /**
     * {"RegistrationId","TransactionNo","AppointmentId","Amount","PaymentType",...}: the gateway's answer for an
     * appointment; PaymentType "S" = paid, "F" = failed.
     */
    Reply savePatientPaymentDetails(Request request) {
        synchronized (store) {
            Appointment a = store.appointment(request.str("AppointmentId"));
            String type = request.str("PaymentType");
            String problem = null;
            if (a == null || !a.getUhid().equals(request.str("RegistrationId"))) {
                problem = "No appointment " + request.str("AppointmentId") + " of registration id " + request.str("RegistrationId");
            } else if (!type.equals("S") && !type.equals("F")) {
                problem = "Unknown payment type " + type;
            } else if (a.getPaymentStatus().equals("S")) {
                problem = "Appointment " + a.getAppointmentId() + " is already paid";
            }
            if (problem != null) {
                return new Reply()
                        .with("Status", "Fail")
                        .with("Message", problem)
                        .with("Msg", problem);
            }
            a.recordPayment(type, request.str("Amount"), request.str("TransactionNo"));
            String message = type.equals("S") ? "Payment of Rs." + request.str("Amount") + " received"
                    : "Payment failed; the appointment stays booked, pay at the hospital";
            return new Reply()
                    .with("Status", "Success")
                    .with("Message", message)
                    .with("Msg", message);
        }
    }

    /** {"MobileNo"} → the upcoming appointments of everyone on that mobile, soonest first. */
    Reply mobGetAppointmentList(Request request) {
        List<Reply> list = new ArrayList<>();
        for (Appointment a : upcoming(store.patientsByMobile(request.str("MobileNo")))) {
            Doctor d = store.doctor(a.getDoctorId());
            Patient p = store.patient(a.getUhid());
            list.add(new Reply()
                    .with("DoctorName", d.getName())
                    .with("ErrorMessage", "")
                    .with("SpecialisationName", specialisationName(d))
                    .with("DoctorImagePath", d.getImagePath())
                    .with("Education", d.getEducation())
                    .with("Designation", d.getDesignation())
                    .with("DoctorId", d.getId())
                    .with("PaymentStatus", a.getPaymentStatus())
                    .with("AppointmentId", a.getAppointmentId())
                    .with("DoctorCharge", d.getFee())
                    .with("RegistrationNo", a.getUhid())
                    .with("AppointmentDate", a.getDate().format(LIST_DATE))
                    .with("FromTime", a.getFromTime())
                    .with("FacilityID", a.getFacilityId())
                    .with("patientName", p.getPatientName()));
        }
        return new Reply()
                .with("Status", "Success")
                .with("Msg", list.isEmpty() ? "No upcoming appointment" : list.size() + " upcoming appointments")
                .with("AppointmentListJSon", list);
    }

    /** {"Reasons","RegistrationNo" (may be empty),"AppointmentId"} → the appointment is cancelled, its slot free. */
    Reply mobCancelAppointment(Request request) {
        String id = request.str("AppointmentId");
        String regNo = request.str("RegistrationNo");
        synchronized (store) {
            Appointment a = store.appointment(id);
            String message;
            boolean done = false;
            if (a == null || !regNo.isEmpty() && !a.getUhid().equals(regNo)) {
                message = "No appointment " + id + (regNo.isEmpty() ? "" : " of registration no " + regNo);
            } else if (a.isCancelled()) {
                message = "Appointment " + id + " is already cancelled";
            } else if (!a.isUpcoming()) {
                message = "Appointment " + id + " is over and cannot be cancelled";
            } else {
                a.cancel(request.str("Reasons"));
                message = "Appointment " + id + " cancelled successfully";
                done = true;
            }
            return new Reply()
                    .with("Status", done ? "Success" : "Fail")
                    .with("Msg", message)
                    .with("CancelMessage", message);
        }
    }

    /**
     * {"RegistrationId"} → that patient's notifications: one "UpComingAppointment" per upcoming appointment
     * (UNIQUEKEY = its id), soonest first, then the hospital's messages, newest first.
     */
    Reply getPatientNotification(Request request) {
        Patient p = store.patient(request.str("RegistrationId"));
        List<Reply> list = new ArrayList<>();
        if (p != null) {
            for (Appointment a : upcoming(Collections.singletonList(p))) {
                Doctor d = store.doctor(a.getDoctorId());
                list.add(new Reply()
                        .with("title", UPCOMING)
                        .with("message", "Appointment with " + d.getName() + " (" + specialisationName(d) + ") on "
                                + a.getDate().format(LONG_DATE) + " at " + a.getFromTime())
                        .with("NotificationDate", a.getDate().format(LIST_DATE))
                        .with("UNIQUEKEY", a.getAppointmentId()));
            }
            List<PatientMessage> messages = store.patientMessages(p.getUhid());
            messages.sort(Comparator.comparing((PatientMessage m) -> LocalDate.parse(m.getDate(), LIST_DATE)).reversed());
            for (PatientMessage m : messages) {
                list.add(new Reply()
                        .with("title", m.getTitle())
                        .with("message", m.getMessage())
                        .with("NotificationDate", m.getDate())
                        .with("UNIQUEKEY", m.getId()));
            }
        }
        return new Reply()
                .with("Status", p == null ? "Fail" : "Success")
                .with("Msg", p == null ? "No patient with registration id " + request.str("RegistrationId")
                        : list.isEmpty() ? "No notification" : list.size() + " notifications")
                .with("SendNotification", list);
    }

    /** {"AppointmentId"} → that upcoming appointment. */
    Reply getDoctorAppointmentByAppointmentId(Request request) {
        Appointment a = store.appointment(request.str("AppointmentId"));
        if (a == null || !a.isUpcoming()) {
            return new Reply()
                    .with("Status", "Fail")
                    .with("Msg", a == null ? "No appointment " + request.str("AppointmentId")
                            : "Appointment " + a.getAppointmentId() + " is cancelled or over")
                    .with("AppointmentList", Collections.emptyList());
        }
        Reply item = new Reply()
                .with("AppointmentId", a.getAppointmentId())
                .with("FacilityId", a.getFacilityId())
                .with("DoctorId", a.getDoctorId())
                .with("AppointmentDate", a.getDate().format(Appointment.DATE_FORMAT))
                .with("RegistrationId", a.getUhid())
                .with("FromTime", a.getFromTime())
                .with("ToTime", a.getToTime())
                .with("HospitalLocationId", a.getHospitalLocationId())
                .with("IsRescheduled", a.isRescheduled() ? "1" : "0");
        return new Reply()
                .with("Status", "Success")
                .with("Msg", "Appointment with " + store.doctor(a.getDoctorId()).getName() + " on "
                        + a.getDate().format(LONG_DATE) + " at " + a.getFromTime())
                .with("AppointmentList", Collections.singletonList(item));
    }

    /**
     * {"FacilityId","AppointmentId","DoctorId","AppointmentDate","RegistrationId","FromTime","AppointmentSource"}
     * → the appointment moves to that free slot; its old slot becomes free.
     */
    Reply reschedulePatientAppointment(Request request) {
        LocalDate date = parseDate(request.str("AppointmentDate"));
        LocalTime from = parseTime(request.str("FromTime"));
        synchronized (store) {
            Appointment a = store.appointment(request.str("AppointmentId"));
            String problem;
            if (a == null || !a.getUhid().equals(request.str("RegistrationId"))) {
                problem = "No appointment " + request.str("AppointmentId") + " of registration id " + request.str("RegistrationId");
            } else if (!a.isUpcoming()) {
                problem = "Appointment " + a.getAppointmentId() + " is cancelled or over";
            } else {
                Doctor d = store.doctor(a.getDoctorId());
                problem = slotProblem(d, date, from);
                if (problem == null) {
                    Appointment holder = store.appointmentInSlot(d.getId(), date, from.toString());
                    if (holder != null) {
                        problem = holder == a ? "The appointment is already at that time" : "Slot already booked";
                    } else {
                        a.reschedule(date, from, d.getSlotMinutes());
                        return new Reply()
                                .with("Status", "Success")
                                .with("Msg", "Appointment rescheduled to " + date.format(LONG_DATE) + " at " + from);
                    }
                }
            }
            return new Reply()
                    .with("Status", "Fail")
                    .with("Msg", problem);
        }
    }

    /** Why that doctor cannot be booked at that day and time, or null when the slot exists and lies ahead. */
    private String slotProblem(Doctor d, LocalDate date, LocalTime from) {
        if (d == null) {
            return "Unknown doctor";
        }
        if (date == null || from == null) {
            return "Invalid date or time";
        }
        if (!d.slotsOn(date).contains(from)) {
            return d.getName() + " has no slot at " + from + " on " + date.format(LONG_DATE);
        }
        if (LocalDateTime.of(date, from).isBefore(LocalDateTime.now())) {
            return "No Back Date & Time appointment allowed";
        }
        return null;
    }

    private List<Appointment> upcoming(List<Patient> patients) {
        List<Appointment> list = new ArrayList<>();
        for (Appointment a : store.appointments()) {
            for (Patient p : patients) {
                if (a.isUpcoming() && a.getUhid().equals(p.getUhid())) {
                    list.add(a);
                }
            }
        }
        list.sort(Comparator.comparing(Appointment::getDate).thenComparing(Appointment::getFromTime));
        return list;
    }

    private String specialisationName(Doctor d) {
        Specialisation s = store.specialisation(d.getSpecialisationId());
        return s == null ? "" : s.getName();
    }

    private static String percentOf(BigDecimal amount, String percent) {
        return amount.multiply(new BigDecimal(percent)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    private static String titleId(String title) {
        switch (title) {
            case "Mr":
                return "1";
            case "Mrs":
                return "2";
            case "Ms":
                return "3";
            case "Master":
                return "4";
            default:
                return "5";
        }
    }

    private static LocalDate parseDate(String s) {
        try {
            return LocalDate.parse(s, REQUEST_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static LocalTime parseTime(String s) {
        try {
            return LocalTime.parse(s.length() == 4 ? "0" + s : s);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
