/*
 * Handles incoming FCM messages. Data payload entries are copied into a `Bundle` for the tap
 * intent and into a map for an in-app broadcast. Only messages that carry a notification payload
 * show a system notification and send a broadcast. Data-only messages are copied and then dropped.
 * Both fields are rebuilt at the start of each message, and `sendNotification` reads `extras`, so
 * the copying must finish before it is called.
 */
package com.braronex.campusbuyback.utils.helpers.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.SplashActivity;
import com.braronex.campusbuyback.utils.helpers.broadcast.BroadcastHelper;
import com.braronex.campusbuyback.utils.helpers.broadcast.PushEvent;

import java.util.HashMap;
import java.util.Map;

public class SmartFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = SmartFirebaseMessagingService.class.getSimpleName();
    /**
     * The data payload as a map, passed with the broadcast that follows the notification.
     */
    HashMap<String, String> dataMap;
    /**
     * The data of the current message, put into the tap intent.
     */
    Bundle extras;

    /**
     * Called when message is received.
     *
     * @param message_ Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage message_) {
        DebugLog.log(TAG, "From: " + message_.getFrom());



        // Both rebuilt for every message.
        dataMap = new HashMap<String, String>();
        extras = new Bundle();
        // Check if message contains a data payload.
        if (message_.getData().size() > 0) {
            DebugLog.log(TAG, "Message data payload: " + message_.getData());

            for (Map.Entry<String, String> entry: message_.getData().entrySet()){

                // Each data entry goes into both collections, so the tap intent and the broadcast
                // carry the same key–value pairs.
                extras.putString(entry.getKey(), entry.getValue());

                dataMap.put(entry.getKey(), entry.getValue());

            }


        }

        // Check if message contains a notification payload.
        if (message_.getNotification() != null) {
            DebugLog.log(TAG, "Message Notification Body: " + message_.getNotification().getBody());

            String bodyText = message_.getNotification().getBody();

            // The notification is posted before the broadcast is sent.
            sendNotification(bodyText);

            // A `"type_notification"` value of `"order-completed"` sends
            // `PushCompletedTransaction`. A missing key gives null, which fails the check, so
            // every other message sends `PushReceived`.
            if("order-completed".equals(dataMap.get("type_notification"))){

                BroadcastHelper.send(
                        this,
                        PushEvent.PushCompletedTransaction,
                        dataMap
                    );

            }else {
                BroadcastHelper.send(
                        this,
                        PushEvent.PushReceived,
                        dataMap
                    );
            }
        }

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        // `getSystemService` can return null, so both uses of the manager are guarded.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        int smallIcon;

        String channelIdH = getString(R.string.default_notification_channel_id);

        // Android 8.0 and later need a channel, so one is created there and the white launcher
        // icon is used as the small icon. Older versions use the other launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelName = getString(R.string.channel_name);
            String channelDescription = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel notificationChannel = new NotificationChannel(channelIdH, channelName,
                    importance);

            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableVibration(true);
            // Values alternate between off and on durations in milliseconds, starting with the
            // delay before the first vibration.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            // Raises the importance from the `DEFAULT` given to the constructor to `HIGH` before
            // the channel is registered.
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);

            // Adds NotificationChannel to system. Attempting to create an existing notification
            // channel with its original values performs no operation, so it's safe to perform the
            // below sequence.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }

            smallIcon = R.mipmap.ic_launcher_white;
        }else{
            smallIcon = R.mipmap.ic_launcher_2;
        }


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelIdH)
                        .setSmallIcon(smallIcon)
                        .setContentTitle(getBaseContext().getResources()
                                .getString(R.string.app_name)
                        )
                        .setStyle(new NotificationCompat.BigTextStyle().bigText( messageBody ))
                        .setContentText( messageBody )
                        .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        // Priority 1 is `PRIORITY_HIGH`, and `"sys"` is the system category. These settings apply
        // where channels do not exist.
        notificationBuilder.setPriority(1);
        notificationBuilder.setCategory("sys");
        // Auto-cancel removes the notification once it is tapped.
        notificationBuilder = notificationBuilder.setSound(defaultSoundUri).setAutoCancel(true);



        // The large icon and accent color are set only on API 23 and up, where
        // `Context.getColor(int)` exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Bitmap largeIconBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                    R.mipmap.ic_launcher_2);

            Bitmap scaledLargeIcon = largeIconBitmap;
            // Scale the large icon down to the maximum notification icon size on older platforms
            if (largeIconBitmap != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {


                Resources res = notificationBuilder.mContext.getResources();
                int iconWidth = res.getDimensionPixelSize(android.support.compat.R.dimen.compat_notification_large_icon_max_width);
                int iconHeight = res.getDimensionPixelSize(android.support.compat.R.dimen.compat_notification_large_icon_max_height);
                if (largeIconBitmap.getWidth() > iconWidth || largeIconBitmap.getHeight() > iconHeight) {
                    double scale = Math.min((double) iconWidth / (double) Math.max(1, largeIconBitmap.getWidth()),
                            (double) iconHeight / (double) Math.max(1, largeIconBitmap.getHeight()));
                    scaledLargeIcon = Bitmap.createScaledBitmap(largeIconBitmap, (int) Math.ceil(largeIconBitmap.getWidth() * scale),
                            (int) Math.ceil(largeIconBitmap.getHeight() * scale), true);
                }

            }
            notificationBuilder.setLargeIcon(scaledLargeIcon);
            notificationBuilder.setColor(getColor(R.color.green));



        }


        // A tap opens `SplashActivity` with the data payload as extras. `NEW_TASK` is needed
        // because this starts from a service, and `CLEAR_TOP` removes any activities above an
        // existing instance.
        Intent resultIntent = new Intent(this, SplashActivity.class);
        resultIntent.putExtras(extras);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with `UPDATE_CURRENT` means all notifications share one `PendingIntent`,
        // whose extras are replaced by the latest message. `ONE_SHOT` lets it fire only once.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        this,
                        /* Request code */
                        0,
                        resultIntent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT
                );
        notificationBuilder.setContentIntent(resultPendingIntent);

        if (notificationManager != null) {
            // The fixed id 0 makes each new notification replace the previous one, so at most one
            // is shown.
            notificationManager.notify( 0 /* ID of notification */, notificationBuilder.build());
        }
    }
}
