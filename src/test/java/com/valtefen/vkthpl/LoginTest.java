/*
 * Runs login from LoginActivity through the member chooser to the landing grid, and the
 * wrong-password path. StandIn.typeLogin enters the mobile number and password; the test then
 * waits for the asynchronous response before reading the started-intent queue. Each next activity
 * is built from the intent the previous one fired, so its extras carry over, and the first test
 * also checks that the password never reaches the log.
 */
package com.valtefen.vkthpl;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void familyLoginPicksMemberAndShowsCategories() {
        LoginActivity login = StandIn.typeLogin("9876543210", "Mehta@123", false);
        // peek leaves the intent queued for the getNextStartedActivity call just below.
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(login).getNextStartedActivity();
        assertEquals(MultiUser_Fragment.class.getName(), chooser.getComponent().getClassName());
        // Every captured log line, tag included in the failure message, must be free of the plain
        // password.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.tag + ": " + item.msg, String.valueOf(item.msg).contains("Mehta@123"));
        }

        MultiUser_Fragment users = Robolectric.buildActivity(MultiUser_Fragment.class, chooser).setup().get();
        ListView list = users.findViewById(R.id.listView);
        // populateItems lays out the ListView rows so getChildAt returns real row views.
        shadowOf(list).populateItems();
        assertEquals(3, list.getAdapter().getCount());
        android.view.View row = list.getChildAt(1);
        // Row 1 is the second member; the "Mrs " prefix is stripped so only the name is compared.
        assertEquals("Priya Mehta", ((TextView) row.findViewById(R.id.tv_name)).getText().toString().replace("Mrs ", ""));
        row.performClick();

        Intent landing = shadowOf(users).getNextStartedActivity();
        assertEquals(LandingPage_Activity.class.getName(), landing.getComponent().getClassName());
        LandingPage_Activity home = Robolectric.buildActivity(LandingPage_Activity.class, landing).setup().get();
        StandIn.await(() -> home.findViewById(R.id.recyclerView_categroies) != null);
        RecyclerView grid = home.findViewById(R.id.recyclerView_categroies);
        // Eleven matches the category count that HomeScreenTest maps label by label.
        assertEquals(11, grid.getAdapter().getItemCount());
        assertTrue(((TextView) home.findViewById(R.id.tv_name)).getText().toString().contains("Priya"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = StandIn.typeLogin("9876543210", "wrong", false);
        // Waits for the server's error text as a toast; afterwards no screen change may be queued.
        StandIn.await(() -> "Invalid mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(login).peekNextStartedActivity() == null);
    }
}
