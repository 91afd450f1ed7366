// Stand-in for Firebase's FirebaseInstanceIdService (com.google.firebase.iid.FirebaseInstanceIdService):
// the push service is not rebuilt here. A plain Service with the onTokenRefresh hook subclasses override.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
