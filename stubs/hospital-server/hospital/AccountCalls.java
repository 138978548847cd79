// Stand-in for the hospital's web API used by the tests: facility setup and patient login.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AccountCalls {

    private final Store store;

    public AccountCalls(Store store) {
        this.store = store;
    }

    void addTo(Map<String, Endpoint> routes) {
        routes.put("GetFacilitySetup", this::getFacilitySetup);
        routes.put("MobPatientLogin", this::mobPatientLogin);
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
}
