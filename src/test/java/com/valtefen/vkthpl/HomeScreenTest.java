/*
 * Drives the landing screen reached after login through its category grid, footer bar, about and
 * contact links, emergency call and version check. Each test logs in with StandIn.logIn, then
 * asserts which fragment sits in R.id.main_fragment or which activity intent was started. The
 * private helpers tap a view or a grid label and then idle the main looper, so posted fragment
 * commits and clicks have run before the assertions read state. Started intents come from the
 * activity shadow's queue, where each getNextStartedActivity call removes one entry, so the tests
 * read them in the order they were fired.
 */
package com.valtefen.vkthpl;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.Diagnosis.DiagnosisActivity;
import com.valtefen.vkthpl.LabResult.LabResultActivity;
import com.valtefen.vkthpl.Prescription.PrescriptionActivity;
import com.valtefen.vkthpl.PushNotification.NotificationList_Activity;
import com.valtefen.vkthpl.VitalDetails.VatialDetailsActivity;
import com.valtefen.vkthpl.fragment.CancelAppointment_Fragment;
import com.valtefen.vkthpl.fragment.ConsultDoctor_Fragment;
import com.valtefen.vkthpl.fragment.FavDoctor_Fragment;
import com.valtefen.vkthpl.fragment.FeedbackVisitHistoryFragment;
import com.valtefen.vkthpl.fragment.UserProfile_Fragment;
import com.valtefen.vkthpl.fragment.VisitHistoryFragment;
import com.valtefen.vkthpl.fragment.WriteUsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import hospital.AppRelease;
import hospital.Patient;
import utils.common_functions.Common_Strings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Taps the grid entry with that label, then drains the main looper so the fragment transaction
     * or startActivity it triggers has run before the caller inspects the screen.
     */
    private static void tapCategory(LandingPage_Activity home, String label) {
        StandIn.tapCategory(home, label);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view with that id and drains the main looper; without the idle, fragment commits
     * posted by the click would not yet show up in shown().
     */
    private static void tap(LandingPage_Activity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the fragment now in the main_fragment container, where both grid and footer
     * destinations are placed.
     */
    private static Fragment shown(LandingPage_Activity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    /**
     * Removes the next queued started intent and loads its target class, so calling it twice reads
     * two different launches.
     */
    private static Class<?> startedScreen(LandingPage_Activity home) throws ClassNotFoundException {
        return Class.forName(shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tel: address of the call the screen placed since the last look, null when none. */
    private static String placedCall(LandingPage_Activity home) {
        String number = null;
        // Drains the whole started-intent queue and keeps the data of the last ACTION_CALL; other
        // intents are dropped, so a later call sees only what was started after this one.
        for (Intent next = shadowOf(home).getNextStartedActivity(); next != null; next = shadowOf(home).getNextStartedActivity()) {
            if (Intent.ACTION_CALL.equals(next.getAction())) {
                number = next.getDataString();
            }
        }
        return number;
    }

    @Test
    public void gridShowsPatientAndOpensEachCategory() throws Exception {
        // Calls AppointmentScreens.bookInStore for patient 100231 with a date three days ahead
        // before logging in, so the landing screen loads with that data in the store.
        AppointmentScreens.bookInStore("100231", "14", LocalDate.now().plusDays(3));
        LandingPage_Activity home = StandIn.logIn("9876543210", "Mehta@123", 0);
        Patient arun = StandIn.server().store().patient("100231");
        // The expected header is built from the stored patient record as name, " | ", then age
        // text, so the check follows the store rather than fixed strings.
        assertEquals(arun.getPatientName() + " | " + arun.getAgeText(),
                ((TextView) home.findViewById(R.id.tv_name)).getText().toString());

        // LinkedHashMap keeps insertion order, so labels are tapped in a fixed order and the label
        // in each assertion message points at the first mismatch; the eleven entries must equal
        // the adapter's item count checked next.
        Map<String, Class<?>> targets = new LinkedHashMap<>();
        targets.put("Book Appointment", ConsultDoctor_Fragment.class);
        targets.put("View Appointment", CancelAppointment_Fragment.class);
        targets.put("Lab Reports", LabResultActivity.class);
        targets.put("OP Prescription/Discharge Summary", PrescriptionActivity.class);
        targets.put("Vital", VatialDetailsActivity.class);
        targets.put("Diagnosis", DiagnosisActivity.class);
        targets.put("Favourite Doctor", FavDoctor_Fragment.class);
        targets.put("Feedback", FeedbackVisitHistoryFragment.class);
        targets.put("Write Us", WriteUsFragment.class);
        targets.put("Profile", UserProfile_Fragment.class);
        targets.put("Notification", NotificationList_Activity.class);
        assertEquals(targets.size(), ((RecyclerView) home.findViewById(R.id.recyclerView_categroies)).getAdapter().getItemCount());
        for (Map.Entry<String, Class<?>> target : targets.entrySet()) {
            tapCategory(home, target.getKey());
            // A fragment destination replaces the container, so li_category must bring back
            // Categroies_Fragment before the next label can be tapped in the grid; an activity
            // destination leaves the grid in place and only queues an intent.
            if (Fragment.class.isAssignableFrom(target.getValue())) {
                assertSame(target.getKey(), target.getValue(), shown(home).getClass());
                tap(home, R.id.li_category);
                assertSame(Categroies_Fragment.class, shown(home).getClass());
            } else {
                // Reading the intent here also empties the queue, so the next iteration's
                // startedScreen sees only its own launch.
                assertSame(target.getKey(), target.getValue(), startedScreen(home));
            }
        }
    }

    @Test
    public void footerOpensEachEntryAndBackOnGridCloses() {
        AppointmentScreens.bookInStore("100231", "14", LocalDate.now().plusDays(3));
        LandingPage_Activity home = StandIn.logIn("9876543210", "Mehta@123", 0);
        tap(home, R.id.li_profile);
        assertSame(UserProfile_Fragment.class, shown(home).getClass());
        tap(home, R.id.li_ic_case_sheet);
        assertSame(VisitHistoryFragment.class, shown(home).getClass());
        // The case-sheet and lab-report footer buttons both show VisitHistoryFragment; only the
        // static Common_Strings.nextFragment tells them apart, "casesheet" here and "labresult"
        // below.
        assertEquals("casesheet", Common_Strings.nextFragment);
        tap(home, R.id.li_ic_book_appointment);
        assertSame(ConsultDoctor_Fragment.class, shown(home).getClass());
        tap(home, R.id.li_ic_cancel_appointment);
        assertSame(CancelAppointment_Fragment.class, shown(home).getClass());
        tap(home, R.id.li_ic_lab_report);
        assertSame(VisitHistoryFragment.class, shown(home).getClass());
        assertEquals("labresult", Common_Strings.nextFragment);
        tap(home, R.id.li_category);
        assertSame(Categroies_Fragment.class, shown(home).getClass());

        // Back pressed while the grid is shown finishes the activity instead of swapping a
        // fragment.
        tap(home, R.id.imageBack);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aboutUsAndContactUsOpenTheHospitalPages() {
        LandingPage_Activity home = StandIn.logIn("9123456780", "Sunita@45", 0);
        tap(home, R.id.li_about_us);
        // Each link must be an ACTION_VIEW intent whose data is the matching string resource, read
        // from the queue in click order.
        Intent about = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals(home.getString(R.string.about_us), about.getDataString());
        tap(home, R.id.li_contact);
        Intent contact = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertEquals(home.getString(R.string.contact_us), contact.getDataString());
    }

    @Test
    public void emergencyAsksForCallPermissionThenCallsTheHospital() {
        LandingPage_Activity home = StandIn.logIn("9123456780", "Sunita@45", 0);
        String[] callPhone = {Manifest.permission.CALL_PHONE};
        tap(home, R.id.emergency);
        // With CALL_PHONE not yet held, the first tap must request it with request code 1 and
        // place no call.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(callPhone, asked.requestedPermissions);
        assertNull(placedCall(home));

        // Granting the permission on the shadow application and then delivering the result by hand
        // acts as the user accepting; the call must then dial "tel:" plus the emr_mobile resource.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.onRequestPermissionsResult(1, callPhone, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:" + home.getString(R.string.emr_mobile), placedCall(home));

        // With the permission held, the next tap calls straight away.
        tap(home, R.id.emergency);
        // assertSame shows no new permission request was recorded on the second tap.
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
        assertEquals("tel:" + home.getString(R.string.emr_mobile), placedCall(home));
    }

    @Test
    public void emergencyCallPermissionDeniedPlacesNoCall() {
        LandingPage_Activity home = StandIn.logIn("9123456780", "Sunita@45", 0);
        tap(home, R.id.emergency);
        // A denied result must show the "Permission denied" toast and start no ACTION_CALL, so
        // placedCall returns null.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(placedCall(home));
    }

    @Test
    public void olderBuildGetsNonCancellableUpdateDialog() {
        // Raising the stored release's version code by one makes the installed build count as
        // older; the finally block puts it back so later tests reading the same store see the
        // original value.
        AppRelease release = StandIn.server().store().appRelease("com.valtefen.vkthpl");
        int current = release.getVersionCode();
        release.setVersionCode(current + 1);
        try {
            LandingPage_Activity home = StandIn.logIn("9123456780", "Sunita@45", 0);
            // The update prompt appears after an asynchronous check, so the wait ends only when
            // the latest dialog holds the custom message view, not merely any dialog such as the
            // progress one.
            StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.txt_CustomAlert_Message) != null);
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            // Not cancelable means back or a tap outside cannot dismiss the prompt.
            assertFalse(shadowOf(update).isCancelable());
            assertEquals(home.getString(R.string.verson_update_msg) + " " + home.getString(R.string.app_name) + " App",
                    ((TextView) update.findViewById(R.id.txt_CustomAlert_Message)).getText().toString());

            // The Yes button must open the Play Store details page for this app's own package
            // name.
            update.findViewById(R.id.txt_CustomAlert_Yes).performClick();
            Intent store = shadowOf(home).getNextStartedActivity();
            assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), store.getDataString());
        } finally {
            release.setVersionCode(current);
        }
    }

    @Test
    public void currentBuildShowsNoUpdateDialog() {
        StandIn.logIn("9123456780", "Sunita@45", 0);
        // Right after login the latest dialog is expected to be the ProgressDialog shown during
        // the version check.
        Dialog checking = ShadowDialog.getLatestDialog();
        assertTrue(checking instanceof ProgressDialog);
        StandIn.await(() -> !checking.isShowing());
        // Once it closes, assertSame proves no later dialog was opened, so no update prompt
        // appeared.
        assertSame(checking, ShadowDialog.getLatestDialog());
        // String.valueOf turns a missing toast into "null", so the regex never meets null and
        // fails only on the two error texts.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).matches("Network Failure|Server Error !"));
    }
}
