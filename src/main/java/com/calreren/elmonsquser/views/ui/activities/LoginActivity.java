/*
 * Signs a user in with a phone number and a password. onCreate applies the stored language before
 * inflating, fetches a push token, binds the views, reads the launch extras and fills the fields
 * from saved credentials. The login button calls loginRequest, which checks that neither field is
 * empty and sends phone, password, token and a fixed 2 through Retrofit. On a "true" status the
 * callback may save the credentials, stores the user id, opens MainActivity when restartFromSplash
 * is set, and finishes. The other bound clicks open registration or password reset.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.Patterns;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.LoginResponse;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.notification.MyFirebaseInstanceIdService;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.google.firebase.FirebaseApp;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    EditText edPhone;
    EditText edPassword;
    TextView tvRegister;
    CheckBox chSavePassword;
    SharedPrefManager sharedPrefManager;
    FontChangeCrawler fontChanger;
    /**
     * Stays true only when the intent carries no extras; see onCreate.
     */
    private boolean restartFromSplash = true;
    ProgressDialog progressDialog;
    /**
     * Stays empty if findDeviceToken fails, and the login request sends it either way.
     */
    private String deviceToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the language screen, this runs before setContentView, so the inflated layout
        // already uses the chosen language.
        setLocale();
        setContentView(R.layout.activity_login);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        findDeviceToken();
        ButterKnife.bind(this);
        addFont();
        sharedPrefManager = new SharedPrefManager(this);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (getIntent().getExtras() != null) {
            // Worked cases: with no extras the flag stays true. With extras that lack the key,
            // getBoolean returns false, so a successful login finishes without opening
            // MainActivity.
            restartFromSplash = getIntent().getExtras().getBoolean(Util.IntentParams.RESTART_FROM_SPLASH);
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(SplashActivity.LINK_HOLDER)) {
            String notificationLink = getIntent().getExtras().getString (SplashActivity.LINK_HOLDER,"");
            System.out.println("----------- login : notificationLink : " +notificationLink);
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(SplashActivity.TYPE_HOLDER)) {
            String notifiactionType = getIntent().getExtras().getString (SplashActivity.TYPE_HOLDER,"");
            System.out.println("----------- login : notifiactionType : " +notifiactionType);
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(SplashActivity.BADGE_PLACE_HOLDER)) {
            // The extra must be a string of digits, because Integer.parseInt throws on anything
            // else.
            int badge = Integer.parseInt(getIntent().getExtras().getString (SplashActivity.BADGE_PLACE_HOLDER));
            System.out.println("----------- login : badge : " +badge);
        }
        initData();
    }


    /**
     * These keys are written by saveConditionalsInShard, which runs only after a successful login
     * with the save box ticked.
     */
    private void initData() {
        edPassword.setText(sharedPrefManager.getStringFromSharedPrederances(Util.ShardPrefParams.PASSWORD));
        edPhone.setText(sharedPrefManager.getStringFromSharedPrederances(Util.ShardPrefParams.PHONE));
    }


    /**
     * onCreate runs on the UI thread, so runOnUiThread calls onTokenRefresh at once, and that call
     * returns before the static TOKEN is read. Any exception is printed, and deviceToken keeps its
     * previous value.
     */
    private void findDeviceToken() {

        try {

            final MyFirebaseInstanceIdService mfs = new MyFirebaseInstanceIdService();
            FirebaseApp.initializeApp(this);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mfs.onTokenRefresh();
                }
            });

            deviceToken = MyFirebaseInstanceIdService.TOKEN;

            System.out.println("======>user phone Token : " + deviceToken);

        } catch (Exception ex) {
            System.out.println("Error in get device token : " + ex.getMessage());
        }
    }


    public void setLocale() {
        Locale myLocale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    private void addFont() {
        fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        ViewGroup view = findViewById(android.R.id.content);
        fontChanger.replaceFonts(view);
    }

    /**
     * Bound to the login button by the binding class.
     */
    public void loginRequest() {
        String phone = edPhone.getText().toString();
        String password = edPassword.getText().toString();
        if (checkData(phone, password))
            loginRequestAction(phone, password);
    }


    private void loginRequestAction(final String phone, final String password) {
        try {
            // When there is no connection, no request is sent and no message is shown.
            if (Util.isConnectingToInternet(LoginActivity.this)) {
                progressDialog = Util.showDialog(LoginActivity.this);

                ApiClient.getClient()
                        .create(EndPointInterfaces.class)
                        .login(phone, password,deviceToken,2).enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                        // Both callbacks hide the dialog first, so it closes whatever the outcome.
                        Util.hideDialog(progressDialog);

                        LoginResponse loginResponse = response.body();
                        // Success needs a non-null body whose status is the string "true". An HTTP
                        // error response gives a null body and falls to the else branch.
                        if (loginResponse != null && loginResponse.getStatus().equals("true")) {
                            Toasty.success(LoginActivity.this, loginResponse.getMessage(),
                                    Toast.LENGTH_LONG, true).show();
                            // Leaving the box unticked does not clear credentials saved earlier.
                            if (chSavePassword.isChecked())
                                saveConditionalsInShard(phone, password);
                            saveUserId(loginResponse.getId());
                            // When the flag is false, the activity only finishes and returns to
                            // whatever started it.
                            if (restartFromSplash) {
                                Intent main = new Intent(LoginActivity.this, MainActivity.class);
                                main.putExtra("fragment_open", -1);
                                startActivity(main);
                            }
                            finish();

                        } else {
                            Toasty.error(LoginActivity.this,
                                    loginResponse != null ? loginResponse.getMessage() : getString(R.string.error_in_response),
                                    Toast.LENGTH_SHORT, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        Util.hideDialog(progressDialog);
                        Toasty.error(LoginActivity.this,
                                t.getMessage(),
                                Toast.LENGTH_SHORT, true).show();

                    }
                });


            } else {
                // Hides any dialog left from an earlier attempt.
                Util.hideDialog(progressDialog);
            }

        } catch (Exception ex) {

            // Exceptions raised while building or queueing the call are printed only.
            System.out.println("Akl Error in Reservation Acception : " + ex.getMessage());

        }
    }

    /**
     * The id goes to both preferences and the static Util.userId, so code running in this process
     * can read it without going through preferences.
     */
    private void saveUserId(int id) {
        sharedPrefManager.addIntegerToSharedPrederances(Util.ShardPrefParams.USER_ID, id);
        sharedPrefManager.addBooleanToSharedPrederances("ACCOUNT_ACTIVE_user", true);
        Util.userId = id;

    }


    /**
     * Passes the same splash flag on to registration, then closes login.
     */
    public void notHaveAccount() {

        Intent moveToRegister = new Intent(LoginActivity.this, RegisterationActivity.class);
        moveToRegister.putExtra(Util.IntentParams.RESTART_FROM_SPLASH, restartFromSplash);
        startActivity(moveToRegister);
        finish();


    }

    /**
     * Only emptiness is checked, so whitespace passes. Phone is checked first: with both fields
     * empty, only the phone field gets an error and a toast.
     */
    private boolean checkData(String phone, String password) {
        if (!(phone.equals(""))) {
            if (!(password.equals(""))) {

                return true;
            } else {
                edPassword.setError(getString(R.string.password_required));
                Toasty.error(LoginActivity.this, getString(R.string.password_required),
                        Toast.LENGTH_LONG, true).show();

                return false;
            }
        } else {

            edPhone.setError(getString(R.string.phone_required));
            Toasty.error(LoginActivity.this, getString(R.string.phone_required),
                    Toast.LENGTH_LONG, true).show();

            return false;
        }
    }


    /**
     * Matches the whole sequence against Android's built-in email pattern.
     */
    boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Opens reset on top of login without finishing it, so Back returns here.
     */
    public void forgetPasswordOnClick() {
        Intent i = new Intent(LoginActivity.this, ResetPasswordActivity.class);
        startActivity(i);
    }

    private void saveConditionalsInShard(String phone, String password) {
        sharedPrefManager.addBooleanToSharedPrederances(Util.ShardPrefParams.SAVE_PASSWORD, true);
        sharedPrefManager.addStringToSharedPrederances(Util.ShardPrefParams.PHONE, phone);
        sharedPrefManager.addStringToSharedPrederances(Util.ShardPrefParams.PASSWORD, password);

    }

    /**
     * Plays the reverse slide, mirroring the left_in and left_out animations used on entry.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
        finish();

    }


}
