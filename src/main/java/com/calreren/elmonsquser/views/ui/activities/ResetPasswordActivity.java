/*
 * Lets a user ask the server to reset a password by phone or by email. Two toggle buttons switch a
 * mode flag and show only the matching input field. The reset button reads that field, rejects an
 * empty value, and sends phone and email together in one Retrofit call, with the unused one empty.
 * The progress dialog shown before the call is hidden in both callbacks, and a successful response
 * closes the screen.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calreren.elmonsquser.R;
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

public class ResetPasswordActivity extends AppCompatActivity {
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.btn_phone)
    Button btnPhone;
    @BindView(R.id.btn_email)
    Button btnEmail;
    @BindView(R.id.tv_bar_title)
    TextView tvTitle;
    /**
     * Created when a request starts and hidden again in onResponse and onFailure.
     */
    ProgressDialog progressDialog;
    SharedPrefManager sharedPrefManager;
    /**
     * True means phone mode. It starts true, so pressing reset before either toggle reads the
     * phone field.
     */
    private boolean resetPasswordByPhoneFlag = true;
    /**
     * Filled from the active field by resetAction and read by ResetPassword; the inactive value
     * holds an empty string.
     */
    private String email = "";
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setLocale();
        // Binding must come before the font pass and tvTitle.setText below, because tvTitle is
        // null until then.
        ButterKnife.bind(this);
        // The font pass walks the content view, so it needs the layout set in the line above
        // setLocale.
        addFont();
        overridePendingTransition(R.anim.left_in,R.anim.left_out);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        sharedPrefManager = new SharedPrefManager(this);
        tvTitle.setText(R.string.reset_password);
    }


    @OnClick(R.id.img_bar_back)
    public void backButton() {
        finish();
    }

    public void setLocale() {
        // The locale comes from the app-wide language code in Util. It is made both the JVM
        // default and the base context's resource configuration, so later getString calls resolve
        // in that language.
        Locale myLocale = new Locale(Util.Language.APP_LANGAUGE);

        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }  // end of setLocale method

    private void addFont() {
        // Replaces the typeface of the views under the content root with the bold font loaded from
        // assets.
        FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts(((ViewGroup) this.findViewById(android.R.id.content)));
    }

    @OnClick(R.id.btn_phone)
    public void resetByPhone() {
        // The flag and the field visibility switch together, so only the field that resetAction
        // reads is shown. The active button gets app_public_bg with white text, and the other gets
        // the gray background with black text.
        resetPasswordByPhoneFlag = true;
        edEmail.setVisibility(View.GONE);
        edPhone.setVisibility(View.VISIBLE);
        btnPhone.setBackground(getResources().getDrawable(R.drawable.app_public_bg));
        btnEmail.setBackground(getResources().getDrawable(R.drawable.btn_gray_bg));
        btnEmail.setTextColor(getResources().getColor(R.color.colorBlack));
        btnPhone.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    @OnClick(R.id.btn_email)
    public void resetByEmail() {
        // Mirror of resetByPhone. For example, after this tap, edPhone is gone and btnEmail shows
        // white text on the public background.
        resetPasswordByPhoneFlag = false;
        edPhone.setVisibility(View.GONE);
        edEmail.setVisibility(View.VISIBLE);
        btnEmail.setBackground(getResources().getDrawable(R.drawable.app_public_bg));
        btnPhone.setBackground(getResources().getDrawable(R.drawable.btn_gray_bg));
        btnPhone.setTextColor(getResources().getColor(R.color.colorBlack));
        btnEmail.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    @OnClick(R.id.btn_reset)
    public void resetAction() {
        // Only the current mode's field is read; the other value is cleared, so a value typed
        // before switching modes is not sent.
        if (resetPasswordByPhoneFlag) {
            phone = edPhone.getText().toString();
            email = "";
        } else {
            email = edEmail.getText().toString();
            phone = "";
        }
        // The warning appears when the current mode's field is empty. Its text follows the mode.
        if (email.equals("") && phone.equals("")) {
            if (resetPasswordByPhoneFlag) {
                Toasty.warning(ResetPasswordActivity.this, getString(R.string.phone_required), Toast.LENGTH_SHORT).show();
            } else {
                Toasty.warning(ResetPasswordActivity.this, getString(R.string.email_required), Toast.LENGTH_SHORT).show();
            }
        } else {
            ResetPassword();
        }
    }

    /**
     * The request is enqueued, so this method returns at once. Retrofit delivers the callbacks
     * later on the Android main thread, where dialogs and toasts can be shown.
     */
    private void ResetPassword() {
        try {
            if (Util.isConnectingToInternet(ResetPasswordActivity.this)) {
                progressDialog = Util.showDialog(ResetPasswordActivity.this);
                EndPointInterfaces apiService = ApiClient.getClient().create(EndPointInterfaces.class);
                // Both values are sent, and the one for the inactive mode is the empty string set
                // by resetAction.
                Call<DefaultResponseModel> call = apiService.resetPassword(phone,email);
                call.enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                        // The dialog is hidden first, so it closes on every response path.
                        Util.hideDialog(progressDialog);
                        DefaultResponseModel mResponse = response.body();
                        // Success requires a parsed body whose status string equals "true". A
                        // non-2xx response leaves body() null and takes the error branch with the
                        // generic message.
                        if (mResponse != null && mResponse.getStatus().equals("true")) {
                            Toasty.success(ResetPasswordActivity.this, mResponse.getMessage(), Toast.LENGTH_LONG, true).show();
                            finish();
                            finish();
                        } else {
                            // The server's message is shown when a body exists; otherwise the
                            // error_in_response string is shown.
                            Toasty.error(ResetPasswordActivity.this, mResponse != null ? mResponse.getMessage() : getString(R.string.error_in_response), Toast.LENGTH_SHORT, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        Util.hideDialog(progressDialog);
                        // Reached on a network or conversion failure, and the exception's own
                        // message is shown.
                        Toasty.error(ResetPasswordActivity.this, t.getMessage(), Toast.LENGTH_SHORT, true).show();
                    }
                });
            } else {
                // Without a connection no request is sent, and this branch shows no message.
                Util.hideDialog(progressDialog);
            }
        } catch (Exception e) {
            // Only exceptions raised while starting the request land here, and they are printed to
            // standard output. The callbacks run later, outside this try.
            System.out.println("Dev Error in Reservation Acception : " + e.getMessage());
        }
    }
}
