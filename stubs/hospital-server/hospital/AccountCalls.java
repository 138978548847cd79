// Stand-in for the hospital's web API used by the tests: facility setup, patient login, passwords by OTP,
// registration, profile and PIN, and the kiosk's look-up by encounter.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AccountCalls {

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    public AccountCalls(Store store) {
        this.store = store;
    }

    void addTo(Map<String, Endpoint> routes) {
        routes.put("GetFacilitySetup", this::getFacilitySetup);
        routes.put("MobPatientLogin", this::mobPatientLogin);
        routes.put("GenerateOTP", this::generateOtp);
        routes.put("ForgotPassword", this::forgotPassword);
        routes.put("GenerateOTPForPatient", this::generateOtpForPatient);
        routes.put("MobSaveRegistrationForPatient", this::mobSaveRegistrationForPatient);
        routes.put("MobPatientProfile", this::mobPatientProfile);
        routes.put("MobForgatePassword", this::mobForgatePassword);
        routes.put("PatientByEncounterId", this::patientByEncounterId);
    }

    /** {"HospitalLocationID","FacilityId"} → that facility's setup. */
    Reply getFacilitySetup(Request request) {
        String location = request.str("HospitalLocationID");
        String facilityId = request.str("FacilityId");
        Facility f = store.facility(location, facilityId);
        if (f == null) {
            return new Reply()
                    .with("Status", "Fail")
                    .with("Msg", "No facility " + facilityId + " at hospital location " + location)
                    .with("FacilitySetup", Collections.emptyList());
        }
        Reply setup = new Reply()
                .with("FacilityId", f.getFacilityId())
                .with("FacilityName", f.getFacilityName())
                .with("PayNowNote", f.getPayNowNote())
                .with("PayOnArrivalNote", f.getPayOnArrivalNote())
                .with("LowerNote", f.getLowerNote())
                .with("TermConditionUrl", f.getTermConditionUrl())
                .with("DoctorProfileURL", f.getDoctorProfileURL())
                .with("Disclaimer", f.getDisclaimer());
        return new Reply()
                .with("Status", "Success")
                .with("Msg", "Facility setup of " + f.getFacilityName())
                .with("FacilitySetup", Collections.singletonList(setup));
    }

    /**
     * {"MobileNo","UserPassword","DeviceTokenNo","LoginBy"}: LoginBy "1" → every patient on that mobile
     * with that password; LoginBy "0" → the patient whose UHID is MobileNo, if the password matches.
     */
    Reply mobPatientLogin(Request request) {
        String id = request.str("MobileNo");
        String password = request.str("UserPassword");
        String token = request.str("DeviceTokenNo");
        String loginBy = request.str("LoginBy");

        List<Reply> list = new ArrayList<>();
        synchronized (store) {
            List<Patient> candidates = new ArrayList<>();
            if (loginBy.equals("1")) {
                candidates.addAll(store.patientsByMobile(id));
            } else if (loginBy.equals("0")) {
                Patient p = store.patient(id);
                if (p != null) {
                    candidates.add(p);
                }
            }
            for (Patient p : candidates) {
                if (p.getPassword() != null && !p.getPassword().isEmpty() && p.getPassword().equals(password)) {
                    if (!token.isEmpty()) {
                        p.setDeviceToken(token);
                    }
                    list.add(loginEntry(p));
                }
            }
        }
        if (list.isEmpty()) {
            return new Reply()
                    .with("Status", "Fail")
                    .with("Msg", loginBy.equals("0") ? "Invalid UHID or password" : "Invalid mobile number or password")
                    .with("MultiPatient", "0")
                    .with("PatientList", Collections.emptyList());
        }
        return new Reply()
                .with("Status", "Success")
                .with("Msg", list.size() > 1 ? list.size() + " patients registered on this number" : "Login successful")
                .with("MultiPatient", list.size() > 1 ? "1" : "0")
                .with("PatientList", list);
    }

    /** One PatientList element of MobPatientLogin. */
    static Reply loginEntry(Patient p) {
        Period age = p.getAgePeriod();
        return new Reply()
                .with("PatientName", p.getPatientName())
                .with("AgeYear", String.valueOf(age.getYears()))
                .with("RegId", p.getUhid())
                .with("RegNo", p.getUhid())
                .with("Age", p.getAgeText())
                .with("MobileNo", p.getMobile())
                .with("Email", p.getEmail())
                .with("Role", p.getRole())
                .with("ImagePath", p.getImagePath())
                .with("HISRegistrationId", p.getUhid())
                .with("HospitalID", p.getHospitalId())
                .with("FacilityId", p.getFacilityId())
                .with("EncounterId", p.getEncounterId())
                .with("UserType", p.getUserType())
                .with("Gender", p.getGender())
                .with("FirstName", p.getFirstName())
                .with("MiddleName", p.getMiddleName())
                .with("LasttName", p.getLastName())
                .with("ErrorMessage", "")
                .with("UHID_MSG", p.getUhidMessage())
                .with("AgeMonth", String.valueOf(age.getMonths()))
                .with("AgeDays", String.valueOf(age.getDays()));
    }

    /** {"MobileNo","UHID"}: when they belong to one patient, a new OTP replaces any earlier one. */
    Reply generateOtp(Request request) {
        String mobile = request.str("MobileNo");
        String uhid = request.str("UHID");
        synchronized (store) {
            Patient p = store.patient(uhid);
            if (p == null || !p.getMobile().equals(mobile)) {
                return new Reply()
                        .with("Status", "false")
                        .with("Msg", "UHID and mobile number do not match");
            }
            p.setOtp(newOtp());
            return new Reply()
                    .with("Status", "true")
                    .with("Msg", "OTP sent to mobile number ending " + mobile.substring(Math.max(0, mobile.length() - 4)));
        }
    }

    /** {"MobileNo","UHID","Password","OTP"}: a matching OTP (used once) sets the new password. */
    Reply forgotPassword(Request request) {
        String mobile = request.str("MobileNo");
        String uhid = request.str("UHID");
        String password = request.str("Password");
        String otp = request.str("OTP");
        synchronized (store) {
            Patient p = store.patient(uhid);
            if (p == null || !p.getMobile().equals(mobile)) {
                return new Reply()
                        .with("Status", "false")
                        .with("Msg", "UHID and mobile number do not match");
            }
            if (p.getOtp() == null || !p.getOtp().equals(otp)) {
                return new Reply()
                        .with("Status", "false")
                        .with("Msg", "Invalid OTP");
            }
            if (password.isEmpty()) {
                return new Reply()
                        .with("Status", "false")
                        .with("Msg", "Please enter a password");
            }
            p.setOtp(null);
            p.setPassword(password);
            return new Reply()
                    .with("Status", "true")
                    .with("Msg", "Password set for UHID " + uhid + "; please log in");
        }
    }

    /** {"MobileNo"}: an OTP for registering a patient on this mobile (family members may share one). */
    Reply generateOtpForPatient(Request request) {
        String mobile = request.str("MobileNo");
        if (!mobile.matches("\\d{10}")) {
            return new Reply()
                    .with("ErrorMessage", "Please enter a valid 10 digit mobile number")
                    .with("Status", "false")
                    .with("OTPno", "")
                    .with("MobileNo", mobile);
        }
        store.setRegistrationOtp(mobile, newOtp());
        return new Reply()
                .with("ErrorMessage", "OTP sent to " + mobile)
                .with("Status", "true")
                .with("OTPno", "")
                .with("MobileNo", mobile);
    }

    /**
     * {"HospitalLocationId","FacilityID","FirstName","MiddleName","LastName","DOB","Gender","Mobile","Email",
     * "PaymentFlag","TitleId","Address","OTP"}: with the mobile's OTP, a new patient with the next UHID.
     */
    Reply mobSaveRegistrationForPatient(Request request) {
        String mobile = request.str("Mobile");
        // No "/" in stored values: it would split the path-style calls.
        String firstName = request.str("FirstName").replace("/", "-");
        String title = title(request.str("TitleId"));
        String gender = request.str("Gender").equals("1") ? "Female" : request.str("Gender").equals("2") ? "Male" : "";
        String location = request.str("HospitalLocationId");
        String facilityId = request.str("FacilityID");
        LocalDate dob;
        try {
            dob = LocalDate.parse(request.str("DOB"), Patient.DOB_FORMAT);
        } catch (DateTimeParseException e) {
            dob = null;
        }
        String problem = null;
        if (firstName.isEmpty()) {
            problem = "Please enter the patient's name";
        } else if (dob == null || dob.isAfter(LocalDate.now())) {
            problem = "Please enter a valid date of birth";
        } else if (title == null || gender.isEmpty()) {
            problem = "Please choose the title and gender";
        } else if (store.facility(location, facilityId) == null) {
            problem = "No facility " + facilityId + " at hospital location " + location;
        } else if (!store.useRegistrationOtp(mobile, request.str("OTP"))) {
            problem = "Invalid OTP";
        }
        if (problem != null) {
            return new Reply()
                    .with("Status", "Fail")
                    .with("ErrorMessage", problem);
        }
        Patient p;
        synchronized (store) {
            p = Patient.registered(store.nextUhid(), title, firstName, gender, dob.format(Patient.DOB_FORMAT), mobile,
                    request.str("Email").replace("/", "-"), request.str("Address").replace("/", "-"), location, facilityId, store.nextEncounterId(),
                    String.format("%04d", random.nextInt(10000)));
            store.add(p);
        }
        Reply reply = new Reply().with("Status", "Success");
        reply.putAll(loginEntry(p));
        return reply.with("ErrorMessage", "Registered with UHID " + p.getUhid()
                + ". Generate your password with this UHID and mobile number; your profile PIN is " + p.getPin());
    }

    /**
     * {"RegNo","FirstName","MiddleName","LastName","Email","MobileNo","Password","OldPassword"}: with the right old
     * PIN, stores the new 4-digit PIN and the edited names and e-mail ("-" = left empty).
     */
    Reply mobPatientProfile(Request request) {
        String newPin = request.str("Password");
        synchronized (store) {
            Patient p = store.patient(request.str("RegNo"));
            if (p == null) {
                return new Reply()
                        .with("Status", "Failed")
                        .with("Msg", "No patient with UHID " + request.str("RegNo"));
            }
            if (p.getPin() == null || !p.getPin().equals(request.str("OldPassword"))) {
                return new Reply()
                        .with("Status", "Failed")
                        .with("Msg", "Old PIN is incorrect");
            }
            if (!newPin.matches("\\d{4}")) {
                return new Reply()
                        .with("Status", "Failed")
                        .with("Msg", "The PIN must be 4 digits");
            }
            p.setPin(newPin);
            if (!dash(request.str("FirstName")).isEmpty()) {
                p.setFirstName(request.str("FirstName").replace("/", "-"));
            }
            p.setMiddleName(dash(request.str("MiddleName")).replace("/", "-"));
            p.setLastName(dash(request.str("LastName")).replace("/", "-"));
            if (!dash(request.str("Email")).isEmpty()) {
                p.setEmail(request.str("Email").replace("/", "-"));
            }
            return new Reply()
                    .with("Status", "Success")
                    .with("Msg", "Profile updated");
        }
    }

    /** {"MobileNo"}: a new password for the patients on this mobile, returned as an SMS would carry it. */
    Reply mobForgatePassword(Request request) {
        String mobile = request.str("MobileNo");
        synchronized (store) {
            List<Patient> patients = store.patientsByMobile(mobile);
            if (mobile.isEmpty() || patients.isEmpty()) {
                return new Reply()
                        .with("Email", "")
                        .with("PatientName", "")
                        .with("Password", "")
                        .with("ErrorMessage", "No patient registered on mobile number " + mobile);
            }
            String password = "Vk" + String.format("%06d", random.nextInt(1000000));
            for (Patient p : patients) {
                p.setPassword(password);
            }
            return new Reply()
                    .with("Email", patients.get(0).getEmail())
                    .with("PatientName", patients.get(0).getPatientName())
                    .with("Password", password)
                    .with("ErrorMessage", "True");
        }
    }

    /** {"HospitalLocationId","FacilityId","EncounterId"}: the admitted patient of that encounter. */
    Reply patientByEncounterId(Request request) {
        String encounterId = request.str("EncounterId");
        Admission a = store.admission(encounterId);
        if (a == null || !a.getHospitalLocationId().equals(request.str("HospitalLocationId"))
                || !a.getFacilityId().equals(request.str("FacilityId"))) {
            return new Reply()
                    .with("Status", "Fail")
                    .with("Msg", "No admitted patient with encounter " + encounterId)
                    .with("PatientDetailsArray", Collections.emptyList());
        }
        Patient p = store.patient(a.getUhid());
        Reply details = new Reply()
                .with("CompanyType", a.getCompanyType())
                .with("Age", p.getAgeText())
                .with("EncounterDate", a.getAdmissionDate())
                .with("PatientStatus", "Admitted")
                .with("RegistrationId", p.getUhid())
                .with("Gender", p.getGender())
                .with("BedId", a.getBedId())
                .with("FeedbackStatus", "0")
                .with("BedNo", a.getBedNo())
                .with("DoctorName", a.getDoctorName())
                .with("RegistrationNo", p.getUhid())
                .with("RegistrationID", p.getUhid())
                .with("PatientName", p.getPatientName())
                .with("PatientAgeGender", p.getAgeText() + " " + p.getGender())
                .with("MobileNo", p.getMobile())
                .with("DOB", p.getDob())
                .with("ErrorMessage", "");
        return new Reply()
                .with("Status", "Success")
                .with("Msg", "Encounter " + encounterId + " of " + p.getPatientName())
                .with("PatientDetailsArray", Collections.singletonList(details));
    }

    private String newOtp() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /** The registration form's TitleId → title; null for an unknown id. */
    private static String title(String titleId) {
        switch (titleId) {
            case "1":
                return "Mr";
            case "12":
                return "Ms";
            case "2":
                return "Mrs";
            case "15":
                return "Baby";
            case "4":
                return "Dr";
            case "5":
                return "Master";
            default:
                return null;
        }
    }

    /** The profile screen sends "-" for an empty field. */
    private static String dash(String value) {
        return value.equals("-") ? "" : value;
    }
}
