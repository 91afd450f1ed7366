/*
 * Turns each incoming push message into a system notification that reopens SplashActivity.
 * onMessageReceived reads link, type, badge and message from the data map, copies them into an
 * intent as extras and hands it to showNotification, which wraps it in a PendingIntent, builds the
 * notification on the shared channel and plays the sound through SoundUtil. A failure while
 * reading the message falls back to a notification showing the app name with an intent that has no
 * extras.
 */
package com.calreren.elmonsquser.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.views.ui.activities.SplashActivity;
import com.github.arturogutierrez.Badges;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessageService extends FirebaseMessagingService {
    Context context;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
            context = this;
            // A missing key yields an empty string rather than null, so the link and type extras
            // are never null.
            String link = remoteMessage.getData().containsKey("link") ? remoteMessage.getData().get("link") : "";
            String type = remoteMessage.getData().containsKey("type") ? remoteMessage.getData().get("type") : "";


            String badge = remoteMessage.getData().containsKey("badge") ? remoteMessage.getData().get("badge") : "";
            String message = remoteMessage.getData().containsKey("message") ? remoteMessage.getData().get("message") : "";
            // When the data has no message text, the notification payload's title is used; on a
            // data-only message getNotification() returns null, the call throws, and the outer
            // catch shows the fallback notification.
            if (TextUtils.isEmpty(message))
                message = remoteMessage.getNotification().getTitle();

            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra(SplashActivity.NOTIFICATION_FRAGMENT_HOLDER, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(SplashActivity.LINK_HOLDER, link);
            intent.putExtra(SplashActivity.TYPE_HOLDER, type);
            try {
                // The badge extra is added before parsing, so a non-numeric value such as "5a"
                // still reaches the intent while Integer.parseInt throws and only the launcher
                // badge is skipped.
                if (!TextUtils.isEmpty(badge)) {
                    System.out.println("+++++++++ badge  : " + badge);
                    intent.putExtra(SplashActivity.BADGE_PLACE_HOLDER, badge);
                    Badges.setBadge(context, Integer.parseInt(badge));
                }
            } catch (Exception e) {
                System.out.println("+++++++++ badge error : " + e.getMessage());
            }
            showNotification(intent, message);
        } catch (Exception e) {
            Intent intentError = new Intent(this, SplashActivity.class);
            showNotification(intentError, getString(R.string.app_name));
            System.out.println("Error in firebaseMesage : " + e.getMessage());
        }

    }


    private void showNotification(Intent intent, String message) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Request code and notification id are both fixed at 234, so with FLAG_UPDATE_CURRENT each
        // new message replaces the previous notification and the extras of its pending intent.
        int requestCode = 234;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder notification;
        // From API 26 a builder needs a channel id, so the channel is registered first on every
        // message.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            FanniNotificationManager.createMainNotificationChannel(this);
            notification = new Notification.Builder(this, FanniNotificationManager.getMainNotificationId());
        } else {
            notification = new Notification.Builder(this);
        }
        // If Android Lollipop or newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.setColor(ContextCompat.getColor(getApplicationContext(), R.color.yallow));

        }
        notification.setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setSmallIcon(R.drawable.ameen_logo)
                .setContentIntent(pendingIntent).build();

        mNotificationManager.notify(234, notification.build());
        SoundUtil.getInstance(this).playNotificationSound();

    }


}
