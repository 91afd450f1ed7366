// Stand-in for Firebase's FirebaseMessagingService (com.google.firebase.messaging.FirebaseMessagingService):
// the push service is not rebuilt here. A plain Service; whoever plays the push service hands a
// RemoteMessage to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
