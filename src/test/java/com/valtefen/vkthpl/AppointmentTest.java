/*
 * Drives the appointment screens end to end under Robolectric against the server and store that
 * StandIn provides. Each test logs in, opens a category, waits with StandIn.await for a list,
 * calendar, dialog or toast, then taps views and compares what is shown with what the store holds.
 * Several tests first seed the store with bookInStore or freeSlot so a known slot is taken or
 * free, and afterwards read the store again to check what the screens wrote. Payment is followed
 * across screens by taking each started Intent with nextStarted and building the next activity
 * from it, because Robolectric only records started activities and does not launch them.
 */
package com.valtefen.vkthpl;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.valtefen.vkthpl.Payment.BookNowRequest;
import com.valtefen.vkthpl.Payment.PaySuccessStatusActivity;
import com.valtefen.vkthpl.Payment.PayUBazActivity;
import com.valtefen.vkthpl.Payment.PaymentActivity;
import com.valtefen.vkthpl.fragment.CalendarDummey_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import hospital.Appointment;
import hospital.Patient;
import hospital.Visit;
import paymentgateway.TestPayments;

import static com.valtefen.vkthpl.AppointmentScreens.FAMILY_MOBILE;
import static com.valtefen.vkthpl.AppointmentScreens.FAMILY_PASSWORD;
import static com.valtefen.vkthpl.AppointmentScreens.bookInStore;
import static com.valtefen.vkthpl.AppointmentScreens.find;
import static com.valtefen.vkthpl.AppointmentScreens.freeSlot;
import static com.valtefen.vkthpl.AppointmentScreens.nextStarted;
import static com.valtefen.vkthpl.AppointmentScreens.row;
import static com.valtefen.vkthpl.AppointmentScreens.rowWithText;
import static com.valtefen.vkthpl.AppointmentScreens.search;
import static com.valtefen.vkthpl.AppointmentScreens.store;
import static com.valtefen.vkthpl.AppointmentScreens.tapDay;
import static com.valtefen.vkthpl.AppointmentScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    /**
     * Doctor id used by the calendar, payment and view tests; openCalendar reaches the same doctor
     * by searching "vikram", and the fee assertions expect this doctor's fee to be Rs. 500.
     */
    private static final String VIKRAM = "14";

    /**
     * Second mobile whose patient 100240 has no visits, bookings or appointments, which the
     * empty-state tests rely on; the password is read from the store instead of being written
     * here.
     */
    private static LandingPage_Activity logInSunita() {
        return StandIn.logIn("9123456780", store().patient("100240").getPassword(), 0);
    }

    /**
     * The list is looked up again after the wait because the value found inside the lambda cannot
     * be handed out of it.
     */
    private static ListView awaitList(LandingPage_Activity home, int id) {
        StandIn.await(() -> {
            ListView list = home.findViewById(id);
            return list != null && list.getAdapter() != null;
        });
        return home.findViewById(id);
    }

    /** Book Appointment → Doctor Name → the doctor found by the search → the calendar of that doctor. */
    private static void openCalendar(LandingPage_Activity home, String doctorSearch) {
        StandIn.tapCategory(home, "Book Appointment");
        // Waiting for the specialisation list first keeps the Doctor Name tap from racing the
        // category's first load.
        awaitList(home, R.id.list);
        home.findViewById(R.id.btn_doctor_name).performClick();
        StandIn.await(() -> ((ListView) home.findViewById(R.id.list)).getAdapter() != null);
        search(home, R.id.ed_search, doctorSearch);
        ListView doctors = home.findViewById(R.id.list);
        // Only the first row after the search is used, so the search text should match one doctor
        // or the first match is opened.
        row(doctors, 0).findViewById(R.id.ll_choose_Apimnt).performClick();
        // The calendar view alone is not enough: the fee text and the static
        // CalendarDummey_Fragment.discount arrive separately, and discount still reading "0" means
        // its answer has not come in, so later fee and discount checks would see old values.
        StandIn.await(() -> home.findViewById(R.id.calendar_view) != null
                && text(home.findViewById(R.id.main_fragment), R.id.txt_docfee).startsWith("Consultation Charges")
                && !"0".equals(CalendarDummey_Fragment.discount));
    }

    /**
     * Slots count as ready only when the grid is visible and has an adapter; the grid view exists
     * without a null check here, so checking for the view alone would pass while the calendar is
     * still up.
     */
    private static GridView awaitSlots(LandingPage_Activity home) {
        StandIn.await(() -> {
            GridView grid = home.findViewById(R.id.listView_time_slot);
            return grid.getVisibility() == View.VISIBLE && grid.getAdapter() != null;
        });
        return home.findViewById(R.id.listView_time_slot);
    }

    /**
     * Picks the payment page the tabs currently show by its user visible hint, skipping fragments
     * without a view; fails the test if none is visible.
     */
    private static View visiblePage(PaymentActivity pay) {
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no visible payment page");
    }

    @Test
    public void consultDoctorListsSpecialisationsAndDoctorsAndFiltersByName() {
        LandingPage_Activity home = StandIn.logIn(FAMILY_MOBILE, FAMILY_PASSWORD, 0);
        StandIn.tapCategory(home, "Book Appointment");
        ListView list = awaitList(home, R.id.list);
        assertEquals(store().specialisations().size(), list.getAdapter().getCount());
        assertNotNull(rowWithText(list, "Cardiology"));

        home.findViewById(R.id.btn_doctor_name).performClick();
        // Waits for the full doctor count, not just an adapter, so the search below filters a
        // complete list.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == store().doctors().size());
        search(home, R.id.ed_search, "IYER");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Dr Meera Iyer", text(row(list, 0), R.id.text_doctor_name));
    }

    @Test
    public void specialisationShowsItsDoctorsOrTheEmptyState() {
        LandingPage_Activity home = StandIn.logIn(FAMILY_MOBILE, FAMILY_PASSWORD, 0);
        home.findViewById(R.id.li_ic_book_appointment).performClick();
        rowWithText(awaitList(home, R.id.list), "Cardiology").performClick();
        ListView doctors = awaitList(home, R.id.list_fav_doctor);
        assertEquals(1, doctors.getAdapter().getCount());
        assertEquals("Dr Meera Iyer", text(row(doctors, 0), R.id.text_doctor_name));

        // Back returns to the specialisation list, whose adapter is awaited again before ENT is
        // tapped.
        home.findViewById(R.id.imageBack).performClick();
        rowWithText(awaitList(home, R.id.list), "ENT").performClick();
        StandIn.await(() -> "No doctor available in ENT".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_not_found).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.list_fav_doctor).getVisibility());
    }

    @Test
    public void favouriteDoctorsAreTheFamilysDoctorsSeenOrBooked() {
        Set<String> expected = new HashSet<>();
        for (Patient p : store().patientsByMobile(FAMILY_MOBILE)) {
            for (Visit v : store().visits(p.getUhid())) {
                expected.add(store().doctor(v.getDoctorId()).getName());
            }
            for (Appointment a : store().appointments()) {
                if (a.getUhid().equals(p.getUhid())) {
                    expected.add(store().doctor(a.getDoctorId()).getName());
                }
            }
        }
        LandingPage_Activity home = StandIn.logIn(FAMILY_MOBILE, FAMILY_PASSWORD, 0);
        StandIn.tapCategory(home, "Favourite Doctor");
        ListView list = awaitList(home, R.id.list_fav_doctor);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(text(row(list, i), R.id.text_doctor_name));
        }
        // Guards against both sets being empty and equal: two doctors known to be in the data must
        // appear.
        assertTrue(shown.contains("Dr Meera Iyer") && shown.contains("Dr Vikram Shah"));
        assertEquals(expected, shown);
    }

    @Test
    public void favouriteDoctorsEmptyWithoutVisitsOrBookings() {
        LandingPage_Activity home = logInSunita();
        StandIn.tapCategory(home, "Favourite Doctor");
        StandIn.await(() -> "No favourite doctor found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_not_found).getVisibility());
    }

    @Test
    public void calendarRefusesPastDaysAndShowsFeeAndSlotsWithBookedOnesMarked() {
        // Three days ahead so the booked slot lies in the future; bookInStore takes the first free
        // slot, which the slot grid must then mark as booked.
        LocalDate day = LocalDate.now().plusDays(3);
        Appointment taken = bookInStore("100232", VIKRAM, day);
        LandingPage_Activity home = StandIn.logIn(FAMILY_MOBILE, FAMILY_PASSWORD, 0);
        openCalendar(home, "vikram");
        View screen = home.findViewById(R.id.main_fragment);
        // Rs. 500 is the doctor's fee and "10" the discount percent; Pay Now later nets 500 - 50 =
        // 450 from these.
        assertEquals("Consultation Charges: Rs. 500", text(screen, R.id.txt_docfee));
        assertEquals("10", CalendarDummey_Fragment.discount);

        // Yesterday may lie in the previous month, in which case tapDay pages back with the
        // Previous month button until its cell is visible.
        tapDay(home.findViewById(R.id.calendar_view), LocalDate.now().minusDays(1));
        Dialog alert = ShadowDialog.getLatestDialog();
        // A past day opens a custom alert, not a slot grid, and it is dismissed so the next tap is
        // not blocked.
        assertEquals("No Back Date & Time appointment allowed!", text(alert.getWindow().getDecorView(), R.id.txt_CustomAlert_Message));
        alert.dismiss();

        tapDay(home.findViewById(R.id.calendar_view), day);
        GridView slots = awaitSlots(home);
        // Choosing a future day swaps the calendar for the slot grid.
        assertEquals(View.GONE, home.findViewById(R.id.calendar_view).getVisibility());
        // Every slot of that day is listed, booked ones included.
        assertEquals(store().doctor(VIKRAM).slotsOn(day).size(), slots.getAdapter().getCount());
        assertEquals("Date : " + day.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())),
                text(screen, R.id.txt_selectdate));
        // Rows carry the from time as stored, so the booked row is found by that string, and
        // tapping it only toasts.
        rowWithText(slots, taken.getFromTime()).performClick();
        assertEquals("Selected time slot is already booked!", ShadowToast.getTextOfLatestToast());

        // Back restores the calendar; the same grid reference is checked to be hidden, not
        // removed.
        home.findViewById(R.id.imageBack).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.calendar_view).getVisibility());
        assertEquals(View.GONE, slots.getVisibility());
    }

    @Test
    public void payNowBooksTheSlotAndTheGatewayStandInLeavesItUnpaid() {
        LocalDate day = LocalDate.now().plusDays(2);
        // Chosen before login so the row text matches LocalTime.toString, for example 10:30.
        LocalTime slot = freeSlot(VIKRAM, day);
        LandingPage_Activity home = StandIn.logIn(FAMILY_MOBILE, FAMILY_PASSWORD, 0);
        openCalendar(home, "vikram");
        tapDay(home.findViewById(R.id.calendar_view), day);
        rowWithText(awaitSlots(home), slot.toString()).performClick();

        // Tapping a free slot starts PaymentActivity, built here from the recorded Intent.
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, nextStarted(home)).setup().get();
        StandIn.await(() -> pay.findViewById(R.id.txt_pay2) != null);
        TabLayout tabs = pay.findViewById(R.id.tabs);
        // Tab 1 is Pay on Arrival at the full Rs.500; its button only toasts and books nothing.
        tabs.getTabAt(1).select();
        StandIn.await(() -> text(visiblePage(pay), R.id.btn_payon_arrival).equals("PAY ON ARRIVAL"));
        assertEquals("Net Payable: Rs.500", text(visiblePage(pay), R.id.txt_pay2));
        ((CheckBox) visiblePage(pay).findViewById(R.id.chbox_termsconditions)).setChecked(true);
        visiblePage(pay).findViewById(R.id.btn_payon_arrival).performClick();
        assertEquals("This feature is coming soon \nplease go to Pay Now Screen", ShadowToast.getTextOfLatestToast());

        // Tab 0 is Pay Now: 500 less the 10 percent discount of 50 gives 450, and the text shows
        // the sum.
        tabs.getTabAt(0).select();
        StandIn.await(() -> text(visiblePage(pay), R.id.btn_payon_arrival).equals("PAY NOW"));
        View page = visiblePage(pay);
        assertEquals("Net Payable: Rs.450 ( Rs. 500 - Rs. 50 ) ", text(page, R.id.txt_pay2));
        // The page lists the facility's Pay Now note from its first ### separated part, numbered
        // from "1) ".
        assertTrue(text(page, R.id.txt_dis).startsWith("1) " + store().facility("1", "3").getPayNowNote().split("###")[0]));
        // The first tap, with terms unchecked, only toasts and starts nothing.
        page.findViewById(R.id.btn_payon_arrival).performClick();
        assertEquals("Please cleck on terms conditions", ShadowToast.getTextOfLatestToast());
        ((CheckBox) page.findViewById(R.id.chbox_termsconditions)).setChecked(true);
        page.findViewById(R.id.btn_payon_arrival).performClick();

        // Pay Now passes the booking as a Serializable extra; building PayUBazActivity from it
        // books the slot and, with TestPayments not answering paid, the outcome screen reads
        // Failed.
        Intent gateway = nextStarted(pay);
        assertNotNull(gateway.getSerializableExtra("DetailsOfPatient"));
        PayUBazActivity payU = Robolectric.buildActivity(PayUBazActivity.class, gateway).setup().get();
        PaySuccessStatusActivity outcome = Robolectric.buildActivity(PaySuccessStatusActivity.class, nextStarted(payU)).setup().get();
        assertTrue(text(outcome.findViewById(android.R.id.content), R.id.txt_payment_status).startsWith("Payment: Failed"));
        // 100231 is the family member chosen by login index 0; the store holds status F and the
        // discounted 450.
        Appointment booked = store().appointmentInSlot(VIKRAM, day, slot.toString());
        assertEquals("100231", booked.getUhid());
        assertEquals("F", booked.getPaymentStatus());
        assertEquals("450", booked.getAmount());
        assertTrue(text(outcome.findViewById(android.R.id.content), R.id.txt_schedule).contains("Appt Id: " + booked.getAppointmentId()));

        // Close returns to the landing page with CLEAR_TOP, which drops the payment screens above
        // it.
        outcome.findViewById(R.id.btnClose).performClick();
        Intent landing = shadowOf(outcome).getNextStartedActivity();
        assertEquals(LandingPage_Activity.class.getName(), landing.getComponent().getClassName());
        assertTrue((landing.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** A booking as Payment_Fragment hands it to the gateway screen. */
    private static BookNowRequest booking(String uhid, String doctorId, LocalDate day, LocalTime slot) {
        // Fields are filled as the gateway screen reads them; facility 3 and location 1 match the
        // facility whose Pay Now note the payment test reads.
        Patient p = store().patient(uhid);
        BookNowRequest request = new BookNowRequest();
        request.setAppointmentDate(day.getYear() + "-" + String.format("%02d", day.getMonthValue()) + "-" + day.getDayOfMonth());
        request.setAppFromTime(slot.toString());
        request.setAppToTime(slot.toString());
        request.setDoctorId(doctorId);
        request.setRegistrationNo(uhid);
        request.setFullName(p.getPatientName());
        request.setMobile(p.getMobile());
        request.setFacilityID("3");
        request.setHospitalLocationId("1");
        // 540 is the amount the store records when this booking is paid, as the paid test checks.
        request.setDiscountAmount("540");
        request.setSelectedDate(day.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())));
        request.setSelectedTime(slot.toString());
        return request;
    }

    private static LocalDate workingDay(String doctorId, int fromDays) {
        // Steps forward one day at a time from fromDays ahead until the doctor has slots, so the
        // doctor must work on some later day.
        LocalDate day = LocalDate.now().plusDays(fromDays);
        while (store().doctor(doctorId).slotsOn(day).isEmpty()) {
            day = day.plusDays(1);
        }
        return day;
    }

    @Test
    public void gatewaySetToPaidByTestsRecordsThePayment() {
        LocalDate day = workingDay("13", 1);
        LocalTime slot = freeSlot("13", day);
        Intent start = new Intent().putExtra("DetailsOfPatient", booking("100233", "13", day, slot));
        // answerPaid(true) makes the gateway report success; the finally block sets it back so
        // later tests get the failed answer again.
        TestPayments.answerPaid(true);
        try {
            PayUBazActivity payU = Robolectric.buildActivity(PayUBazActivity.class, start).setup().get();
            PaySuccessStatusActivity outcome = Robolectric.buildActivity(PaySuccessStatusActivity.class, nextStarted(payU)).setup().get();
            assertTrue(text(outcome.findViewById(android.R.id.content), R.id.txt_payment_status).startsWith("Payment: Paid"));
        } finally {
            TestPayments.answerPaid(false);
        }
        // The paid booking carries status S and the request's discount amount as its amount.
        Appointment booked = store().appointmentInSlot("13", day, slot.toString());
        assertEquals("S", booked.getPaymentStatus());
        assertEquals("540", booked.getAmount());
    }

    @Test
    public void bookingATakenSlotIsRefusedBeforeAnyPayment() {
        LocalDate day = workingDay("13", 2);
        // Patient 100232 holds the slot first, and the request for 100233 asks for the same start
        // time.
        Appointment taken = bookInStore("100232", "13", day);
        Intent start = new Intent().putExtra("DetailsOfPatient",
                booking("100233", "13", day, LocalTime.parse(taken.getFromTime())));
        PayUBazActivity payU = Robolectric.buildActivity(PayUBazActivity.class, start).setup().get();
        StandIn.await(() -> "Slot already booked".equals(ShadowToast.getTextOfLatestToast()));
        // The activity toasts, finishes and starts nothing, and the store still holds the first
        // patient's booking.
        assertTrue(payU.isFinishing());
        assertNull(shadowOf(payU).getNextStartedActivity());
        assertEquals("100232", store().appointmentInSlot("13", day, taken.getFromTime()).getUhid());
    }

    @Test
    public void viewAppointmentsListsThemAndCancelFreesTheSlot() {
        LocalDate day = LocalDate.now().plusDays(4);
        Appointment mine = bookInStore("100232", VIKRAM, day);
        LandingPage_Activity home = StandIn.logIn(FAMILY_MOBILE, FAMILY_PASSWORD, 0);
        StandIn.tapCategory(home, "View Appointment");
        // The row is found by its Appt Id line; its date reads as dd-MMM-yyyy followed by the from
        // time.
        View row = rowWithText(awaitList(home, R.id.list_cancel_appointment), "Appt Id: " + mine.getAppointmentId());
        assertEquals("Appointment date: " + day.format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.getDefault()))
                + ", " + mine.getFromTime(), text(row, R.id.textDateTime));
        assertEquals("Dr Vikram Shah", text(row, R.id.textName));
        assertEquals("Patient Name: Mrs Priya Mehta", text(row, R.id.textPatientName));
        // An appointment booked straight in the store has no payment yet, shown as Pending.
        assertEquals("Payment Status: Pending", text(row, R.id.textPaymentStatus));
        // A second landing page loads the list while the appointment is live, giving a row that
        // stays after the cancel made on the first page.
        LandingPage_Activity other = StandIn.logIn(FAMILY_MOBILE, FAMILY_PASSWORD, 0);
        StandIn.tapCategory(other, "View Appointment");
        ListView staleList = awaitList(other, R.id.list_cancel_appointment);
        View staleRow = rowWithText(staleList, "Appt Id: " + mine.getAppointmentId());
        int shown = staleList.getAdapter().getCount();

        // Cancel opens a reasons dialog; choosing Personal and tapping its btnBook button sends
        // the cancel.
        row.findViewById(R.id.btnCancel).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.rdPersonal).performClick();
        reasons.findViewById(R.id.btnBook).performClick();
        String expected = "Appointment " + mine.getAppointmentId() + " cancelled successfully";
        StandIn.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mine.isCancelled());
        assertEquals("Personal Reasons", mine.getCancelReason());
        // Cancelling frees the slot in the store, so the same time can be booked again.
        assertNull(store().appointmentInSlot(VIKRAM, day, mine.getFromTime()));

        // The other screen still lists it: the hospital refuses, and that row stays.
        staleRow.findViewById(R.id.btnCancel).performClick();
        reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.rdPersonal).performClick();
        reasons.findViewById(R.id.btnBook).performClick();
        StandIn.await(() -> ("Appointment " + mine.getAppointmentId() + " is already cancelled").equals(ShadowToast.getTextOfLatestToast()));
        // The refused cancel leaves the stale list's row count unchanged.
        assertEquals(shown, staleList.getAdapter().getCount());
    }

    @Test
    public void cancelFollowsThePaymentStatusOfTheTappedRow() {
        LocalDate day = LocalDate.now().plusDays(5);
        Appointment unpaid = bookInStore("100231", VIKRAM, day);
        // The first call took the first free slot, so this one gets the next free slot that day.
        Appointment paid = bookInStore("100231", VIKRAM, day);
        paid.recordPayment("S", "450", "9000002");
        LandingPage_Activity home = StandIn.logIn(FAMILY_MOBILE, FAMILY_PASSWORD, 0);
        StandIn.tapCategory(home, "View Appointment");
        ListView list = awaitList(home, R.id.list_cancel_appointment);
        View unpaidRow = rowWithText(list, "Appt Id: " + unpaid.getAppointmentId());
        View paidRow = rowWithText(list, "Appt Id: " + paid.getAppointmentId());
        // Only the paid row shows the paid icon.
        assertEquals(View.VISIBLE, paidRow.findViewById(R.id.imgPaid).getVisibility());

        // The unpaid row opens the reasons dialog, closed here without sending.
        unpaidRow.findViewById(R.id.btnCancel).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertNotNull(reasons.findViewById(R.id.list_reasons));
        reasons.findViewById(R.id.btnClose).performClick();
        // The paid row only toasts and opens no dialog.
        paidRow.findViewById(R.id.btnCancel).performClick();
        assertEquals("For cancellation and Refund, please contact hospital ", ShadowToast.getTextOfLatestToast());
        // Tapping the unpaid row again opens a new dialog, so each button follows its own row's
        // status, not the last row tapped.
        unpaidRow.findViewById(R.id.btnCancel).performClick();
        assertNotSame(reasons, ShadowDialog.getLatestDialog());
        assertFalse(paid.isCancelled() || unpaid.isCancelled());
    }

    @Test
    public void emptyAppointmentListToastsAndReturnsToTheGrid() {
        LandingPage_Activity home = logInSunita();
        StandIn.tapCategory(home, "View Appointment");
        StandIn.await(() -> "Do not found Any Appaintment".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.await(() -> home.findViewById(R.id.recyclerView_categroies) != null);
    }
}
