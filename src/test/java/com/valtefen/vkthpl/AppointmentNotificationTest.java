/*
 * Robolectric tests for the notification list and the reschedule screen. Appointments are set up
 * in StandIn's store with AppointmentScreens.bookInStore and found again on screen by their text.
 * The list is opened as the family account would open it: log in, tap the Notification tile, then
 * build NotificationList_Activity from the intent the grid started. The tests act through an
 * appointment row's action dialog, whose btnClose cancels and whose btnBook opens
 * RescheduleActivity, and then check toasts, rows and the Appointment objects and slots in the
 * store, waiting with StandIn.await wherever a server answer comes first.
 */
package com.valtefen.vkthpl;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.valtefen.vkthpl.PushNotification.GetDoctorAppointmentResponse;
import com.valtefen.vkthpl.PushNotification.NotificationList_Activity;
import com.valtefen.vkthpl.PushNotification.RescheduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import hospital.Appointment;

import static com.valtefen.vkthpl.AppointmentScreens.FAMILY_MOBILE;
import static com.valtefen.vkthpl.AppointmentScreens.FAMILY_PASSWORD;
import static com.valtefen.vkthpl.AppointmentScreens.bookInStore;
import static com.valtefen.vkthpl.AppointmentScreens.freeSlot;
import static com.valtefen.vkthpl.AppointmentScreens.nextStarted;
import static com.valtefen.vkthpl.AppointmentScreens.rowWithText;
import static com.valtefen.vkthpl.AppointmentScreens.store;
import static com.valtefen.vkthpl.AppointmentScreens.tapDay;
import static com.valtefen.vkthpl.AppointmentScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppointmentNotificationTest {

    /**
     * Doctor id used for the bookings; the action dialog names this doctor as Dr Vikram Shah.
     */
    private static final String VIKRAM = "14";

    /** Arun's notification list, opened from the grid. */
    private static NotificationList_Activity openNotifications() {
        // The list fills only after the server answers, so the wait is for the adapter to be set.
        LandingPage_Activity home = StandIn.logIn(FAMILY_MOBILE, FAMILY_PASSWORD, 0);
        StandIn.tapCategory(home, "Notification");
        NotificationList_Activity list = Robolectric.buildActivity(NotificationList_Activity.class, nextStarted(home)).setup().get();
        StandIn.await(() -> ((ListView) list.findViewById(R.id.list)).getAdapter() != null);
        return list;
    }

    private static ListView rows(NotificationList_Activity activity) {
        return activity.findViewById(R.id.list);
    }

    /** The notification row of that appointment: its message names the time on that day. */
    private static View appointmentRow(NotificationList_Activity activity, Appointment a) {
        // Locale.ENGLISH keeps the month abbreviation fixed, so the text to find is a two-digit
        // day, a three-letter month and a four-digit year, then " at " and the booked start time.
        return rowWithText(rows(activity), a.getDate().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
                + " at " + a.getFromTime());
    }

    /**
     * Counts the store's appointments for the UHID that are still upcoming; added to the messages,
     * this gives the number of rows the list should have.
     */
    private static int upcomingOf(String uhid) {
        int n = 0;
        for (Appointment a : store().appointments()) {
            if (a.getUhid().equals(uhid) && a.isUpcoming()) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void notificationListShowsUpcomingAppointmentsAndMessages() {
        // Booked six days ahead so it counts as upcoming; the list holds one row per upcoming
        // appointment and one per patient message.
        Appointment a = bookInStore("100231", VIKRAM, LocalDate.now().plusDays(6));
        NotificationList_Activity activity = openNotifications();
        assertEquals(upcomingOf("100231") + store().patientMessages("100231").size(), rows(activity).getAdapter().getCount());

        // A message row opens a dialog titled with that message.
        rowWithText(rows(activity), "Lab Report Ready").performClick();
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("Lab Report Ready", text(message.getWindow().getDecorView(), R.id.txt_title));
        message.findViewById(R.id.btnClose).performClick();

        View row = appointmentRow(activity, a);
        // Appointment rows are titled UpComingAppointment and open an action dialog that names the
        // doctor and has btnBook and btnClose.
        assertEquals("UpComingAppointment", text(row, R.id.txttitle));
        row.performClick();
        Dialog actions = ShadowDialog.getLatestDialog();
        assertTrue(actions.isShowing());
        assertTrue(text(actions.getWindow().getDecorView(), R.id.txt_description).contains("Dr Vikram Shah"));
        assertTrue(actions.findViewById(R.id.btnBook) != null && actions.findViewById(R.id.btnClose) != null);
    }

    @Test
    public void cancelFromANotificationCancelsAndFreesTheSlot() {
        LocalDate day = LocalDate.now().plusDays(7);
        Appointment a = bookInStore("100231", VIKRAM, day);
        NotificationList_Activity activity = openNotifications();
        // A second list built from the same intent and loaded before the cancel, so it still holds
        // the row.
        NotificationList_Activity stale = Robolectric.buildActivity(NotificationList_Activity.class, activity.getIntent()).setup().get();
        StandIn.await(() -> rows(stale).getAdapter() != null);
        int before = rows(activity).getAdapter().getCount();
        appointmentRow(activity, a).performClick();
        // btnClose in the action dialog cancels the appointment.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();

        String expected = "Appointment " + a.getAppointmentId() + " cancelled successfully";
        // The toast names the appointment id; after it, the list has one row fewer and the store
        // frees the slot.
        StandIn.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 1, rows(activity).getAdapter().getCount());
        assertTrue(a.isCancelled());
        assertNull(store().appointmentInSlot(VIKRAM, day, a.getFromTime()));

        // A second screen still shows it: the hospital refuses, and that row stays.
        appointmentRow(stale, a).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        // The old row sends the same cancel, the hospital answers that it is already cancelled,
        // and the second list keeps its count.
        StandIn.await(() -> ("Appointment " + a.getAppointmentId() + " is already cancelled").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, rows(stale).getAdapter().getCount());
    }

    @Test
    public void rescheduleMovesTheAppointmentToTheChosenFreeSlot() {
        LocalDate oldDay = LocalDate.now().plusDays(3);
        Appointment a = bookInStore("100231", VIKRAM, oldDay);
        String oldTime = a.getFromTime();
        LocalDate newDay = LocalDate.now().plusDays(5);
        // freeSlot gives a start time on the new day at which the doctor has no booking.
        LocalTime newTime = freeSlot(VIKRAM, newDay);

        NotificationList_Activity activity = openNotifications();
        appointmentRow(activity, a).performClick();
        // btnBook in the action dialog starts RescheduleActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBook).performClick();
        RescheduleActivity reschedule = Robolectric.buildActivity(RescheduleActivity.class, nextStarted(activity)).setup().get();
        tapDay(reschedule.findViewById(R.id.day_date_picker), newDay);
        // The time slots load after the day is picked, so the wait is on the grid's adapter.
        StandIn.await(() -> ((GridView) reschedule.findViewById(R.id.listView_time_slot)).getAdapter() != null);
        rowWithText(reschedule.findViewById(R.id.listView_time_slot), newTime.toString()).performClick();
        // The btnBook of the confirm dialog sends the change.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBook).performClick();

        // LocalTime and LocalDate print as HH:mm and yyyy-MM-dd, so the result reads, for example,
        // 10:30 on that ISO date.
        String schedule = newTime + " on " + newDay;
        StandIn.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The result dialog is told apart from the confirm dialog by having txt_schedule and
            // no li_book.
            return d != null && d.isShowing() && d.findViewById(R.id.li_book) == null && d.findViewById(R.id.txt_schedule) != null
                    && schedule.equals(text(d.getWindow().getDecorView(), R.id.txt_schedule));
        });
        assertEquals(newDay, a.getDate());
        assertEquals(newTime.toString(), a.getFromTime());
        assertTrue(a.isRescheduled());
        // After the move, the old slot is free.
        assertNull(store().appointmentInSlot(VIKRAM, oldDay, oldTime));

        // Closing the result dialog goes back to the landing page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        assertEquals(LandingPage_Activity.class.getName(),
                shadowOf(reschedule).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rescheduleDayShowsDayOffAndTakenSlots() {
        String rahul = "12";
        LocalDate workDay = LocalDate.now().plusDays(1);
        // These scan forward from tomorrow, one for the first day on which the doctor has slots
        // and one for the first day without; each loop ends only if the schedule has such a day.
        while (store().doctor(rahul).slotsOn(workDay).isEmpty()) {
            workDay = workDay.plusDays(1);
        }
        LocalDate dayOff = LocalDate.now().plusDays(1);
        while (!store().doctor(rahul).slotsOn(dayOff).isEmpty()) {
            dayOff = dayOff.plusDays(1);
        }
        Appointment a = bookInStore("100232", rahul, workDay);
        // Builds by hand the response the screen is started with, so RescheduleActivity opens
        // without the notification list; it is passed as a Serializable under data, inside a
        // Bundle under BUNDLE.
        GetDoctorAppointmentResponse data = new Gson().fromJson("{\"Status\":\"Success\",\"Msg\":\"\",\"AppointmentList\":[{"
                + "\"AppointmentId\":\"" + a.getAppointmentId() + "\",\"FacilityId\":\"3\",\"DoctorId\":\"12\","
                + "\"RegistrationId\":\"100232\",\"HospitalLocationId\":\"1\"}]}", GetDoctorAppointmentResponse.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        RescheduleActivity reschedule = Robolectric.buildActivity(RescheduleActivity.class,
                new Intent().putExtra("BUNDLE", bundle)).setup().get();
        GridView grid = reschedule.findViewById(R.id.listView_time_slot);

        // On a day off, a toast names the doctor and the day, and the slot grid is hidden.
        tapDay(reschedule.findViewById(R.id.day_date_picker), dayOff);
        String expected = "Dr Rahul Sen is not available on ";
        StandIn.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(expected));
        assertEquals(View.GONE, grid.getVisibility());

        tapDay(reschedule.findViewById(R.id.day_date_picker), workDay);
        StandIn.await(() -> grid.getVisibility() == View.VISIBLE && grid.getAdapter() != null);
        // Tapping the slot the appointment already holds is refused by the screen at once with a
        // toast, and the appointment is not moved.
        rowWithText(grid, a.getFromTime()).performClick();
        assertEquals("Selected time slot is already booked!", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isRescheduled());
    }
}
