package com.valtefen.vkthpl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.function.Predicate;

import hospital.Appointment;
import hospital.Doctor;
import hospital.Store;

import static org.robolectric.Shadows.shadowOf;

/** Test helper for the appointment screens: finding views, tapping calendar days, free slots in the stand-in. */
final class AppointmentScreens {

    static final String FAMILY_MOBILE = "9876543210";
    static final String FAMILY_PASSWORD = "Mehta@123";

    private AppointmentScreens() {
    }

    static Store store() {
        return StandIn.server().store();
    }

    /** The first view below root (itself included) that matches. */
    static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup && !(root instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Binds the list row at position (as the list would) and returns it. */
    static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The row whose view holds a TextView with exactly that text or containing it. */
    static View rowWithText(AdapterView<?> list, String text) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = row(list, i);
            if (find(row, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    static void search(Activity activity, int editId, String text) {
        ((EditText) activity.findViewById(editId)).setText(text);
        StandIn.await(() -> true);
    }

    /** Taps a day of a calendar widget (cells carry their day's Date as tag), paging months as needed. */
    static void tapDay(View calendar, LocalDate day) {
        Date tag = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        for (int tries = 0; tries < 3; tries++) {
            View cell = find(calendar, v -> tag.equals(v.getTag()) && v.getVisibility() == View.VISIBLE);
            if (cell != null) {
                cell.performClick();
                StandIn.await(() -> true);
                return;
            }
            String direction = day.isBefore(LocalDate.now()) ? "Previous month" : "Next month";
            find(calendar, v -> direction.equals(v.getContentDescription())).performClick();
        }
        throw new AssertionError("no calendar cell for " + day);
    }

    /** The first slot of that doctor on that day that is free and lies ahead. */
    static LocalTime freeSlot(String doctorId, LocalDate day) {
        Doctor doctor = store().doctor(doctorId);
        for (LocalTime t : doctor.slotsOn(day)) {
            if (LocalDateTime.of(day, t).isAfter(LocalDateTime.now().plusMinutes(5))
                    && store().appointmentInSlot(doctorId, day, t.toString()) == null) {
                return t;
            }
        }
        throw new AssertionError("no free slot of doctor " + doctorId + " on " + day);
    }

    /** Books the first free slot of that doctor on that day in the stand-in, as another booking would. */
    static Appointment bookInStore(String uhid, String doctorId, LocalDate day) {
        return store().addAppointment(uhid, store().doctor(doctorId), day, freeSlot(doctorId, day),
                store().doctor(doctorId).getFee());
    }

    static Intent nextStarted(Activity activity) {
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
