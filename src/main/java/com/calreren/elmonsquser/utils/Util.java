package com.calreren.elmonsquser.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.ContactResponse;
import com.calreren.elmonsquser.notification.FanniNotificationManager;

/**
 * Shared constants, app-wide state and small helpers used by the screens.
 */
public class Util {

    /**
     * Id of the signed-in user; -1 (or anything up to 0) means nobody is signed in.
     */
    public static int userId = -1;

    /**
     * Contact data from the last successful contact_data call; null until one succeeds.
     */
    public static ContactResponse contactResponse;

    public static boolean WELCOME_MESSAGE_OPENED = false;

    public static String STORE_URL = "https://play.google.com/store/apps/details?id=com.calreren.elmonsquser";
    public static String STORE_URL_apple = "https://apps.apple.com/search?term=com.calreren.elmonsquser";

    public static class Language {
        public static final String APP_LANGAUGE_AR = "ar";
        public static final String APP_LANGAUGE_EN = "en";
        /**
         * Current locale code; read by every screen, so it must never be null.
         */
        public static String APP_LANGAUGE = APP_LANGAUGE_AR;
    }

    /**
     * Keys of the values kept by SharedPrefManager.
     */
    public static class ShardPrefParams {
        public static final String FIRST_TIME = "FIRST_TIME";
        public static final String USER_ID = "USER_ID";
        public static final String LANGUAGE = "LANGUAGE";
        public static final String PHONE = "PHONE";
        public static final String PASSWORD = "PASSWORD";
        public static final String SAVE_PASSWORD = "SAVE_PASSWORD";
    }

    /**
     * Intent extra keys.
     */
    public static class IntentParams {
        public static final String RESTART_FROM_SPLASH = "RESTART_FROM_SPLASH";
        public static final String ACCEPT_PROVIDER_ID = "ACCEPT_PROVIDER_ID";
        public static final String ACCEPT_PROVIDER_MODEL = "ACCEPT_PROVIDER_MODEL";
        public static final String OREDER_ID = "ORDER_ID";
        public static final String REQUEST_ID_PARAM = "REQUEST_ID_PARAM";
        public static final String MAIN_CAT_ID = "MAIN_CAT_ID";
    }

    /**
     * Font paths under src/main/assets.
     */
    public static class FontNames {
        public static final String FONT_BOLD = "fonts/DejaVuSans-Bold.ttf";
    }

    public static ProgressDialog showDialog(Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Accepts null: offline branches call it before any dialog exists. A response may also
     * arrive after the screen's window is gone, when dismiss throws.
     */
    public static void hideDialog(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                System.out.println("--------------- hide dialog error :" + e.getMessage());
            }
        }
    }

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void openLink(Context context, String link) {
        startExternal(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static void callPhone(String phone, Context context) {
        startExternal(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void sendSms(String phone, Context context) {
        startExternal(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
    }

    public static void sendWhatsAppSms(String phone, Context context) {
        startExternal(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=" + phone)));
    }

    /**
     * Requires API 26; callers check the SDK level.
     */
    public static void createMainNotificationChannel(Context context) {
        FanniNotificationManager.createMainNotificationChannel(context);
    }

    /**
     * Starts an Intent handled by another app. A context that is not an Activity needs a new task;
     * a device with no app for the Intent gets nothing.
     */
    private static void startExternal(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            System.out.println("--------------- no app for " + intent.getData() + " : " + e.getMessage());
        }
    }
}
