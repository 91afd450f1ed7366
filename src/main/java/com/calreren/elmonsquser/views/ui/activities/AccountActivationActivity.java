/*
 * Lets a signed-in user activate their account by typing a code sent to them, or ask for the code
 * again. onCreate sets the app language, binds the views, reads the stored user id and draws the
 * contact line from whatever contact data is already cached in Util.contactResponse. It then
 * fetches fresh contact data and redraws that line when it arrives. The two button handlers check
 * their input and the user id before their network calls; a confirmed activation stores an active
 * flag, opens MainActivity with a notification and closes this screen. Both calls share one
 * progressDialog field, which is shown before a request and hidden in its callbacks.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.notification.FanniNotificationManager;
import com.calreren.elmonsquser.models.responseModels.ContactResponse;
import com.calreren.elmonsquser.models.responseModels.DefaultResponseModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountActivationActivity extends AppCompatActivity {

    /**
     * edCode and tvContact are set by ButterKnife.bind in onCreate and are null until then, so
     * initView must run after the bind.
     */
    EditText edCode;
    ProgressDialog progressDialog;
    SharedPrefManager sharedPrefManager;
    FontChangeCrawler fontChanger;
    TextView tvContact;
    /**
     * Stays -1 until onCreate reads the stored id; both button handlers refuse to send anything
     * unless it is above 0.
     */
    private int userId = -1;
    /**
     * Default numbers for the contact line, kept until cached contact data replaces both in
     * initView.
     */
    private String phone1 = "0500000002";
    private String phone = "0500000001";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Applied before setContentView so the inflated layout takes its strings from the app
        // language.
        setLocale();
        setContentView(R.layout.activity_account_activation);

        // Must run before initView, which writes to the bound tvContact.
        ButterKnife.bind(this);
        addFont();

        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        sharedPrefManager = new SharedPrefManager(this);
        userId = sharedPrefManager.getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID);

        // Draws the line at once from cached data; the fetch below may redraw it once a reply
        // arrives.
        initView();

        getContactModel();


    }

    /**
     * Cached contact data overrides both defaults, even with empty values. The line is written
     * unless both numbers are empty, so with phone1 empty the middle reads "(phone - )" between
     * the two text parts.
     */
    private void initView() {

        if (Util.contactResponse != null && Util.contactResponse.getDataObkect() != null) {
            phone = Util.contactResponse.getDataObkect().getMobile1();
            phone1 = Util.contactResponse.getDataObkect().getMobile2();
        }
        if ( !(TextUtils.isEmpty(phone) && TextUtils.isEmpty(phone1))){
            tvContact.setText(getString(R.string.witing_60_sec_part1) +
                    "(" + phone + " - " + phone1 + ")" + getString(R.string.witing_60_sec_part2));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the app language each time the screen comes back to the front, not only at
        // creation.
        setLocale();
    }

    /**
     * Runs only when online. A body whose status is the string "true" is stored in the static
     * Util.contactResponse and the contact line is redrawn. A failed call or any other status
     * leaves the current line as it is.
     */
    private void getContactModel() {

        try {
            if (Util.isConnectingToInternet(AccountActivationActivity.this)) {

                ApiClient.getClient().create(EndPointInterfaces.class).getContacts().enqueue(new Callback<ContactResponse>() {
                    @Override
                    public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {

                        ContactResponse contactResponse = response.body();

                        if (contactResponse != null && contactResponse.getStatus().equals("true")) {

                            Util.contactResponse = contactResponse;
                            initView();
                        }
                    }

                    @Override
                    public void onFailure(Call<ContactResponse> call, Throwable t) {
                    }
                });


            }

        } catch (Exception e) {
            // Exceptions thrown while building or queuing the request are only logged.
            System.out.println("Akl Error in Reservation Acception : " + e.getMessage());
        }
    }

    /**
     * Sets both the JVM default locale and this context's resource configuration to
     * Util.Language.APP_LANGAUGE, so later getString calls return text in that language; views
     * already inflated keep their text.
     */
    public void setLocale() {
        Locale locale = new Locale(Util.Language.APP_LANGAUGE);
        System.out.println("App Lang : " + Util.Language.APP_LANGAUGE);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Passes the content view to FontChangeCrawler with the bold font name; needs setContentView
     * first so the content view holds the layout.
     */
    private void addFont() {
        fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
    }


    /**
     * Bound to the activate button. Spaces are stripped, so "12 34" is sent as "1234" and a code
     * of only spaces counts as empty. An empty code gets a toast and a field error, and a user id
     * of 0 or less asks the user to log in again.
     */
    public void sendCodeOnClick() {

        String code = edCode.getText().toString().replace(" ", "");

        if (!code.equals("")) {
            if (userId > 0) {

                sendActivationCode(code);
            } else {
                Toasty.warning(this, getString(R.string.login_again), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toasty.warning(this, getString(R.string.must_enter_code), Toast.LENGTH_SHORT).show();
            edCode.setError(getString(R.string.must_enter_code));
        }
    }

    /**
     * Back always leads to MainActivity: the default back handling runs, then MainActivity is
     * started and this screen is finished.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(AccountActivationActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Sends the user id and code; the dialog covers the screen until either callback hides it.
     */
    private void sendActivationCode(String code) {

        try {

            if (Util.isConnectingToInternet(AccountActivationActivity.this)) {

                progressDialog = Util.showDialog(AccountActivationActivity.this);
                ApiClient.getClient().create(EndPointInterfaces.class).activeAccount(userId, code).enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {

                        // Hidden before the body is read, so it closes on every reply, whether
                        // success or not.
                        Util.hideDialog(progressDialog);

                        DefaultResponseModel model = response.body();

                        // Only a body whose status is the string "true" counts as success. Any
                        // other status shows the server message, and a missing body, as Retrofit
                        // gives for an HTTP error, shows the generic error text.
                        if (model != null && model.getStatus().equals("true")) {
                            Toasty.success(AccountActivationActivity.this, model.getMessage(), Toast.LENGTH_LONG, true).show();
                            // Marks the account active under the key "ACCOUNT_ACTIVE_user" before
                            // leaving, then opens MainActivity, posts the notification and closes
                            // this screen.
                            sharedPrefManager.addBooleanToSharedPrederances("ACCOUNT_ACTIVE_user", true);
                            startActivity(new Intent(AccountActivationActivity.this, MainActivity.class));
                            showNotification();
                            finish();
                        } else {
                            Toasty.error(AccountActivationActivity.this, model != null ? model.getMessage() : getString(R.string.error_in_response), Toast.LENGTH_LONG, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        Util.hideDialog(progressDialog);
                        Toasty.error(AccountActivationActivity.this, t.getMessage(), Toast.LENGTH_LONG, true).show();
                    }
                });

            } else {
                Util.hideDialog(progressDialog);
            }

        } catch (Exception e) {
            System.out.println("Akl Error in Reservation Acception : " + e.getMessage());
        }

    }

    /**
     * Posts a fixed account-activated notification on the main channel. From Android O a
     * notification needs an existing channel, so the channel is created first. Id 0 means a later
     * post with the same id replaces this one. Exceptions are caught here, so finish() in the
     * caller still runs.
     */
    private void showNotification() {

        try {

            NotificationCompat.Builder mBuilder = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                Util.createMainNotificationChannel(AccountActivationActivity.this);

            }
            mBuilder = new NotificationCompat.Builder(this, FanniNotificationManager.getMainNotificationId())
                    .setSmallIcon(R.drawable.ameen_logo)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.account_sucess)).
                            setPriority(NotificationCompat.PRIORITY_DEFAULT);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

            notificationManager.notify(0, mBuilder.build());
        } catch (Exception e) {

        }

    }

    /**
     * Bound to the resend button; asks the server to resend the code only for a known user id
     * above 0.
     */
    public void reSendCodeOnClick() {

        if (userId > 0) {

            reSendActivationCode();
        } else {
            Toasty.warning(this, getString(R.string.login_again), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Follows the same pattern as sendActivationCode, but success only shows the server message
     * and the screen stays open so the new code can be entered.
     */
    private void reSendActivationCode() {

        try {

            if (Util.isConnectingToInternet(this)) {

                progressDialog = Util.showDialog(this);
                ApiClient.getClient().create(EndPointInterfaces.class).reSendActivationCode(userId).enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {

                        Util.hideDialog(progressDialog);

                        DefaultResponseModel model = response.body();

                        if (model != null && model.getStatus().equals("true")) {
                            Toasty.success(AccountActivationActivity.this, model.getMessage(), Toast.LENGTH_LONG, true).show();

                        } else {
                            Toasty.error(AccountActivationActivity.this, model != null ? model.getMessage() : getString(R.string.error_in_response), Toast.LENGTH_SHORT, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        Util.hideDialog(progressDialog);
                        Toasty.error(AccountActivationActivity.this, t.getMessage(), Toast.LENGTH_SHORT, true).show();
                    }
                });

            } else {
                Util.hideDialog(progressDialog);
            }

        } catch (Exception e) {
            System.out.println("Akl Error in Reservation Acception : " + e.getMessage());
        }

    }
}
