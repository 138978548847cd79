/*
 * Handles the two parts of an FCM message independently. The data map is copied into a JSONObject,
 * and its "extra_information" key is read for logging. The notification part's title, body and
 * click_action go to sendNotification. sendNotification puts an Intent in the intent field and
 * wraps it in a one-shot, immutable PendingIntent. It then posts the notification under id 0 on
 * the channel named by a string resource. getBitmapfromUrl is a separate blocking helper that
 * downloads and decodes an image.
 */
package com.valtefen.vkthpl.PushNotification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.valtefen.vkthpl.R;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives FCM messages. The data payload is only logged. A notification payload becomes a system
 * notification that opens NotificationList_Activity.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    private static final String TAG = "FirebaseMessagingServic";
    /**
     * sendNotification assigns this on every path before reading it, so no value carries over from
     * one message to the next.
     */
    Intent intent;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        /**
         * Handle incoming message via FCM
         */
        if (remoteMessage.getData().size() > 0) {
            //parse data payload here, JSON format
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            try {
                // getString throws JSONException when "extra_information" is absent. That
                // exception is caught below, so the notification part still runs.
                JSONObject jsonObject = new JSONObject(remoteMessage.getData());

                String extra_information = jsonObject.getString("extra_information");
                Log.d(TAG, "onMessageReceived: " + "\nExtra Information: " + extra_information);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //handle notification here
        if (remoteMessage.getNotification() != null) {

            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();
            // The click_action value is used only to choose a branch in sendNotification. Every
            // branch there builds the same Intent.
            String notificationType = remoteMessage.getNotification().getClickAction();

            Log.d(TAG, "Message Notification Title: " + title);
            Log.d(TAG, "Message Notification Body: " + body);
            Log.d(TAG, "Message Notification click_action: " + notificationType);

            // Title and body may be null and are passed on unchanged to the notification builder.
            sendNotification(title, body, notificationType);
        }

    }
    private void sendNotification(String messageTitle, String messageBody, String notificationType) {

        if (!TextUtils.isEmpty(notificationType)) {

            // Each branch, including the empty-action path, opens NotificationList_Activity with
            // FLAG_ACTIVITY_CLEAR_TOP. If that activity is already in the task, the activities
            // above it are cleared rather than a second copy being stacked.
            if (notificationType.equals("NotificationList_Fragment")) {

                intent = new Intent(this, NotificationList_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            else if (notificationType.equals("NotificationList_Fragment")) {

                intent = new Intent(this, NotificationList_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            else {

                intent = new Intent(this, NotificationList_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
        else {

            intent = new Intent(this, NotificationList_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // FLAG_ONE_SHOT lets the PendingIntent fire once. FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // On Android 8 and later, the notification shows only if a channel with this id has been
        // created.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);


        NotificationManager notificationManager = (NotificationManager) getSystemService(this.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the one still showing, rather than
        // stack beside it.
        notificationManager.notify(0, notificationBuilder.build());

    }

    @Override
    public void onDeletedMessages() {

    }

    /*
     * To get a Bitmap image from the URL received
     * */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        // Declared outside the try so the finally block can disconnect on both success and
        // failure.
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            // This call must run off the main thread, because Android throws
            // NetworkOnMainThreadException for network I/O there.
            connection.setDoInput(true);
            connection.connect();
            // Try-with-resources closes the stream before the finally block disconnects the
            // connection.
            try (InputStream input = connection.getInputStream()) {
                // decodeStream returns null when the bytes are not a decodable image, so null can
                // also come back without an exception.
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                return bitmap;
            }

        } catch (Exception e) {
            // Any failure returns null: a malformed URL, an I/O error or an HTTP error status,
            // since getInputStream throws on that. Callers can't tell these cases apart.
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
