package com.calreren.elmonsquser.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.ContactResponse;
import com.calreren.elmonsquser.notification.FanniNotificationManager;

import java.util.Calendar;
import java.util.Locale;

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

    /**
     * Shows the list dialog of spinner_custom_dialog_view (the country and city pickers). A null
     * adapter, a list that has not loaded yet, leaves the layout's own title and no list.
     */
    public static Dialog showListDialog(Context context, RecyclerView.Adapter adapter, int title) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.spinner_custom_dialog_view);
        dialog.setCancelable(true);

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_services);
        // A one-column grid gives a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(10, EqualSpacingItemDecoration.VERTICAL));

        dialog.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (adapter != null) {
            ((TextView) dialog.findViewById(R.id.tv_title)).setText(context.getString(title));
            recyclerView.setAdapter(adapter);
        }

        dialog.show();
        return dialog;
    }

    /**
     * Receives what a date or time picker gives.
     */
    public interface OnPicked {
        void onPicked(String value);
    }

    /**
     * A date picker set to today; the day chosen is given as yyyy-MM-dd, the form the server takes.
     */
    public static void pickDay(Context context, final OnPicked onPicked) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                onPicked.onPicked(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A 24-hour time picker set to now; the time chosen is given as HH:mm.
     */
    public static void pickTime(Context context, final OnPicked onPicked) {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                onPicked.onPicked(String.format(Locale.ENGLISH, "%02d:%02d", hour, minute));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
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
