/*
 * Receives Firebase Cloud Messaging callbacks and turns a message's notification payload into a
 * local system notification that opens CustomerActivity when tapped. onMessageReceived checks the
 * data payload and the notification payload separately, so one message can take both paths. Only
 * the notification body reaches sendNotification, which builds the notification, creates its
 * channel on Android 8.0 and later, and posts it. A refreshed registration token is handed to
 * sendRegistrationToServer, which only logs it.
 */
package com.weltetro.cphone.ui.cphone.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.weltetro.cphone.R;
import com.weltetro.cphone.modle.homeactivity.CustomerActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // The title is read only for logging; the posted notification uses a string resource
            // as its title and this body as its text.
            String title = remoteMessage.getNotification().getTitle();
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Log.d(TAG, "Message Notification title: " +title );
            sendNotification(remoteMessage.getNotification().getBody());
        }
    }


    /**
     * Called when the FCM registration token is refreshed.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void scheduleJob() {
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Logs the refreshed token.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        com.common.utils.Log.logd("sendRegistrationToServer"+token);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        com.common.utils.Log.logd("点击了推送"+messageBody);
        Intent intent = new Intent(this, CustomerActivity.class);
        // CLEAR_TOP finishes any activities above an existing CustomerActivity in the task, so a
        // tap does not leave them stacked above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire only once, and FLAG_IMMUTABLE stops whoever
        // fires it from changing the intent; apps targeting Android 12 and later must declare
        // mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // The same string resource is both the channel ID and the notification title, so the
        // builder and the channel created below refer to one channel.
        String channelId = getString(R.string.facebook_app_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.com_facebook_button_icon)
                        .setContentTitle(getString(R.string.facebook_app_id))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel that already exists does nothing, so this call can run for every
            // message. It must run before notify for the notification to appear on these versions.
            notificationManager.createNotificationChannel(channel);
        }

        // Because the ID is always 0, each new message replaces the notification already shown
        // instead of adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
