/*
 * Hands the app's FirebaseMessagingService a message that has only a notification block and checks
 * the single notification it posts. Title and body must be copied from the block, the channel must
 * be the default_notification_channel_id resource, and the content intent must open
 * NotificationList_Activity.
 */
package com.valtefen.vkthpl.PushNotification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.valtefen.vkthpl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void pushWithNotificationBlockPostsNotificationThatOpensTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(null,
                new RemoteMessage.Notification("UpComingAppointment", "Dr Meera Iyer tomorrow at 10:30", null)));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must exist, so index 0 below is the one posted.
        assertEquals(1, shadowOf(manager).size());
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("UpComingAppointment", shadowOf(posted).getContentTitle().toString());
        assertEquals("Dr Meera Iyer tomorrow at 10:30", shadowOf(posted).getContentText().toString());
        assertEquals(app.getString(R.string.default_notification_channel_id), posted.getChannelId());

        // Sending the PendingIntent starts its activity from the application, so the started
        // intent is read from the application shadow rather than from the service.
        posted.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationList_Activity.class.getName(), opened.getComponent().getClassName());
    }
}
