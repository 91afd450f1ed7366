/*
 * Plays and stops one shared notification sound through a single static MediaPlayer, created
 * lazily by getInstance from the first context passed in.
 */
package com.calreren.elmonsquser.notification;

import android.content.Context;
import android.media.MediaPlayer;

import com.calreren.elmonsquser.R;

public class SoundUtil {

    private static MediaPlayer mp;
    private static SoundUtil soundUtil;

    public static SoundUtil getInstance(Context context) {
        if (soundUtil == null)
            soundUtil = new SoundUtil();
        // If creation fails, mp stays null, play and stop do nothing, and the next getInstance
        // call tries again.
        if (mp == null)
            try {
                mp = MediaPlayer.create(context, R.raw.sound2);
                mp.setLooping(false);
            } catch (Exception e) {
                System.out.println("--------------- create MediaPlayer error :" + e.getMessage());
            }

        return soundUtil;

    }


    /**
     * Calling start while the sound is already playing lets it continue rather than restarting it.
     */
    public void playNotificationSound() {
        try {
            if (mp != null)
                mp.start();
        } catch (Exception e) {
            System.out.println("--------------- start sound error :" + e.getMessage());
        }
    }


    public void stopNotificationSound() {
        try {
            if (mp != null && mp.isPlaying()) {
                mp.stop();
                // A stopped player must be prepared again before the next start.
                mp.prepare();
            }
        } catch (Exception e) {
            System.out.println("--------------- stop sound error :" + e.getMessage());
        }
    }


}
