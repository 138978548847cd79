// Stand-in for the hospital's web API used by the tests: one patient record of the store.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;

public class Patient {

    static final DateTimeFormatter DOB_FORMAT = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** The one id the app uses as RegId, RegNo, HISRegistrationId and UHID. */
    private String uhid;
    private String title;
    private String firstName;
    private String middleName;
    private String lastName;
    private String gender;
    private String dob;
    private String mobile;
    private String email;
    private String password;
    private String role;
    private String userType;
    private String imagePath;
    private String hospitalId;
    private String facilityId;
    private String encounterId;
    private String deviceToken;
    private String address;
    /** The 4-digit PIN the profile screen changes (not the login password). */
    private String pin;
    /** The last OTP sent for setting the password; null once used. */
    private String otp;

    /** A patient created by MobSaveRegistrationForPatient: no password until one is set by OTP. */
    static Patient registered(String uhid, String title, String firstName, String gender, String dob, String mobile,
                              String email, String address, String hospitalId, String facilityId, String encounterId,
                              String pin) {
        Patient p = new Patient();
        p.uhid = uhid;
        p.title = title;
        p.firstName = firstName;
        p.middleName = "";
        p.lastName = "";
        p.gender = gender;
        p.dob = dob;
        p.mobile = mobile;
        p.email = email;
        p.address = address;
        p.role = "Self";
        p.userType = "Patient";
        p.imagePath = "";
        p.hospitalId = hospitalId;
        p.facilityId = facilityId;
        p.encounterId = encounterId;
        p.pin = pin;
        return p;
    }

    public String getUhid() {
        return uhid;
    }

    public String getTitle() {
        return nz(title);
    }

    public String getFirstName() {
        return nz(firstName);
    }

    public String getMiddleName() {
        return nz(middleName);
    }

    public String getLastName() {
        return nz(lastName);
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return nz(gender);
    }

    public String getDob() {
        return dob;
    }

    public String getMobile() {
        return nz(mobile);
    }

    public String getEmail() {
        return nz(email);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return nz(address);
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRole() {
        return nz(role);
    }

    public String getUserType() {
        return nz(userType);
    }

    public String getImagePath() {
        return nz(imagePath);
    }

    public String getHospitalId() {
        return nz(hospitalId);
    }

    public String getFacilityId() {
        return nz(facilityId);
    }

    public String getEncounterId() {
        return nz(encounterId);
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /** "Mr Arun Kumar Mehta": title and the name parts that are not empty. */
    public String getPatientName() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{title, firstName, middleName, lastName}) {
            if (part != null && !part.trim().isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part.trim());
            }
        }
        return sb.toString();
    }

    public LocalDate getDobDate() {
        return LocalDate.parse(dob, DOB_FORMAT);
    }

    /** Completed years, months and days between the date of birth and today. */
    public Period getAgePeriod() {
        Period p = Period.between(getDobDate(), LocalDate.now());
        return p.isNegative() ? Period.ZERO : p;
    }

    /** "34 Yrs", or "5 Months" / "12 Days" for a baby. */
    public String getAgeText() {
        Period p = getAgePeriod();
        if (p.getYears() > 0) {
            return p.getYears() + " Yrs";
        }
        if (p.getMonths() > 0) {
            return p.getMonths() + " Months";
        }
        return p.getDays() + " Days";
    }

    public String getUhidMessage() {
        return "Registered with UHID " + uhid;
    }

    void check() {
        String[] values = {uhid, title, firstName, middleName, lastName, gender, dob, mobile, email, password,
                role, userType, imagePath, hospitalId, facilityId, encounterId, address, pin};
        for (String v : values) {
            if (v != null && v.contains("/")) {
                throw new IllegalStateException("patient " + uhid + ": \"/\" in value " + v);
            }
        }
        if (uhid == null || !uhid.matches("\\d+") || !getHospitalId().matches("\\d+")
                || !getFacilityId().matches("\\d+") || !getEncounterId().matches("\\d+")) {
            throw new IllegalStateException("patient " + uhid + ": ids must be numeric");
        }
        getDobDate();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
