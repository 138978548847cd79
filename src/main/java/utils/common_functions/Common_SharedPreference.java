/*
 * Stores and retrieves app session values as key-value pairs in Android SharedPreferences, with
 * one write and read method per value. It uses two separate files. A private file named by
 * MyPreferences is opened once in the constructor and kept in a field; it backs only the int
 * methods and the logged-in-next-page string. Every other pair looks up the app's default
 * preferences file on each call through the stored Context. Each writer opens an editor, puts one
 * value and commits synchronously, so a later read from any instance sees it, and each reader
 * returns a fixed default when its key is absent. A writer and its reader must use exactly the
 * same key string, so match pairs by key, not by method name.
 */
package utils.common_functions;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The Context is kept only to reach preference files, and no stored value is cached in the object.
 * Any number of instances built from the same app therefore read and write the same data.
 */
public class Common_SharedPreference {

    /**
     * Name of the private file behind sharedpreferences. It is a different file from the default
     * one, so a key written here is not seen by the read methods that call
     * getDefaultSharedPreferences, and the reverse also holds.
     */
    private static final String MyPreferences = "MyPreferences";
    /**
     * Key name exposed to other classes. The only methods here that take a caller-supplied key are
     * setPreferences_int and getPreferences_int, and both act on the private file.
     */
    public static final String keyShippingFees = "shippingFeesKey";

    /**
     * Fixed key used by writeLoggedNextPage and readLoggedNextPage, through the private string
     * helpers. It lives in the MyPreferences file, not the default file.
     */
    private static final String keyLoggedinNextPage = "loggedinNextPageKey";
    /**
     * Opened once in the constructor with MODE_PRIVATE, so the file can be read only by this app's
     * user id. It serves the int methods and the logged-in-next-page pair.
     */
    private final SharedPreferences sharedpreferences;
    /**
     * Kept so that each accessor can fetch the default preferences when called. It must not be
     * null, or the constructor's getSharedPreferences call throws a NullPointerException.
     */
    private final Context context;

    /**
     * Gets the private file handle at construction time. Within a process, getSharedPreferences
     * returns the same cached instance for a given name, so building many helpers does not open
     * the file again.
     */
    public Common_SharedPreference(Context context) {

        this.context = context;
        sharedpreferences = context.getSharedPreferences(MyPreferences, Context.MODE_PRIVATE);
    }

    /**
     * Always writes under keyLoggedinNextPage, which is why only the value is passed in. Both the
     * key and the value are printed to standard output before the write.
     */
    private void setPreferences_string(String valueToSetInPref) {

        System.out.println("SharedPreferences Key :- " + keyLoggedinNextPage);
        System.out.println("SharedPreferences Value :- " + valueToSetInPref);

        // Each edit() call returns a new editor. Changes stay inside it until commit, so the value
        // is never stored if commit is not reached.
        SharedPreferences.Editor editor_shared_pre = sharedpreferences.edit();
        editor_shared_pre.putString(keyLoggedinNextPage, valueToSetInPref);
        // commit updates memory and then writes the file to disk before it returns, so it blocks
        // the calling thread. It returns a boolean that reports whether the disk write succeeded.
        editor_shared_pre.commit();
    }

    /**
     * Returns "" when the key has never been written. A caller therefore cannot tell an unset
     * value from an empty string that was stored.
     */
    private String getPreferences_string() {

        // This starting "" is replaced by the getString result below on every path. Only the
        // getString default decides what an absent key gives back.
        String valueToReturn = "";
        System.out.println("SharedPreferences Key :- " + keyLoggedinNextPage);

        valueToReturn = sharedpreferences.getString(keyLoggedinNextPage, "");

        System.out.println("SharedPreferences Retun Value :- " + valueToReturn);
        return valueToReturn;
    }

    /**
     * Stores an int under any key the caller gives, in the private file. Writing an int to a key
     * that held a string replaces it, but reading that key with getString afterwards throws
     * ClassCastException. Example: setPreferences_int(keyShippingFees, 50) stores 50 under
     * "shippingFeesKey" and prints both to standard output.
     */
    public void setPreferences_int(String keyToSetInPref, int valueToSetInPref) {

        System.out.println("SharedPreferences Key :- " + keyToSetInPref);
        System.out.println("SharedPreferences Value :- " + valueToSetInPref);

        SharedPreferences.Editor editor_shared_pre = sharedpreferences.edit();
        editor_shared_pre.putInt(keyToSetInPref, valueToSetInPref);
        editor_shared_pre.commit();
    }

    /**
     * Returns 0 for an absent key, so a stored 0 and a missing value look the same. If the key
     * holds a value of another type, getInt throws ClassCastException instead of returning 0.
     * Example: after setPreferences_int(keyShippingFees, 50), this returns 50 for keyShippingFees.
     */
    public int getPreferences_int(String keyToGetFronPref) {

        int valueToReturn = 0;
        System.out.println("SharedPreferences Key :- " + keyToGetFronPref);

        valueToReturn = sharedpreferences.getInt(keyToGetFronPref, 0);

        System.out.println("SharedPreferences Retun Value :- " + valueToReturn);
        return valueToReturn;
    }

    /**
     * Stores the text under "age" in the default preferences file, not in MyPreferences. Under the
     * SharedPreferences editor contract, putting null removes the key, and readAge then returns
     * "".
     */
    public void writeAge(String age) {

        // The default file is looked up on each call rather than held in a field. The framework
        // caches it by name, so later lookups return the same loaded instance.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("age", age);
        editor.commit();
    }

    /**
     * Returns "" if "age" has never been written. If that key ever held a non-String value,
     * getString throws ClassCastException instead.
     */
    public String readAge() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("age", "");
    }

    /**
     * Month part of the age is kept under its own key "ageMonth". Writing one age part leaves the
     * other two as they were.
     */
    public void writeAgeMonth(String age_month) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ageMonth", age_month);
        editor.commit();
    }

    public String readAgeMonth() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("ageMonth", "");
    }

    /**
     * Day part under "ageDay". Each writer commits on its own, so storing age, month and day means
     * three separate blocking disk writes.
     */
    public void writeAgeDay(String age_day) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ageDay", age_day);
        editor.commit();
    }

    public String readAgeDay() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("ageDay", "");
    }

    /**
     * Stores one whole string under "response". A later write replaces it completely; nothing is
     * merged or appended.
     */
    public void writeResponse(String response) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("response", response);
        editor.commit();
    }

    public String readResponse() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("response", "");
    }

    /**
     * Stores under "email". This key is read by both readEmail and readMail.
     */
    public void writeEmail(String email) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("email", email);
        editor.commit();
    }

    public String readEmail() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("email", "");
    }

    /**
     * Key "PatientDetails" starts with a capital letter. Keys are case-sensitive, so the key in
     * writePatientDetails must match it exactly.
     */
    public String readPatientDetails() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("PatientDetails", "");
    }

    public void writePatientDetails(String patientDetails) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("PatientDetails", patientDetails);
        editor.commit();
    }


    /**
     * Reads the same "email" key as readEmail. Both return whatever writeEmail last stored, or ""
     * if it was never called.
     */
    public String readMail() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("email", "");
    }

    /**
     * Stores gender as free text. No set of allowed values is checked here.
     */
    public void writeGender(String gender) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("gender", gender);
        editor.commit();
    }

    public String readGender() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("gender", "");
    }

    /**
     * "encounterId" is a different key from "encounterNo", "EncounterDate" and
     * "feedbackencounterId". Writing one of them leaves the others unchanged.
     */
    public void writeEncounterId(String encounterId) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("encounterId", encounterId);
        editor.commit();
    }

    public String readEncounterId() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("encounterId", "");
    }

    public String readEncounterNo() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("encounterNo", "");
    }

    public void writeEncounterNo(String encounterNo) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("encounterNo", encounterNo);
        editor.commit();
    }

    public String readEncounterDate() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("EncounterDate", "");
    }

    /**
     * Although the parameter is named encounterNo, the value is saved under "EncounterDate".
     * readEncounterDate returns it, and readEncounterNo is not affected.
     */
    public void writeEncounterDate(String encounterNo) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("EncounterDate",encounterNo);
        editor.commit();
    }

    /**
     * "facilityId" is a different key from "FacilityName", which writeFacilityName sets. The two
     * values are kept apart.
     */
    public void writeFacilityId(String facilityId) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("facilityId", facilityId);
        editor.commit();
    }

    public String readFacilityId() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("facilityId", "");
    }

    /**
     * Stores under "hisRegistrationId". This is not the same key as any of the other registration
     * keys in this class.
     */
    public void writeHisRegistrationId(String hisRegistrationId) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("hisRegistrationId", hisRegistrationId);
        editor.commit();
    }

    public String readHisRegistrationId() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("hisRegistrationId", "");
    }

    /**
     * Stores the hospital id under "hospitalId", apart from "facilityId".
     */
    public void writeHospitalId(String hospitalId) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("hospitalId", hospitalId);
        editor.commit();
    }

    public String readHospitalId() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("hospitalId", "");
    }

    /**
     * Stores under "reg_id". That key differs from "regId", "registration", "registrationNo",
     * "regIdNew" and "regNoNew", so readUHID_Msg returns only what this method wrote.
     */
    public void writeUHID_Msg(String uid) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("reg_id", uid);
        editor.commit();
    }

    public String readUHID_Msg() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("reg_id", "");
    }

    /**
     * Stores the path only as a string. Nothing here checks that a file exists at that path.
     */
    public void writeImagePath(String imagepath) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("imagePath", imagepath);
        editor.commit();
    }

    public String readImagePath() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("imagePath", "");
    }

    /**
     * "mobileNo" is a different key from "Mobile", which writeMobile uses. The two numbers can
     * hold different values.
     */
    public void writeMobileNo(String mobileNo) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("mobileNo", mobileNo);
        editor.commit();
    }

    public String readMobileNo() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("mobileNo", "");
    }

    /**
     * Stores under "Password". This is separate from "pass", which writePassword and readPassword
     * use.
     */
    public void writePasswordd(String password) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Password", password);
        editor.commit();
    }

    public String readPasswordd() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("Password", "");
    }

    /**
     * "patientName" is its own key. Writing it does not change the first, middle or last name
     * keys.
     */
    public void writePatientName(String patientName) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("patientName", patientName);
        editor.commit();
    }

    public String readPatientName() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("patientName", "");
    }

    public void writePatientFirstName(String patientFirstName) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("patientFirstName", patientFirstName);
        editor.commit();
    }

    public String readPatientFirstName() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("patientFirstName", "");
    }

    /**
     * Stores under "patientFirstNameDisplay", which readPatientFirstNameDisplay reads back even
     * though its name lacks "For". It does not touch "patientFirstName".
     */
    public void writePatientFirstNameForDisplay(String patientFirstName) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("patientFirstNameDisplay", patientFirstName);
        editor.commit();
    }

    public String readPatientFirstNameDisplay() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("patientFirstNameDisplay", "");
    }

    public void writePatientLastName(String patientLastName) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("patientLastName", patientLastName);
        editor.commit();
    }

    public String readPatientLastName() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("patientLastName", "");
    }

    /**
     * The profile names use a second set of keys: "profileFirstName", "profileLastName" and
     * "profileMiddleName". Updating the patient* names leaves the profile set unchanged, and the
     * reverse is also true.
     */
    public void writePatientFirstNameForProfile(String patientFirstNameForProfile) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("profileFirstName", patientFirstNameForProfile);
        editor.commit();
    }

    public String readPatientFirstNameForProfile() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("profileFirstName", "");
    }

    public void writePatientLastNameForProfile(String patientLastNameForProfile) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("profileLastName", patientLastNameForProfile);
        editor.commit();
    }

    public String readPatientLastNameForProfile() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("profileLastName", "");
    }

    /**
     * Middle name under "patientMiddleName". The profile counterpart further down uses
     * "profileMiddleName".
     */
    public void writePatientMiddleName(String patientMiddlelName) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("patientMiddleName", patientMiddlelName);
        editor.commit();
    }

    public String readPatientMiddleName() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("patientMiddleName", "");
    }

    public void writePatientMiddleNameForProfile(String patientMiddlelNameForProfile) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("profileMiddleName", patientMiddlelNameForProfile);
        editor.commit();
    }

    public String readPatientMiddleNameForProfile() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("profileMiddleName", "");
    }

    /**
     * Stores the role as free text under "role".
     */
    public void writeRole(String role) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("role", role);
        editor.commit();
    }

    public String readRole() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("role", "");
    }

    /**
     * "userType" is a separate key from "role". Each must be written on its own.
     */
    public void writeUserType(String type) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("userType", type);
        editor.commit();
    }

    public String readUserType() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("userType", "");
    }

    /**
     * Unlike the other string pairs, this goes through setPreferences_string to the private
     * MyPreferences file and prints the value to standard output. Looking for it in the default
     * file finds nothing.
     */
    public void writeLoggedNextPage(String loggedNextPage) {

        setPreferences_string(loggedNextPage);
    }

    /**
     * Returns "" when nothing has been stored, taken from the getString default in
     * getPreferences_string.
     */
    public String readLoggedNextPage() {

        return getPreferences_string();
    }

    /**
     * Stores under "registration". writeRegistrationiNo uses "registrationNo", which
     * readRegistrationNo reads.
     */
    public void writeRegistrationid(String regId) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("registration", regId);
        editor.commit();
    }

    public String readRegistrationid() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("registration", "");
    }

    /**
     * Stores under "OPIP" as given. No fixed set of values is enforced here.
     */
    public void writeOPIP(String ipid) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("OPIP", ipid);
        editor.commit();
    }

    public String readOPIP() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("OPIP", "");
    }

    /**
     * "DocterId" is separate from "doctorId" (writeDoctorId) and "doctorwebId" (writewebDoctorId).
     * readDocterId defaults to "", while readDoctorId defaults to "N/A".
     */
    public void writeDocterId(String ipid) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("DocterId", ipid);
        editor.commit();
    }

    public String readDocterId() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("DocterId", "");
    }

    public void writeRegistrationiNo(String ipid) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("registrationNo", ipid);
        editor.commit();
    }

    public String readRegistrationNo() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("registrationNo", "");
    }

    /**
     * Stores the id under the key "login", which readUid reads back.
     */
    public void writeUid(String uid) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("login", uid);
        editor.commit();
    }

    public String readUid() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("login", "");
    }

    /**
     * Stores under "pass", which is separate from the "Password" key used by writePasswordd.
     */
    public void writePassword(String password) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("pass", password);
        editor.commit();
    }

    public String readPassword() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("pass", "");
    }

    /**
     * Stores under "Mobile", with a capital M. This is a different key from "mobileNo".
     */
    public void writeMobile(String mobile) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Mobile", mobile);
        editor.commit();
    }

    public String readMobile() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("Mobile", "");
    }

    public void writeStatus(String status) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("status", status);
        editor.commit();
    }

    public String readStatus() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("status", "");
    }

    /**
     * The index is stored as a string, not an int. It must be read with readPatientIndex, because
     * getInt on this key would throw ClassCastException.
     */
    public void writePatientIndex(String index) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("index", index);
        editor.commit();
    }

    /**
     * The default is "0" rather than "". On a fresh install, Integer.parseInt(readPatientIndex())
     * therefore gives 0 instead of throwing. A stored string that is not a number would still make
     * that parse fail.
     */
    public String readPatientIndex() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("index", "0");
    }

    //specializationResponse,doctorResponse,specializationDoctorResponse,favDoctorResponse,labReportListResponse, regId,

    public void writeSpecializationResponse(String specializationResponse) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("specializationResponse", specializationResponse);
        editor.commit();
    }

    /**
     * From here, most readers default to "N/A" instead of "". A caller checking whether a value is
     * absent must compare against "N/A", because a check for empty would treat a missing value as
     * present.
     */
    public String readSpecializationResponse() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("specializationResponse", "N/A");
    }

    /**
     * Stores one whole string under "doctorResponse". readDoctorResponse returns "N/A" until this
     * has been written.
     */
    public void writeDoctorResponse(String doctorResponse) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("doctorResponse", doctorResponse);
        editor.commit();
    }

    public String readDoctorResponse() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("doctorResponse", "N/A");
    }

    public void writeSpecializationDoctorResponse(String specializationDoctorResponse) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("specializationDoctorResponse", specializationDoctorResponse);
        editor.commit();
    }

    public String readSpecializationDoctorResponse() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("specializationDoctorResponse", "N/A");
    }

    /**
     * Stores under "favDoctorResponse". Each response key is replaced as a whole on each write.
     */
    public void writeFavDoctorResponse(String favDoctorResponse) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("favDoctorResponse", favDoctorResponse);
        editor.commit();
    }

    public String readFavDoctorResponse() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("favDoctorResponse", "N/A");
    }

    public void writeLabReportListResponse(String labReportListResponse) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("labReportListResponse", labReportListResponse);
        editor.commit();
    }

    public String readLabReportListResponse() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("labReportListResponse", "N/A");
    }

    /**
     * Stores under "regId". readRegId reads it further down; readRegIdNew does not.
     */
    public void writeRegId(String regId) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("regId", regId);
        editor.commit();
    }

    /**
     * Reads "regIdNew", which only writeRegIdNew sets, and returns "N/A" when it is absent.
     */
    public String readRegIdNew() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("regIdNew", "N/A");
    }

    public void writeRegIdNew(String regId) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("regIdNew", regId);
        editor.commit();
    }

    /**
     * Reads "regNoNew", which only writeRegNoNew sets. It is separate from "registrationNo".
     */
    public String readRegNoNew() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("regNoNew", "N/A");
    }

    public void writeRegNoNew(String regId) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("regNoNew", regId);
        editor.commit();
    }


    public String readRegId() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("regId", "N/A");
    }

    /**
     * Stores the text exactly as given. No date format is checked or converted here, so readers
     * get back the same string.
     */
    public void writeDateToPassForHittingService(String writeDateToPassForHittingService) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("dateToPassForHittingService", writeDateToPassForHittingService);
        editor.commit();
    }

    public String readDateToPassForHittingService() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("dateToPassForHittingService", "N/A");
    }

    /**
     * Stores under "doctorId". readDoctorId returns "N/A" when this key is absent.
     */
    public void writeDoctorId(String doctorId) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("doctorId", doctorId);
        editor.commit();
    }

    public String readDoctorId() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("doctorId", "N/A");
    }

    /**
     * Stores under "doctorwebId", which readDoctorwebId reads. It is apart from "doctorId" and
     * "DocterId".
     */
    public void writewebDoctorId(String doctorId) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("doctorwebId", doctorId);
        editor.commit();
    }

    public String readDoctorwebId() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("doctorwebId", "N/A");
    }

    /**
     * "doctorName" differs only in letter case from "doctorname", which writedoctornametemp uses.
     * They are two separate keys. readDoctorName defaults to "N/A" and readdoctornametemp defaults
     * to "".
     */
    public void writeDoctorName(String doctorName) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("doctorName", doctorName);
        editor.commit();
    }

    public String readDoctorName() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("doctorName", "N/A");
    }

    /**
     * "selectedDate" and "selectedDay" are separate keys. Setting one does not update the other.
     */
    public void writeSelectedDate(String selectedDate) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("selectedDate", selectedDate);
        editor.commit();
    }

    public String readSelectedDate() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("selectedDate", "N/A");
    }

    public void writeSelectedDay(String selectedDay) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("selectedDay", selectedDay);
        editor.commit();
    }

    public String readSelectedDay() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("selectedDay", "N/A");
    }

    /**
     * Stores under "FacilityName". Like the note, URL and disclaimer readers below, its reader
     * defaults to "" rather than "N/A".
     */
    public void writeFacilityName(String facilityName) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("FacilityName", facilityName);
        editor.commit();
    }

    public String readFacilityName() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("FacilityName", "");
    }

    /**
     * Stores the note text under "PayNowNote". It is kept apart from "PayOnArrivalNote" and
     * "LowerNote".
     */
    public void writePayNowNote(String payNowNote) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("PayNowNote", payNowNote);
        editor.commit();
    }

    public String readPayNowNote() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("PayNowNote", "");
    }

    public void writePayOnArrivalNote(String payOnArrivalNote) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("PayOnArrivalNote", payOnArrivalNote);
        editor.commit();
    }

    public String readPayOnArrivalNote() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("PayOnArrivalNote", "");
    }

    public void writeLowerNote(String lowerNote) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("LowerNote", lowerNote);
        editor.commit();
    }

    public String readLowerNote() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("LowerNote", "");
    }

    /**
     * Stores the URL as a plain string. Nothing here checks that it is well formed.
     */
    public void writeTermConditionUrl(String termConditionUrl) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("TermConditionUrl", termConditionUrl);
        editor.commit();
    }

    public String readTermConditionUrl() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("TermConditionUrl", "");
    }

    public void writeDoctorProfileURL(String doctorProfileURL) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("DoctorProfileURL", doctorProfileURL);
        editor.commit();
    }

    public String readDoctorProfileURL() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("DoctorProfileURL", "");
    }

    /**
     * Stores under "Disclaimer". readDisclaimer returns "" when the key is absent.
     */
    public void writeDisclaimer(String drecs) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Disclaimer", drecs);
        editor.commit();
    }

    public String readDisclaimer() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("Disclaimer", "");
    }

    /**
     * Stores under "feedbackencounterId", which readFeedEncounterId reads back. It is separate
     * from "encounterId".
     */
    public void writeFeedbackEncounterId(String feedbackencounterId){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("feedbackencounterId",feedbackencounterId);
        editor.commit();
    }

    public String readFeedEncounterId(){

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("feedbackencounterId","");
    }

    /**
     * Stores under "doctorname", all lower case. Only readdoctornametemp reads this key, and it
     * defaults to "".
     */
    public void writedoctornametemp(String name){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("doctorname",name);
        editor.commit();
    }

    public String readdoctornametemp(){

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("doctorname","");
    }

}
