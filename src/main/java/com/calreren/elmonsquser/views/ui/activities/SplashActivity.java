/*
 * Runs the launch screen: onCreate reads notification extras through onNewIntent, binds views,
 * restores the saved user id and language into Util's static fields, and refreshes the Firebase
 * token. When the launching notification is a request with no link, or a chat, it forwards
 * straight to MainActivity with a fragment index and finishes. A non-empty link is opened
 * afterwards in either case. Otherwise the screen stays up, and its three click handlers open the
 * language, service-type, registration or login screens.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.notification.MyFirebaseInstanceIdService;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.github.arturogutierrez.Badges;
import com.google.firebase.FirebaseApp;

public class SplashActivity extends AppCompatActivity {
    private final int NOTIFICATION_ID = 36;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private boolean isOpenNotification = false;
    /**
     * These start empty so the equals and isEmpty checks in onCreate still work when no extras
     * arrive.
     */
    private String notificationLink = "";
    private String notifiactionType = "";
    /**
     * Extra keys: FRAGMENT_WILL_BE_OPENED_HOLDER carries the fragment index put into the
     * MainActivity intent, and the others are read from the incoming intent in onNewIntent.
     */
    public static String FRAGMENT_WILL_BE_OPENED_HOLDER = "FRAGMENT_WILL_BE_OPENED_HOLDER";
    public static String NOTIFICATION_FRAGMENT_HOLDER = "NOTIFICATION_FRAGMENT_HOLDER";
    public static String LINK_HOLDER = "LINK_HOLDER";
    public static String BADGE_PLACE_HOLDER = "badge";
    public static String TYPE_HOLDER = "TYPE_HOLDER";
    private static final String NOTIFICATION_CHAT_TYPE = "chat";
    private static final String NOTIFICATION_REQUEST_TYPE = "request";
    SharedPrefManager sharedPrefManager;
    boolean firstTime;

    TextView tvRegister;
    TextView tvLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the routing checks below so that the notification fields are already
        // filled when they are read.
        onNewIntent(getIntent());
        setContentView(R.layout.activity_splash_screen);
        // Fills tvRegister and tvLogin and hooks the click handlers, so it must follow
        // setContentView.
        ButterKnife.bind(this);
        addFont();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        sharedPrefManager = new SharedPrefManager(this);
        firstTime = sharedPrefManager.getBooleanFromSharedPrederances(Util.ShardPrefParams.FIRST_TIME);
        Util.userId = sharedPrefManager.getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID);
        // A stored user id above zero hides the register and login links; INVISIBLE keeps their
        // space in the layout.
        if (Util.userId > 0)
        {
            tvRegister.setVisibility(View.INVISIBLE);
            tvLogin.setVisibility(View.INVISIBLE);
        }
        findDeviceToken();
        Util.Language.APP_LANGAUGE = sharedPrefManager.getStringFromSharedPrederances(Util.ShardPrefParams.LANGUAGE);
        // Example: type "request" with no link sends index 4 to MainActivity, and type "chat"
        // sends 5 whatever the link is. finish does not return from onCreate, so the link check
        // below still runs.
        if (notifiactionType.equals(NOTIFICATION_REQUEST_TYPE) && TextUtils.isEmpty(notificationLink))
        {
            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            mainIntent.putExtra(FRAGMENT_WILL_BE_OPENED_HOLDER, 4);
            startActivity(mainIntent);
            finish();

        } else if (notifiactionType.equals(NOTIFICATION_CHAT_TYPE))
        {
            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            mainIntent.putExtra(FRAGMENT_WILL_BE_OPENED_HOLDER, 5);
            startActivity(mainIntent);
            finish();
        }

        // Runs for any non-empty link, including after a chat forward, so a request that carries a
        // link skips MainActivity and only opens the link.
        if (!TextUtils.isEmpty(notificationLink))
            Util.openLink(this, notificationLink);

    }

    @Override
    protected void onNewIntent (Intent intent){
        // Without extras, the notification fields keep their current values.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        try {
            if (extras.containsKey(NOTIFICATION_FRAGMENT_HOLDER)) {
                isOpenNotification = extras.getBoolean(NOTIFICATION_FRAGMENT_HOLDER, false);
            }
            if (extras.containsKey(LINK_HOLDER)) {
                notificationLink = extras.getString(LINK_HOLDER, "");
                System.out.println("--------- LINK_HOLDER : " + notificationLink);
            }
            if (extras.containsKey(TYPE_HOLDER)) {
                notifiactionType = extras.getString(TYPE_HOLDER, "");
                System.out.println("--------- notifiactionType : " + notifiactionType);
            }

            // Integer.parseInt throws on a missing or non-numeric badge string. The catch below
            // prints the error and skips the badge update, but fields already set above are kept.
            if (extras.containsKey(BADGE_PLACE_HOLDER)) {
                // sync the launcher badge with the count sent in the notification
                Badges.setBadge(this, Integer.parseInt(extras.getString(BADGE_PLACE_HOLDER)));
            }
        } catch (Exception e) {
            System.out.println("+++++++++ badge error : " + e.getMessage());
        }
    }
        private void addFont () {
            FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
            fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
        }


        // ----------------------------------------------------------------------------------------------
        //                              Find Device Token
        // ----------------------------------------------------------------------------------------------
        private void findDeviceToken () {
            try {
                final MyFirebaseInstanceIdService firebaseService = new MyFirebaseInstanceIdService();
                FirebaseApp.initializeApp(this);
                // onCreate runs on the UI thread, so runOnUiThread runs the refresh at once,
                // before the token is printed. Any exception from it is caught and only printed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        firebaseService.onTokenRefresh();
                    }
                });
                System.out.println("++++ \u064dToken : " + MyFirebaseInstanceIdService.TOKEN);
            } catch (Exception e) {
                System.out.println("++++  Error in get device token : " + e.getMessage());
            }
        }


        public void onStartNowButtonClicked () {
            // When FIRST_TIME is false the user picks a language first. Otherwise the saved
            // language is reloaded before the service-type screen opens.
            if (!firstTime)
                startActivity(new Intent(this, LangaugeSettingsActivity.class));
            else {
                Util.Language.APP_LANGAUGE = sharedPrefManager.getStringFromSharedPrederances(Util.ShardPrefParams.LANGUAGE);
                startActivity(new Intent(this, ServiceTypeActivity.class));
            }
        }

        /**
         * Starts registration without finishing the splash, so pressing back returns here.
         */
        public void onRegisterNowButtonClicked () {
            startActivity(new Intent(this, RegisterationActivity.class));
        }

        public void onLoginNowButtonClicked () {
            startActivity(new Intent(this, LoginActivity.class));
        }


        private void playSplash () {
        }
    }
