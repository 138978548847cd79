/*
 * Each test logs in, opens a record screen through the footer or the category grid, and waits with
 * StandIn.await for the adapter that loads asynchronously before reading rows. The helpers chain
 * together: grid and start remove the next started intent and build that activity from it,
 * awaitPager and page find ViewPager pages by their fragment tag, and awaitList, row and texts
 * turn adapters into views or strings for assertions. Static state such as
 * LandingPage_Activity.txtMenu and SelectTabFragment.mObjectForLabDetails is read directly to
 * check which visit is in view.
 */
package com.valtefen.vkthpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.vkthpl.CurrentPatientMedication.MedicationActivity;
import com.valtefen.vkthpl.Diagnosis.DiagnosisActivity;
import com.valtefen.vkthpl.LabResult.LabResultActivity;
import com.valtefen.vkthpl.LabResult.SelectTabFragment;
import com.valtefen.vkthpl.Prescription.PrescriptionActivity;
import com.valtefen.vkthpl.ProgressNode.ProgrssNoteActivity;
import com.valtefen.vkthpl.VitalDetails.VatialDetailsActivity;
import com.valtefen.vkthpl.fragment.CaseSheetforBlk;
import com.valtefen.vkthpl.fragment.LabDetail_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Medical record jobs: visits and case sheet, lab results and sensitivity, vitals, prescription, diagnosis, medication, progress notes. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Login used by most tests; member 0 of this account owns the three visits the list assertions
     * count.
     */
    private static final String FAMILY = "9876543210";
    private static final String FAMILY_PASSWORD = "Mehta@123";

    @Test
    public void caseSheetFooterListsVisitsAndPrintsTheCaseSheet() {
        LandingPage_Activity home = StandIn.logIn(FAMILY, FAMILY_PASSWORD, 0);
        // The footer entry opens the visit list; rows read as position, dd-MM-yyyy date and visit
        // type in parentheses.
        ListView visits = footerVisits(home, R.id.li_ic_case_sheet);
        List<String> rows = texts(visits, R.id.tv_name);
        assertEquals(3, rows.size());
        assertEquals("1. 02-12-2026 (OP)", rows.get(0));
        assertEquals("2. 14-09-2026 (IP)", rows.get(1));
        assertTrue(texts(visits, R.id.tv_gender).get(1).contains("Dr Vikram Shah"));

        // Tapping row 1, the IP visit, puts the case sheet in the main container and sets the
        // static menu title to Discharge Summary.
        visits.getChildAt(1).findViewById(R.id.rl).performClick();
        idle();
        Fragment sheet = home.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        assertTrue(sheet instanceof CaseSheetforBlk);
        assertEquals("Discharge Summary", LandingPage_Activity.txtMenu.getText().toString());
        assertEquals("Visit Id:-6002", text(sheet.getView(), R.id.tv_encounter_no));
        // The WebView URL must carry this visit's ids as query parameters, patient_id=100231 and
        // visit_id=IP26-0914.
        String url = shadowOf((android.webkit.WebView) sheet.getView().findViewById(R.id.wvWebView)).getLastLoadedUrl();
        assertTrue(url, url.contains("patient_id=100231&visit_id=IP26-0914"));

        // Deleting the file first means a non-zero length afterwards can only come from this print
        // click.
        File report = new File(Environment.getExternalStorageDirectory() + "/Folder/", "report.jpg");
        report.delete();
        sheet.getView().findViewById(R.id.print).performClick();
        assertTrue(report.length() > 0);
    }

    @Test
    public void labReportFromFooterShowsResultsOfAReadyTest() {
        LandingPage_Activity home = StandIn.logIn(FAMILY, FAMILY_PASSWORD, 0);
        ListView visits = footerVisits(home, R.id.li_ic_lab_report);
        // Row 0 is the OP visit, encounter 6001.
        visits.getChildAt(0).findViewById(R.id.rl).performClick();
        ListView tests = awaitList(() -> home.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView(),
                R.id.list_lab_report);
        assertEquals(3, tests.getAdapter().getCount());
        // Status colours: the Provisional row is blue while row 2 is red, and tapping that red row
        // only toasts "Your report is not ready" and starts nothing.
        TextView status = tests.getChildAt(1).findViewById(R.id.tv_status);
        assertEquals("Provisional", status.getText().toString());
        assertEquals(home.getResources().getColor(R.color.blue), status.getCurrentTextColor());
        assertEquals(home.getResources().getColor(R.color.red),
                ((TextView) tests.getChildAt(2).findViewById(R.id.tv_status)).getCurrentTextColor());

        tests.getChildAt(2).findViewById(R.id.li_row).performClick();
        assertEquals("Your report is not ready", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        tests.getChildAt(0).findViewById(R.id.li_row).performClick();
        // start removes the intent the row tap queued and builds the detail activity from it, so
        // the doctor and visit id come through its extras.
        LabDetail_Fragment detail = start(home, LabDetail_Fragment.class);
        assertEquals("Dr Meera Iyer", text(detail, R.id.tv_doctor_name));
        assertEquals("Visit Id:-6001", text(detail, R.id.tv_encounter_no));
        RecyclerView results = awaitRecycler(detail, R.id.rv_details_list);
        assertEquals(5, results.getAdapter().getItemCount());
        // Rows are bound through row() because the RecyclerView may not have laid out children in
        // the test; the labels carry "Unit:-" and "Range:-" prefixes.
        View first = row(results, 0);
        assertEquals("Total Cholesterol", text(first, R.id.txt_parameter_name));
        assertEquals("Unit:-mg%", text(first, R.id.txt_unit));
        assertEquals("Range:-0-200", text(first, R.id.txt_Range));
    }

    @Test
    public void labReportsGridHasATabPerVisitAndOpensTheDetailOfTheVisitInView() {
        LandingPage_Activity home = StandIn.logIn(FAMILY, FAMILY_PASSWORD, 0);
        LabResultActivity lab = grid(home, "Lab Reports", LabResultActivity.class);
        ViewPager pager = awaitPager(lab);
        // One tab per visit; titles join date and visit type with a hyphen, such as 02-12-2026-OP.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("02-12-2026-OP", pager.getAdapter().getPageTitle(0).toString());
        // The static mObjectForLabDetails follows the page in view: encounter 6001 for page 0, and
        // after moving to page 1 it must hold that visit's doctor.
        assertEquals("6001", SelectTabFragment.mObjectForLabDetails.getEncounterId());

        pager.setCurrentItem(1);
        idle();
        assertEquals("Dr Vikram Shah", SelectTabFragment.mObjectForLabDetails.getDoctorName());
        // page finds the pager fragment by tag, which exists only once the page is attached, so
        // awaitList keeps retrying while it returns null.
        ListView tests = awaitList(() -> page(lab, pager, 1), R.id.list_lab_report);
        assertEquals(2, tests.getAdapter().getCount());
        tests.getChildAt(0).findViewById(R.id.li_row).performClick();
        LabDetail_Fragment detail = start(lab, LabDetail_Fragment.class);
        assertEquals("Dr Vikram Shah", text(detail, R.id.tv_doctor_name));
        assertEquals("Visit Id:-6002", text(detail, R.id.tv_encounter_no));
        RecyclerView results = awaitRecycler(detail, R.id.rv_details_list);
        assertEquals(4, results.getAdapter().getItemCount());
        assertEquals("Total Leucocyte Count", text(row(results, 1), R.id.txt_parameter_name));
        assertEquals("Range:-4.0-11.0", text(row(results, 1), R.id.txt_Range));
    }

    @Test
    public void cultureRowOpensItsSensitivityTable() {
        LandingPage_Activity home = StandIn.logIn(FAMILY, FAMILY_PASSWORD, 0);
        ListView visits = footerVisits(home, R.id.li_ic_lab_report);
        // The second visit's second test is a culture; tapping the first result row of its detail
        // opens the sensitivity screen, built from the intent the detail activity started.
        visits.getChildAt(1).findViewById(R.id.rl).performClick();
        ListView tests = awaitList(() -> home.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView(),
                R.id.list_lab_report);
        assertEquals("Urine Culture and Sensitivity", text(tests.getChildAt(1), R.id.textName));
        tests.getChildAt(1).findViewById(R.id.li_row).performClick();
        LabDetail_Fragment detail = start(home, LabDetail_Fragment.class);
        RecyclerView results = awaitRecycler(detail, R.id.rv_details_list);
        row(results, 0).performClick();

        com.valtefen.vkthpl.LabDetail_Sensitivity sensitivity = start(detail, com.valtefen.vkthpl.LabDetail_Sensitivity.class);
        assertEquals("Urine Culture and Sensitivity", text(sensitivity, R.id.txt_service_name));
        RecyclerView table = awaitRecycler(sensitivity, R.id.rv_details_list);
        assertEquals(4, table.getAdapter().getItemCount());
        View first = row(table, 0);
        assertEquals("Escherichia coli", text(first, R.id.txt_organism));
        assertEquals("Ceftriaxone", text(first, R.id.txt_antibiotic));
        // Interpretation codes are shown as single letters, S for row 0 and R for row 1.
        assertEquals("S", text(first, R.id.txt_interpretation));
        assertEquals("R", text(row(table, 1), R.id.txt_interpretation));
    }

    @Test
    public void vitalsGridShowsEachVisitsVitalsWithBmi() {
        LandingPage_Activity home = StandIn.logIn(FAMILY, FAMILY_PASSWORD, 0);
        VatialDetailsActivity vitals = grid(home, "Vital", VatialDetailsActivity.class);
        ViewPager pager = awaitPager(vitals);
        assertEquals(3, pager.getAdapter().getCount());
        // The first visit's vitals detail line includes blood pressure and BMI, and the page
        // header shows the department.
        ListView list = awaitList(() -> page(vitals, pager, 0), R.id.list_lab_report);
        String details = texts(list, R.id.tv_record_details).get(0);
        assertTrue(details, details.contains("BP: 148/94"));
        assertTrue(details, details.contains("BMI: 26.4"));
        assertEquals("Cardiology", text(page(vitals, pager, 0), R.id.tv_specilisation));

        // Moving to page 1 and idling attaches the second page so its list and header can be read.
        pager.setCurrentItem(1);
        idle();
        assertEquals(3, awaitList(() -> page(vitals, pager, 1), R.id.list_lab_report).getAdapter().getCount());
        assertEquals("General Medicine", text(page(vitals, pager, 1), R.id.tv_specilisation));
    }

    @Test
    public void prescriptionGridShowsOpMedicinesAndIpDischargeSummary() {
        LandingPage_Activity home = StandIn.logIn(FAMILY, FAMILY_PASSWORD, 0);
        PrescriptionActivity prescription = grid(home, "OP Prescription/Discharge Summary", PrescriptionActivity.class);
        ViewPager pager = awaitPager(prescription);
        List<String> medicines = texts(awaitList(() -> page(prescription, pager, 0), R.id.list_lab_report), R.id.tv_record_title);
        // Comparing List.toString checks both medicines and their adapter order in one assertion.
        assertEquals("[Amlodipine 5 mg tablet, Atorvastatin 10 mg tablet]", medicines.toString());

        // Page 1 is the IP visit, whose page shows a discharge summary in place of medicines.
        pager.setCurrentItem(1);
        idle();
        ListView summary = awaitList(() -> page(prescription, pager, 1), R.id.list_lab_report);
        assertEquals("Discharge Summary", texts(summary, R.id.tv_record_title).get(0));
        String details = texts(summary, R.id.tv_record_details).get(0);
        assertTrue(details, details.contains("Discharged on 19-09-2026"));
        assertTrue(details, details.contains("Finalized by: Dr Vikram Shah"));
    }

    @Test
    public void diagnosisGridShowsCodesPrimaryAndStatus() {
        LandingPage_Activity home = StandIn.logIn(FAMILY, FAMILY_PASSWORD, 0);
        DiagnosisActivity diagnosis = grid(home, "Diagnosis", DiagnosisActivity.class);
        ViewPager pager = awaitPager(diagnosis);
        assertEquals(3, pager.getAdapter().getCount());
        ListView list = awaitList(() -> page(diagnosis, pager, 0), R.id.list_lab_report);
        assertEquals("I10 Essential (primary) hypertension", texts(list, R.id.tv_record_title).get(0));
        // Detail lines begin with Primary or Secondary, then " | Status: ".
        assertTrue(texts(list, R.id.tv_record_details).get(0).startsWith("Primary | Status: Active"));
        assertTrue(texts(list, R.id.tv_record_details).get(1).startsWith("Secondary | Status: Active"));
    }

    @Test
    public void currentMedicationAndProgressNotesOpenFromTheHost() {
        LandingPage_Activity home = StandIn.logIn(FAMILY, FAMILY_PASSWORD, 0);
        // These two screens are built from an explicit intent rather than through the grid; their
        // lists load into list_records, found through the window's decor view.
        MedicationActivity medication = Robolectric.buildActivity(MedicationActivity.class,
                new Intent(home, MedicationActivity.class)).setup().get();
        List<String> medicines = texts(awaitList(() -> medication.getWindow().getDecorView(), R.id.list_records), R.id.tv_record_title);
        assertEquals("[Amlodipine 5 mg tablet, Atorvastatin 10 mg tablet]", medicines.toString());

        ProgrssNoteActivity notes = Robolectric.buildActivity(ProgrssNoteActivity.class,
                new Intent(home, ProgrssNoteActivity.class)).setup().get();
        ListView list = awaitList(() -> notes.getWindow().getDecorView(), R.id.list_records);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Dr Meera Iyer", texts(list, R.id.tv_record_title).get(0));
    }

    @Test
    public void patientWithoutVisitsGetsNoRecordFound() {
        // This second account has no visits, so each of the three record screens must toast "No
        // record found" and finish; the wait ends on isFinishing.
        LandingPage_Activity home = StandIn.logIn("9123456780", "Sunita@45", 0);
        for (Class<? extends AppCompatActivity> screen : new Class[]{LabResultActivity.class, VatialDetailsActivity.class,
                DiagnosisActivity.class}) {
            AppCompatActivity activity = Robolectric.buildActivity(screen, new Intent(home, screen)).setup().get();
            StandIn.await(activity::isFinishing);
            assertEquals("No record found", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void visitWithoutLabOrdersAndOtherMembersSeeOnlyTheirOwnRecords() {
        LandingPage_Activity arun = StandIn.logIn(FAMILY, FAMILY_PASSWORD, 0);
        LabResultActivity lab = grid(arun, "Lab Reports", LabResultActivity.class);
        ViewPager pager = awaitPager(lab);
        // Page 2 is the visit with no lab orders; its empty-state layout must become visible with
        // a message instead of a list.
        pager.setCurrentItem(2);
        idle();
        View page = page(lab, pager, 2);
        StandIn.await(() -> page.findViewById(R.id.rl_notRegistered).getVisibility() == View.VISIBLE);
        assertEquals("No Lab report found!", text(page, R.id.tv_display_msg));

        // The same login with index 1 selects another member, whose lab screen has one visit tab
        // and only that member's test.
        LandingPage_Activity priya = StandIn.logIn(FAMILY, FAMILY_PASSWORD, 1);
        LabResultActivity priyaLab = grid(priya, "Lab Reports", LabResultActivity.class);
        ViewPager priyaPager = awaitPager(priyaLab);
        assertEquals(1, priyaPager.getAdapter().getCount());
        ListView tests = awaitList(() -> page(priyaLab, priyaPager, 0), R.id.list_lab_report);
        assertEquals("Vitamin D (25-OH)", text(tests.getChildAt(0), R.id.textName));
    }

    // --- helpers ---

    private static void idle() {
        // Advances the main looper clock by 100 ms and runs the tasks due by then, so delayed
        // posts such as page attachment also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Clicks a footer button, lets the fragment transaction run, and returns the root view of the
     * fragment now in main_fragment.
     */
    private static View openFooter(LandingPage_Activity home, int footerId) {
        home.findViewById(footerId).performClick();
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView();
    }

    /**
     * Waits for the footer screen's visit ListView to get its adapter, then returns it with rows
     * laid out.
     */
    private static ListView footerVisits(LandingPage_Activity home, int footerId) {
        View screen = openFooter(home, footerId);
        return awaitList(() -> screen, R.id.lv_data);
    }

    /** Taps the grid item with that label and starts the activity it asks for. */
    private static <T extends Activity> T grid(LandingPage_Activity home, String label, Class<T> type) {
        // No looper idle runs between the tap and reading the queue, unlike HomeScreenTest's
        // tapCategory helper.
        StandIn.tapCategory(home, label);
        return start(home, type);
    }

    /**
     * Asserts the next started intent targets the expected class, then builds that activity from
     * the same intent and takes it through setup so its extras arrive.
     */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Waits until the pager's adapter is set, then idles so the first page fragments attach.
     */
    private static ViewPager awaitPager(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        StandIn.await(() -> pager.getAdapter() != null);
        idle();
        return pager;
    }

    /**
     * Pages are matched by the "android:switcher:<pager id>:<position>" tag that
     * FragmentPagerAdapter gives its fragments; the result is null until that position's page has
     * been added.
     */
    private static View page(AppCompatActivity activity, ViewPager pager, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (("android:switcher:" + pager.getId() + ":" + position).equals(f.getTag())) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Retries until the supplier gives a root whose list has an adapter, then calls the supplier
     * again and populates rows so getChildAt works.
     */
    private static ListView awaitList(java.util.function.Supplier<View> screen, int listId) {
        StandIn.await(() -> {
            View root = screen.get();
            return root != null && ((ListView) root.findViewById(listId)).getAdapter() != null;
        });
        ListView list = screen.get().findViewById(listId);
        shadowOf(list).populateItems();
        return list;
    }

    /**
     * Looks the view up once and waits only for an adapter, not for any item count.
     */
    private static RecyclerView awaitRecycler(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        StandIn.await(() -> list.getAdapter() != null);
        return list;
    }

    /** Binds one row of a RecyclerView the way the list would show it. */
    private static View row(RecyclerView list, int position) {
        // Creates and binds a fresh holder of the row's view type without layout, so the returned
        // view is not attached to the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Asks the adapter for each row view with no recycled view, so every row is read, not only the
     * children laid out on screen.
     */
    private static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(text(list.getAdapter().getView(i, null, list), id));
        }
        return texts;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole activity window rather than a single row or page view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
