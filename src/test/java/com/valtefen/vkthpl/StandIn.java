package com.valtefen.vkthpl;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import hospital.HospitalServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the in-process stand-in hospital server on the proxy port, and waiting for replies. */
public final class StandIn {

    private static HospitalServer server;

    private StandIn() {
    }

    public static synchronized HospitalServer server() {
        if (server == null) {
            server = HospitalServer.start(Integer.parseInt(System.getProperty("http.proxyPort", "18086")));
        }
        return server;
    }

    /** Runs the main looper until the condition holds: replies arrive on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }

    /** Starts LoginActivity, types the mobile number (or, byUhid, the UHID) and password, and taps Login. */
    public static LoginActivity typeLogin(String id, String password, boolean byUhid) {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (byUhid) {
            ((RadioButton) login.findViewById(R.id.rd_registration)).setChecked(true);
        }
        ((EditText) login.findViewById(R.id.editTextMobileNo)).setText(id);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        ((Button) login.findViewById(R.id.btn_login)).performClick();
        return login;
    }

    /**
     * Logs in through LoginActivity with a mobile number and password, picks the family member at that
     * row of MultiUser_Fragment (or goes straight on for a single patient) and returns the landing screen.
     */
    public static LandingPage_Activity logIn(String mobile, String password, int member) {
        LoginActivity login = typeLogin(mobile, password, false);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next.getComponent().getClassName().equals(MultiUser_Fragment.class.getName())) {
            MultiUser_Fragment users = Robolectric.buildActivity(MultiUser_Fragment.class, next).setup().get();
            if (shadowOf(users).peekNextStartedActivity() != null) {
                next = shadowOf(users).getNextStartedActivity();
                return start(next);
            }
            ListView list = users.findViewById(R.id.listView);
            shadowOf(list).populateItems();
            list.getChildAt(member).performClick();
            next = shadowOf(users).getNextStartedActivity();
        }
        return start(next);
    }

    static LandingPage_Activity start(Intent landing) {
        LandingPage_Activity home = Robolectric.buildActivity(LandingPage_Activity.class, landing).setup().get();
        await(() -> home.findViewById(R.id.recyclerView_categroies) != null);
        return home;
    }

    /** Taps the card of the landing screen's categories grid that has that label. */
    public static void tapCategory(LandingPage_Activity home, String label) {
        RecyclerView grid = home.findViewById(R.id.recyclerView_categroies);
        RecyclerView.Adapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (((TextView) holder.itemView.findViewById(R.id.categoryName)).getText().toString().trim().equals(label)) {
                holder.itemView.findViewById(R.id.card_view).performClick();
                return;
            }
        }
        throw new AssertionError("no category " + label);
    }
}
