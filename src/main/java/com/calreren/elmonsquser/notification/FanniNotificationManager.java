/*
 * Holds the fixed id, name and description of the app's single notification channel and registers
 * that channel with the system; FirebaseMessageService builds its notifications against the id
 * returned here.
 */
package com.calreren.elmonsquser.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

public class FanniNotificationManager {

    //chanel data
    private static final String CHANNEL_DESCRIPTION = "MonsqUser_channel";
    private static final String CHANNEL_ID = "MonsqUser";
    private static final String CHANNEL_NAME = "MonsqUser";


    public static String getMainNotificationId() {
        return CHANNEL_ID;
    }

    public static String getChannelName() {
        return CHANNEL_NAME;
    }

    @TargetApi(26)
    public static void createMainNotificationChannel(Context context) {
        // Low importance means the channel itself makes no sound; the alert sound is played
        // separately through SoundUtil.
        NotificationChannel chan = new NotificationChannel(CHANNEL_ID,
                CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        chan.setDescription(CHANNEL_DESCRIPTION);
        chan.enableLights(true);
        chan.setLightColor(Color.RED);
        chan.enableVibration(true);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.createNotificationChannel(chan);
    }
}
