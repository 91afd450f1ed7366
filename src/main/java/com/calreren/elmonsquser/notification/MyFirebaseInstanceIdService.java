/*
 * Keeps the latest Firebase registration token in the static TOKEN, which stays null until
 * onTokenRefresh first runs.
 */
package com.calreren.elmonsquser.notification;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    public static String TOKEN;

    @Override
    public void onTokenRefresh() {
        TOKEN = FirebaseInstanceId.getInstance().getToken();
    }

}
