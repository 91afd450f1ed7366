// Stand-in for Firebase's FirebaseApp (com.google.firebase.FirebaseApp): the push service is not rebuilt here.
// initializeApp keeps the application context, which the stand-in FirebaseInstanceId needs.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** One default app per application; a new application (as each Robolectric test has) gets a new one. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (defaultApp == null || defaultApp.applicationContext != applicationContext)
            defaultApp = new FirebaseApp(applicationContext);
        return defaultApp;
    }

    /** The app made by initializeApp; IllegalStateException before that. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null)
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
