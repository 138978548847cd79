/*
 * Tests the Write Us screen end to end against the in-process HospitalServer. Each test logs in
 * through StandIn and opens the Write Us card, then drives the screen through its views. It picks
 * a day cell from the date strip by its Date tag, taps a time chip from the laid-out RecyclerView,
 * types a remark and submits. All tests share the one server's Store, so each counts the saved
 * requests first and checks only entries added after that count. Server replies come on other
 * threads, so checks that wait on them go through StandIn.await.
 */
package com.valtefen.vkthpl;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.fragment.WriteUsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import hospital.Store;
import hospital.WriteUsRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests use the same login but pass member rows 0, 1 and 2 to StandIn.logIn.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteUsTest {

    /** The picker's day cells, in order: each is tagged with its Date. */
    static List<View> dayCells(View view) {
        // Any view tagged with a Date counts as one cell and its children are not searched; the
        // depth-first walk keeps the cells in on-screen order.
        List<View> cells = new ArrayList<>();
        if (view.getTag() instanceof Date) {
            cells.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cells.addAll(dayCells(((ViewGroup) view).getChildAt(i)));
            }
        }
        return cells;
    }

    static void pickDay(WriteUsFragment writeUs, int daysFromToday) {
        LocalDate day = LocalDate.now().plusDays(daysFromToday);
        for (View cell : dayCells(writeUs.getView().findViewById(R.id.day_date_picker))) {
            // The tag is turned into a local date in the system zone, so any time of day inside
            // the tag does not affect the match.
            if (((Date) cell.getTag()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate().equals(day)) {
                cell.performClick();
                return;
            }
        }
        // Fails when the day lies outside the range the picker shows.
        throw new AssertionError("no day cell for " + day);
    }

    /** The time chips shown after a day was picked. */
    static List<TextView> timeChips(WriteUsFragment writeUs) {
        RecyclerView chips = writeUs.getView().findViewById(R.id.date_recyclerView);
        // A RecyclerView adds item views only during layout, and only as many as fit, so it is
        // measured and laid out wide here; without this getChildCount would be 0 or too small.
        chips.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        chips.layout(0, 0, 4000, chips.getMeasuredHeight());
        List<TextView> list = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            list.add(chips.getChildAt(i).findViewById(R.id.tv_date));
        }
        return list;
    }

    /** Picks the day, the second time chip and types the remark, then submits. */
    static void fillAndSubmit(WriteUsFragment writeUs, int daysFromToday, String remark) {
        pickDay(writeUs, daysFromToday);
        // For a day other than today the chips are the full slot list, so index 1 is "11-13", the
        // time the first test expects.
        timeChips(writeUs).get(1).performClick();
        ((EditText) writeUs.getView().findViewById(R.id.tv_remarks)).setText(remark);
        writeUs.getView().findViewById(R.id.btnSubmit).performClick();
    }

    private WriteUsFragment openWriteUs(LandingPage_Activity home) {
        StandIn.tapCategory(home, "Write Us");
        // Tapping the card may attach the fragment later, so this waits until
        // FeedbackTest.fragment finds it in home.
        StandIn.await(() -> FeedbackTest.fragment(home, WriteUsFragment.class) != null);
        return FeedbackTest.fragment(home, WriteUsFragment.class);
    }

    @Test
    public void writeUsSendsCallBackRequest() {
        Store store = StandIn.server().store();
        LandingPage_Activity home = StandIn.logIn("9876543210", "Mehta@123", 0);
        WriteUsFragment writeUs = openWriteUs(home);
        // The email field is filled in before the user types anything.
        assertEquals("arun.mehta@example.com",
                ((EditText) writeUs.getView().findViewById(R.id.edt_email_name)).getText().toString());
        int before = store.writeUsRequests().size();
        fillAndSubmit(writeUs, 10, "Call me about my next review [after 5 pm]");

        StandIn.await(() -> store.writeUsRequests().size() > before);
        // The request is saved on the server thread; index before is the first entry added by this
        // submit.
        WriteUsRequest saved = store.writeUsRequests().get(before);
        assertEquals("100231", saved.getUhid());
        assertEquals(LocalDate.now().plusDays(10), saved.getCallBackDate());
        assertEquals("11-13", saved.getCallBackTime());
        assertEquals("Call me about my next review [after 5 pm]", saved.getRemark());
        // The expected toast uses the request id the server assigned and the date in dd-MM-yyyy
        // form.
        String message = "Request " + saved.getRequestId() + " noted: we will call you on "
                + saved.getCallBackDate().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " between " + saved.getCallBackTime() + " hrs";
        StandIn.await(() -> ShadowToast.showedToast(message));
    }

    @Test
    public void writeUsChecksEachFieldInOrder() {
        Store store = StandIn.server().store();
        LandingPage_Activity home = StandIn.logIn("9876543210", "Mehta@123", 1);
        WriteUsFragment writeUs = openWriteUs(home);
        // Eleven cells means today through ten days ahead, both ends included.
        assertEquals(11, dayCells(writeUs.getView().findViewById(R.id.day_date_picker)).size());
        shadowOf(Looper.getMainLooper()).idle();
        int before = store.writeUsRequests().size();
        EditText email = writeUs.getView().findViewById(R.id.edt_email_name);
        View submit = writeUs.getView().findViewById(R.id.btnSubmit);

        // Each tap reports only the first failing field, in this order: email empty, email
        // invalid, call-back date, remark.
        email.setText("");
        submit.performClick();
        assertEquals("Please Enter the Email id", ShadowToast.getTextOfLatestToast());
        email.setText("priya.mehta@");
        submit.performClick();
        assertEquals("Please Enter the valid Email id", ShadowToast.getTextOfLatestToast());
        email.setText("priya.mehta@example.com");
        submit.performClick();
        assertEquals("Please Select the Call Back Date", ShadowToast.getTextOfLatestToast());
        pickDay(writeUs, 2);
        submit.performClick();
        // Once a day is picked, the remark is reported next even though no time chip was tapped.
        assertEquals("Please Enter the Remark", ShadowToast.getTextOfLatestToast());
        // None of the rejected submits reached the server.
        assertEquals(before, store.writeUsRequests().size());
    }

    @Test
    public void todaysTimeChipsStartFromTheCurrentHour() {
        StandIn.server();
        LandingPage_Activity home = StandIn.logIn("9876543210", "Mehta@123", 2);
        WriteUsFragment writeUs = openWriteUs(home);
        String[] slots = {"9-11", "11-13", "13-15", "15-17", "17-21"};
        pickDay(writeUs, 1);
        assertEquals(View.VISIBLE, writeUs.getView().findViewById(R.id.time_List_view).getVisibility());
        assertEquals(slotsOf(slots), texts(timeChips(writeUs)));

        // Hour 0 becomes 24, so after midnight the loop adds no slots. At 10:xx the loop adds
        // "10-12", "12-14" and "14-16", then stops because 18 > 17.
        int hour = LocalTime.now().getHour() == 0 ? 24 : LocalTime.now().getHour();
        List<String> today = new ArrayList<>();
        for (int from = Math.max(hour, 9); from + 2 <= 17; from += 2) {
            today.add(from + "-" + (from + 2));
        }
        // At 16:xx the loop adds nothing, because 18 > 17, so only the shortened "16-17" slot is
        // expected.
        if (hour == 16) {
            today.add("16-17");
        }
        // Picking today after tomorrow replaces the chips with today's list.
        pickDay(writeUs, 0);
        assertEquals(today, texts(timeChips(writeUs)));
    }

    private static List<String> slotsOf(String[] slots) {
        return new ArrayList<>(java.util.Arrays.asList(slots));
    }

    private static List<String> texts(List<TextView> chips) {
        List<String> list = new ArrayList<>();
        for (TextView chip : chips) {
            list.add(chip.getText().toString());
        }
        return list;
    }
}
