/*
 * Robolectric tests that drive the account screens by clicking and typing into real views, then
 * check the result in three places: the intents started, the shared preferences and the records in
 * StandIn's server store. The helpers at the top build the shared flows: fillSignUp and
 * submitSignUpOtp make up register, and requestOtp with submitNewPassword make up setPassword, so
 * later tests can start from a new patient with a known password. Server answers arrive later, so
 * checks that follow a server call go through StandIn.await, while refusals made by a screen
 * itself are asserted at once. The dialog helpers read ShadowDialog's latest dialog, so each one
 * must run right after the click that opens the dialog it expects.
 */
package com.valtefen.vkthpl;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.valtefen.vkthpl.Registation.RegistrationActivity;
import com.valtefen.vkthpl.VitalDetails.VatialDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.util.List;
import java.util.Random;

import hospital.Facility;
import hospital.Patient;
import hospital.Store;
import utils.common_functions.Common_SharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: login checks, family members, passwords by OTP, sign-up, facility setup, profile PIN, log out, kiosk. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * One generator for the whole class, used by newMobile; it is not seeded, so the numbers
     * differ between calls and between runs.
     */
    private static final Random RANDOM = new Random();

    /**
     * Calls StandIn.server() each time instead of keeping a reference, so every read goes to the
     * server StandIn holds at that moment.
     */
    private static Store store() {
        return StandIn.server().store();
    }

    /**
     * Opens a new Common_SharedPreference on the application context on each call, so asserts read
     * the values the app wrote through its own instance.
     */
    private static Common_SharedPreference prefs() {
        return new Common_SharedPreference(RuntimeEnvironment.getApplication());
    }

    /**
     * Always ten digits starting with 7, because the nine-digit part is zero-padded; for example,
     * nextInt returning 4521 gives 7000004521. Dropping the first character, as the sign-up
     * validation test does, leaves nine digits.
     */
    private static String newMobile() {
        return String.format("7%09d", RANDOM.nextInt(1000000000));
    }

    /**
     * Returns the most recently shown dialog; a helper that reads it any later than the click that
     * opened its dialog gets whichever dialog came after.
     */
    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /**
     * Reads the message of the app's custom alert; if the latest dialog lacks that view,
     * findViewById gives null and getText throws NullPointerException.
     */
    private static String alertMessage() {
        return ((TextView) latestDialog().findViewById(R.id.txt_CustomAlert_Message)).getText().toString();
    }

    /** Picks a date in the sign-up form's date-of-birth picker. */
    private static void pickDob(RegistrationActivity reg, LocalDate date) {
        // The picker is opened by sending an ACTION_UP touch at point 0,0 to the date field, with
        // down time and event time the same instant; the next line expects that picker to be the
        // latest dialog.
        long now = SystemClock.uptimeMillis();
        reg.findViewById(R.id.edit_dob).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // DatePicker months count from 0, so a March date is set as month 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the OK click queued on the main looper, so the chosen date reaches the form
        // before the caller reads the field or sends the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the sign-up form as Ms, female, and sends it; returns the screen. */
    private static RegistrationActivity fillSignUp(String name, String mobile, String email, LocalDate dob) {
        StandIn.server();
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // The title is chosen by a click and the gender by checking the button directly; the new
        // record later shows Ms before the name and Female as its gender.
        reg.findViewById(R.id.radioButton_ms).performClick();
        ((RadioButton) reg.findViewById(R.id.rb_female)).setChecked(true);
        type(reg.getWindow().getDecorView(), R.id.et_username, name);
        type(reg.getWindow().getDecorView(), R.id.et_mobile, mobile);
        type(reg.getWindow().getDecorView(), R.id.et_email, email);
        type(reg.getWindow().getDecorView(), R.id.et_address, "12 Lake Road");
        pickDob(reg, dob);
        // Sends the form: a valid form leads the store to issue an OTP for the mobile, and a bad
        // field ends in a toast with no OTP, as the validation test checks.
        reg.findViewById(R.id.btn_book).performClick();
        return reg;
    }

    /** Sends the OTP typed into the sign-up OTP dialog, once that dialog is up. */
    private static void submitSignUpOtp(String otp) {
        // The OTP dialog comes only after the server answers, and testing for edt_otp keeps the
        // date picker or an alert from being taken for it.
        StandIn.await(() -> latestDialog() != null && latestDialog().findViewById(R.id.edt_otp) != null);
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.edt_otp)).setText(otp);
        dialog.findViewById(R.id.btnClose).performClick();
    }

    /** Registers a patient through the sign-up screen and returns the new record. */
    private static Patient register(String name, String mobile) {
        // Every patient made here gets the same email and birth date; only the name and mobile
        // differ.
        RegistrationActivity reg = fillSignUp(name, mobile, "new.patient@example.com", LocalDate.of(1990, 3, 5));
        // The store records the OTP it issued for the mobile, so the test can type the right code
        // without reading any message.
        StandIn.await(() -> store().registrationOtp(mobile) != null);
        submitSignUpOtp(store().registrationOtp(mobile));
        // Takes the intent started after a good OTP off the activity, so it is not found by a
        // later peek.
        StandIn.await(() -> shadowOf(reg).peekNextStartedActivity() != null);
        shadowOf(reg).getNextStartedActivity();
        // A mobile can hold several patients, as the family login shows, so the last record in the
        // list is returned; with a new random mobile the list normally holds just that one.
        List<Patient> onMobile = store().patientsByMobile(mobile);
        return onMobile.get(onMobile.size() - 1);
    }

    /** Opens "Generate Password" on the login screen, sends UHID and mobile and returns the change-password dialog. */
    private static Dialog requestOtp(LoginActivity login, String mobile, String uhid) {
        // Generate Password asks for mobile and UHID first; the change-password dialog follows
        // only when the server accepts the pair.
        login.findViewById(R.id.txt_generate_pw).performClick();
        Dialog ask = latestDialog();
        type(ask.getWindow().getDecorView(), R.id.et_mobile, mobile);
        type(ask.getWindow().getDecorView(), R.id.et_uhid, uhid);
        ask.findViewById(R.id.btn_submit).performClick();
        // The wait ends once the newest dialog has a confirm-password field, which among the
        // dialogs used here only the change-password dialog has.
        StandIn.await(() -> latestDialog().findViewById(R.id.et_confirm_password) != null);
        return latestDialog();
    }

    /**
     * Fills the password, the confirmation and the OTP, then sends them; callers choose which
     * mismatch or old OTP to put in, and each outcome shows only as a toast or a change to the
     * record.
     */
    private static void submitNewPassword(Dialog change, String password, String confirm, String otp) {
        type(change.getWindow().getDecorView(), R.id.et_password, password);
        type(change.getWindow().getDecorView(), R.id.et_confirm_password, confirm);
        type(change.getWindow().getDecorView(), R.id.et_otp, otp);
        change.findViewById(R.id.btn_submit).performClick();
    }

    /** Sets the patient's password through "Generate Password" with the OTP the stand-in keeps. */
    private static void setPassword(Patient p, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog change = requestOtp(login, p.getMobile(), p.getUhid());
        // The OTP is read straight from the Patient record in the store, which holds the latest
        // code issued to it.
        submitNewPassword(change, password, password, p.getOtp());
        // showedToast matches the whole toast text, so the UHID in the success message must be
        // exact.
        StandIn.await(() -> ShadowToast.showedToast("Password set for UHID " + p.getUhid() + "; please log in"));
    }

    /**
     * A successful login, by UHID or by mobile, starts the member chooser MultiUser_Fragment, and
     * this is checked by class name.
     */
    private static void assertLoginOpensChooser(LoginActivity login) {
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MultiUser_Fragment.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginAlertsOnEmptyFields() {
        // typeLogin takes an id, a password and a flag; these tests pass true with a UHID and
        // false with a mobile number. Empty fields are caught before any server call, so each
        // alert is read at once.
        StandIn.typeLogin("", "", false);
        assertEquals("Please enter all the details", alertMessage());
        StandIn.typeLogin("", "Sunita@45", false);
        assertEquals("Please enter your mobile number or UHID", alertMessage());
        LoginActivity login = StandIn.typeLogin("9123456780", "", false);
        assertEquals("Please enter your password", alertMessage());
        // None of the three tries started a screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void uhidLoginGoesStraightOnAndKeepsDeviceToken() {
        LoginActivity login = StandIn.typeLogin("100240", "Sunita@45", true);
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(login).getNextStartedActivity();
        // The UHID used to log in is saved as the HIS registration id.
        assertEquals("100240", prefs().readHisRegistrationId());
        // The login sends this device's Firebase instance token, and the store keeps it on the
        // patient's record.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(),
                store().patient("100240").getDeviceToken());

        // Built from the intent the login started; after a UHID login the chooser starts the
        // landing page at once and finishes itself, so no row has to be picked.
        MultiUser_Fragment users = Robolectric.buildActivity(MultiUser_Fragment.class, chooser).setup().get();
        Intent landing = shadowOf(users).getNextStartedActivity();
        assertEquals(LandingPage_Activity.class.getName(), landing.getComponent().getClassName());
        assertTrue(users.isFinishing());
        assertEquals("Registered with UHID 100240", prefs().readUHID_Msg());
    }

    @Test
    public void familyRowsShowAgeAndGenderAndBackAsksToSignOut() {
        // Mobile 9876543210 holds several family members; the row at index 2 is Kabir, UHID
        // 100233.
        LoginActivity login = StandIn.typeLogin("9876543210", "Mehta@123", false);
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MultiUser_Fragment users = Robolectric.buildActivity(MultiUser_Fragment.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ListView list = users.findViewById(R.id.listView);
        // Robolectric does not lay out list rows by itself, and populateItems creates the child
        // views so that getChildAt can find them.
        shadowOf(list).populateItems();
        View kabir = list.getChildAt(2);
        // Age is counted in whole years from the birth date to today, so a birthday not yet
        // reached this year adds nothing; the row prints it with no space before Yrs.
        int years = Period.between(LocalDate.of(2017, 7, 21), LocalDate.now()).getYears();
        assertEquals(years + "Yrs", ((TextView) kabir.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("Male", ((TextView) kabir.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("UHID 100233", ((TextView) kabir.findViewById(R.id.tv_uhid)).getText().toString());

        // The back icon and the system back key both raise the sign-out alert: No keeps the
        // chooser open, and Yes goes on to login.
        users.findViewById(R.id.imageBack).performClick();
        latestDialog().findViewById(R.id.txt_CustomAlert_No).performClick();
        assertFalse(users.isFinishing());
        users.onBackPressed();
        latestDialog().findViewById(R.id.txt_CustomAlert_Yes).performClick();
        Intent next = shadowOf(users).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK on the login intent drops the screens behind it, and the saved mobile and uid
        // are reset to empty strings.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", prefs().readMobileNo());
        assertEquals("", prefs().readUid());
    }

    @Test
    public void newPatientRegistersThenSetsPasswordByOtpAndLogsIn() {
        String mobile = newMobile();
        RegistrationActivity reg = fillSignUp("Neha", mobile, "neha@example.com", LocalDate.of(1990, 3, 5));
        StandIn.await(() -> store().registrationOtp(mobile) != null);
        submitSignUpOtp(store().registrationOtp(mobile));
        StandIn.await(() -> shadowOf(reg).peekNextStartedActivity() != null);
        assertEquals(LandingPage_Activity.class.getName(),
                shadowOf(reg).getNextStartedActivity().getComponent().getClassName());

        // The new random mobile holds only this patient, so index 0 is the new record.
        Patient p = store().patientsByMobile(mobile).get(0);
        assertEquals("Ms Neha", p.getPatientName());
        assertEquals("Female", p.getGender());
        // The birth date is kept as dd-MM-yyyy, and getAgeText writes the years with a space
        // before Yrs.
        assertEquals("05-03-1990", p.getDob());
        assertEquals(Period.between(LocalDate.of(1990, 3, 5), LocalDate.now()).getYears() + " Yrs", p.getAgeText());
        // Sign-up saves the new UHID, the registration message and the first name in the
        // preferences, as a UHID login does.
        assertEquals(p.getUhid(), prefs().readHisRegistrationId());
        assertEquals("Registered with UHID " + p.getUhid(), prefs().readUHID_Msg());
        assertEquals("Neha", prefs().readPatientFirstNameForProfile());

        // The password is set through Generate Password and then used for a UHID login.
        setPassword(p, "Neha@2026");
        assertLoginOpensChooser(StandIn.typeLogin(p.getUhid(), "Neha@2026", true));
    }

    @Test
    public void passwordResetTakesOnlyTheLatestOtpAndReplacesTheOldPassword() {
        Patient p = register("Ritu", newMobile());
        setPassword(p, "First@1");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog change = requestOtp(login, p.getMobile(), p.getUhid());
        // Kept from before the resend, so the next steps can tell that the resend replaced it.
        String first = p.getOtp();
        // Resend issues a new OTP to the same record; the wait ends when getOtp no longer returns
        // the first code.
        change.findViewById(R.id.et_resend).performClick();
        StandIn.await(() -> !first.equals(p.getOtp()));
        // The confirmation differs from the password, so the dialog refuses it without a server
        // call and the toast is checked at once.
        submitNewPassword(change, "Second@2", "Second@3", p.getOtp());
        assertTrue(ShadowToast.showedToast("The password and confirmation password do not match."));
        // With matching passwords but the replaced OTP, the request reaches the server and is
        // refused, and the old password stays.
        submitNewPassword(change, "Second@2", "Second@2", first);
        StandIn.await(() -> ShadowToast.showedToast("Invalid OTP"));
        assertEquals("First@1", p.getPassword());

        // A new request issues another OTP; p.getOtp() is read after it, so it gives the current
        // code, which sets the password and clears the OTP on the record.
        change = requestOtp(login, p.getMobile(), p.getUhid());
        submitNewPassword(change, "Second@2", "Second@2", p.getOtp());
        StandIn.await(() -> "Second@2".equals(p.getPassword()));
        assertNull(p.getOtp());

        // The replaced password no longer logs in, and the login screen starts nothing.
        LoginActivity old = StandIn.typeLogin(p.getMobile(), "First@1", false);
        StandIn.await(() -> ShadowToast.showedToast("Invalid mobile number or password"));
        assertNull(shadowOf(old).peekNextStartedActivity());
        assertLoginOpensChooser(StandIn.typeLogin(p.getMobile(), "Second@2", false));
    }

    @Test
    public void otpIsRefusedForUhidOfAnotherMobile() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The same mobile-and-UHID step, reached from Forgot Password instead of Generate
        // Password.
        login.findViewById(R.id.txt_forgot).performClick();
        Dialog ask = latestDialog();
        type(ask.getWindow().getDecorView(), R.id.et_mobile, "9876543210");
        // UHID 100240 is on mobile 9123456780 in the other tests, so pairing it with 9876543210
        // must fail.
        type(ask.getWindow().getDecorView(), R.id.et_uhid, "100240");
        ask.findViewById(R.id.btn_submit).performClick();
        StandIn.await(() -> ShadowToast.showedToast("UHID and mobile number do not match"));
        // The change-password dialog never appeared, and no OTP was issued to the record.
        assertNull(latestDialog().findViewById(R.id.et_confirm_password));
        assertNull(store().patient("100240").getOtp());
    }

    @Test
    public void signUpFormRefusesBadMobileEmailAndFutureBirthDate() {
        String mobile = newMobile();
        // Dropping the leading 7 leaves nine digits, which fail the mobile check.
        fillSignUp("Asha", mobile.substring(1), "asha@example.com", LocalDate.of(1985, 1, 1));
        assertTrue(ShadowToast.showedToast("Please enter valid mobile no."));
        // An email without an @ fails next.
        fillSignUp("Asha", mobile, "asha.example.com", LocalDate.of(1985, 1, 1));
        assertTrue(ShadowToast.showedToast("Please valid email address"));
        // A birth date a year ahead leaves the date field empty, so the form complains that the
        // DOB is missing.
        RegistrationActivity reg = fillSignUp("Asha", mobile, "asha@example.com", LocalDate.now().plusYears(1));
        assertEquals("", ((EditText) reg.findViewById(R.id.edit_dob)).getText().toString());
        assertTrue(ShadowToast.showedToast("Please enter DOB "));
        // All three tries stopped in the form, so the store issued no OTP for the full mobile.
        assertNull(store().registrationOtp(mobile));
    }

    @Test
    public void signUpRefusesWrongOtp() {
        String mobile = newMobile();
        RegistrationActivity reg = fillSignUp("Meena", mobile, "meena@example.com", LocalDate.of(2000, 12, 1));
        StandIn.await(() -> store().registrationOtp(mobile) != null);
        // Picks a code that differs from the issued one in every case: 111111 when the issued code
        // is 000000, and 000000 otherwise.
        submitSignUpOtp(store().registrationOtp(mobile).equals("000000") ? "111111" : "000000");
        StandIn.await(() -> ShadowToast.showedToast("Invalid OTP"));
        assertNull(shadowOf(reg).peekNextStartedActivity());
        // Without a correct OTP, no patient record is made.
        assertTrue(store().patientsByMobile(mobile).isEmpty());
    }

    @Test
    public void loginScreenStoresFacilitySetup() {
        StandIn.server();
        // Creating the login screen is enough here: it fetches the facility settings and saves
        // them in the preferences.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Facility f = store().facility("1", "3");
        // The wait is on the pay-now note alone, and the other three values are asserted right
        // after, so they must be saved no later than that note.
        StandIn.await(() -> f.getPayNowNote().equals(prefs().readPayNowNote()));
        assertEquals(f.getPayOnArrivalNote(), prefs().readPayOnArrivalNote());
        assertEquals(f.getLowerNote(), prefs().readLowerNote());
        assertEquals(f.getTermConditionUrl(), prefs().readTermConditionUrl());
    }

    /** Logs Sunita in and opens the profile from the footer. */
    private static LandingPage_Activity openProfile() {
        // The profile opens inside the landing page, so the wait is for its old-PIN field to
        // appear in that same activity.
        LandingPage_Activity home = StandIn.logIn("9123456780", "Sunita@45", 0);
        home.findViewById(R.id.li_profile).performClick();
        StandIn.await(() -> home.findViewById(R.id.old_password) != null);
        return home;
    }

    /**
     * The new PIN goes into both the new and the repeat fields, so only the old-PIN rules can
     * refuse it.
     */
    private static void updatePin(LandingPage_Activity home, String oldPin, String newPin) {
        type(home.getWindow().getDecorView(), R.id.old_password, oldPin);
        type(home.getWindow().getDecorView(), R.id.ed_password, newPin);
        type(home.getWindow().getDecorView(), R.id.ed_repeatpw, newPin);
        ((Button) home.findViewById(R.id.btn_update)).performClick();
    }

    @Test
    public void profileChangesPinAndReturnsToGrid() {
        Patient sunita = store().patient("100240");
        String oldPin = sunita.getPin();
        // Switches between two values, so the new PIN differs from the current one in every case.
        String newPin = oldPin.equals("2468") ? "1357" : "2468";
        LandingPage_Activity home = openProfile();
        assertEquals("Rao", ((EditText) home.findViewById(R.id.ed_last_name)).getText().toString());
        updatePin(home, oldPin, newPin);
        // After a good update, the category grid comes back in place of the profile.
        StandIn.await(() -> home.findViewById(R.id.recyclerView_categroies) != null);
        assertTrue(ShadowToast.showedToast("Profile updated"));
        // Only the PIN changed; the name and email on the record are as before.
        assertEquals(newPin, sunita.getPin());
        assertEquals("Sunita", sunita.getFirstName());
        assertEquals("Rao", sunita.getLastName());
        assertEquals("sunita.rao@example.com", sunita.getEmail());
    }

    @Test
    public void profileRefusesWrongOrUnchangedOldPin() {
        Patient sunita = store().patient("100240");
        String oldPin = sunita.getPin();
        // A PIN that differs from the real one in every case: 1111 if the PIN is 0000, and 0000
        // otherwise.
        String wrong = oldPin.equals("0000") ? "1111" : "0000";
        LandingPage_Activity home = openProfile();
        // An unchanged PIN is refused by the screen itself with an alert, which is read at once.
        updatePin(home, oldPin, oldPin);
        assertEquals("The new PIN must differ from the old PIN", alertMessage());
        // The new PIN again differs from the old one, so this try fails only on the wrong old PIN,
        // which the server reports.
        updatePin(home, wrong, oldPin.equals("9999") ? "8888" : "9999");
        StandIn.await(() -> ShadowToast.showedToast("Old PIN is incorrect"));
        assertEquals(oldPin, sunita.getPin());
        // The profile is still shown after both refusals.
        assertTrue(home.findViewById(R.id.old_password) != null);
    }

    @Test
    public void powerIconAsksAndYesLogsOut() {
        LandingPage_Activity home = StandIn.logIn("9123456780", "Sunita@45", 0);
        home.findViewById(R.id.imageLogout).performClick();
        // No keeps the session: nothing starts, and the saved mobile and uid stay.
        latestDialog().findViewById(R.id.txt_CustomAlert_No).performClick();
        assertNull(shadowOf(home).peekNextStartedActivity());
        assertEquals("9123456780", prefs().readMobileNo());
        assertEquals("9123456780", prefs().readUid());

        home.findViewById(R.id.imageLogout).performClick();
        // Yes starts login, finishes the landing page and clears the saved mobile.
        latestDialog().findViewById(R.id.txt_CustomAlert_Yes).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals("", prefs().readMobileNo());
    }

    @Test
    public void kioskLoginOpensLandingAndSignUpOpensRegistration() {
        StandIn.server();
        // With kiosk/kiosk, the kiosk login goes straight to the landing page, with no member
        // chooser in between.
        LoginActivityZebar kiosk = Robolectric.buildActivity(LoginActivityZebar.class).setup().get();
        type(kiosk.getWindow().getDecorView(), R.id.editTextMobileNo, "kiosk");
        type(kiosk.getWindow().getDecorView(), R.id.editTextPassword, "kiosk");
        kiosk.findViewById(R.id.btn_login).performClick();
        StandIn.await(() -> shadowOf(kiosk).peekNextStartedActivity() != null);
        Intent landing = shadowOf(kiosk).getNextStartedActivity();
        assertEquals(LandingPage_Activity.class.getName(), landing.getComponent().getClassName());
        // The landing page shows the patient admitted under admission 109592, with the name and
        // age text joined by a bar.
        Patient admitted = store().patient(store().admission("109592").getUhid());
        LandingPage_Activity home = StandIn.start(landing);
        assertEquals(admitted.getPatientName() + " | " + admitted.getAgeText(),
                ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        // The wait ends when the vitals screen finishes itself.
        VatialDetailsActivity vitals = Robolectric.buildActivity(VatialDetailsActivity.class,
                new Intent(home, VatialDetailsActivity.class)).setup().get();
        StandIn.await(vitals::isFinishing);
        // Looks in the JSON logged under the tag request; for example, a UHID of 100231 must
        // appear as "RegistrationId":"100231".
        assertTrue(ShadowLog.getLogsForTag("request").stream()
                .anyMatch(log -> log.msg.contains("\"RegistrationId\":\"" + admitted.getUhid() + "\"")));

        // Sign-up from the kiosk opens the usual registration screen.
        kiosk.findViewById(R.id.btn_signup).performClick();
        assertEquals(RegistrationActivity.class.getName(),
                shadowOf(kiosk).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void kioskForgotPasswordIssuesNewPasswordForKnownMobileOnly() {
        // The kiosk's forgot dialog takes a mobile number in its ed_otp field, and an unknown
        // number gets a toast that names it.
        Patient p = register("Kavya", newMobile());
        LoginActivityZebar kiosk = Robolectric.buildActivity(LoginActivityZebar.class).setup().get();
        kiosk.findViewById(R.id.txt_forgot).performClick();
        Dialog dialog = latestDialog();
        type(dialog.getWindow().getDecorView(), R.id.ed_otp, "0000000000");
        dialog.findViewById(R.id.btnBook).performClick();
        StandIn.await(() -> ShadowToast.showedToast("No patient registered on mobile number 0000000000"));

        // For the registered mobile a new password is issued, and the kiosk saves in the
        // preferences the same value the record holds.
        type(dialog.getWindow().getDecorView(), R.id.ed_otp, p.getMobile());
        dialog.findViewById(R.id.btnBook).performClick();
        StandIn.await(() -> ShadowToast.showedToast("Successfully Updated"));
        // Checked to be non-empty, so that the equality below is not two blanks matching.
        assertNotEquals("", prefs().readPassword());
        assertEquals(p.getPassword(), prefs().readPassword());
    }

    @Test
    public void settingScreenStartsWhenTheHostStartsIt() {
        // Built directly, with no login first; both account choices show.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.privateAccounnt).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.publicAccount).getVisibility());
    }
}
