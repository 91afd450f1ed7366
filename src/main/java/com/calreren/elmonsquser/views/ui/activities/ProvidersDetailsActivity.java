/*
 * Shows one provider's details for an order and lets the user accept that provider, open a chat
 * with them, or reach their primary or other phone number. `onCreate` reads a serialized
 * `AcceptedProviderModel` and an order id from the intent extras, then fills the views in
 * `updateUi`. The click handlers are wired by the `ButterKnife.bind` call, and they rely on the
 * state stored here: `providerModel`, `orderID` and `progressDialog`. Accepting the provider sends
 * a Retrofit request and, on success, moves to `MainActivity` and closes this screen.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.AcceptedProviderModel;
import com.calreren.elmonsquser.models.responseModels.DefaultResponseModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProvidersDetailsActivity extends AppCompatActivity {

    TextView tvPriceHour, tvNationality, tvPriceDay, tvTitle, tvExprince, tvPhone, tvEmail, tvOtherPhone;
    LinearLayout contactsLayout, otherContactsLayout;
    RatingBar ratingBar;
    ImageView imgProviderProfile;
    Button btnDeal;

    AcceptedProviderModel providerModel;
    ProgressDialog progressDialog;
    /**
     * Stays -1 when the intent has no extras, and becomes 0 when the extras lack the order key,
     * because `Bundle.getInt` defaults to 0. The `orderID > 0` checks in `openRatingScreen` and
     * `openChatScreen` reject both cases.
     */
    private int orderID = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        this.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_provider_details);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setLocale();
        // The font crawler walks the view tree under `android.R.id.content`, so it must run after
        // `setContentView`.
        addFont();
        // Binding looks up the views in the content view, so it must come after `setContentView`
        // and before `updateUi` touches any view field.
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            providerModel = (AcceptedProviderModel) getIntent().getExtras().getSerializable(Util.IntentParams.ACCEPT_PROVIDER_MODEL);
            orderID = getIntent().getExtras().getInt(Util.IntentParams.OREDER_ID);
            // When the model is missing, the views keep their layout defaults.
            if (providerModel != null) {
                updateUi();
            }
        }


    }

    private void updateUi() {
        tvTitle.setText(providerModel.getName());
        tvNationality.setText(providerModel.getNationality());
        // Appends the localized currency string from `R.string.sr` to the raw value, so a price of
        // 50 shows as "50 " followed by that string.
        tvPriceHour.setText(providerModel.getPricePerHour() + " " + getString(R.string.sr));
        tvPriceDay.setText(providerModel.getPricePerDay() + " " + getString(R.string.sr));
        tvExprince.setText(providerModel.getExprince());
        tvEmail.setText(providerModel.getEmail());
        // An empty or null phone shows as "". The contact row is only made visible for a non-empty
        // number; otherwise it keeps the visibility the layout gives it.
        tvPhone.setText(!TextUtils.isEmpty(providerModel.getPhone()) ? providerModel.getPhone():"");
        if(!TextUtils.isEmpty(providerModel.getPhone())) {
            contactsLayout.setVisibility(View.VISIBLE);
        }
        // The other-phone row follows the same rule as the primary phone row.
        tvOtherPhone.setText(!TextUtils.isEmpty(providerModel.getOtherPhone())? providerModel.getOtherPhone():"");
        if(!TextUtils.isEmpty(providerModel.getOtherPhone())) {
            otherContactsLayout.setVisibility(View.VISIBLE);
        }
        ratingBar.setRating((float) providerModel.getRate());
        // Loads the image only when the URL is non-empty; if loading fails, Picasso shows the app
        // logo drawable instead.
        if (!(providerModel.getImage().equals("") || providerModel.getImage().isEmpty())) {
            Picasso.with(this).load(providerModel.getImage()).error(R.drawable.ameen_logo).into(imgProviderProfile);
        }
    }

    private void addFont() {
        FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
    }

    /**
     * Sets the JVM default locale and updates the base context's resource configuration, so
     * strings fetched afterwards through `getString` resolve in the app language.
     */
    public void setLocale() {
        Locale myLocale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    public void backButton() {
        finish();
    }

    /**
     * Runs only with a positive order id and a non-empty provider id. It calls `acceptProvider`
     * rather than opening any screen; otherwise it shows a warning toast.
     */
    public void openRatingScreen() {
        if (orderID > 0 && !providerModel.getId().equals("")) {
            acceptProvider();
        } else {
            Toasty.warning(this, getString(R.string.cant_find_tec_id), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same guard as `openRatingScreen`, then passes the provider's name and id to
     * `ChatDetailsActivity`.
     */
    public void openChatScreen() {
        if (orderID > 0 && !providerModel.getId().equals("")) {
            Intent intent = new Intent(this, ChatDetailsActivity.class);
            intent.putExtra(ChatDetailsActivity.TECH_NAME_HOLDER, providerModel.getName());
            intent.putExtra(ChatDetailsActivity.TECH_ID_HOLDER, providerModel.getId());
            startActivity(intent);
        } else {
            Toasty.warning(this, getString(R.string.cant_find_tec_id), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The provider id string is parsed with `Integer.parseInt`; a non-numeric id throws
     * `NumberFormatException`, which the outer catch only prints.
     */
    private void acceptProvider() {
        try {
            if (Util.isConnectingToInternet(this)) {
                progressDialog = Util.showDialog(this);
                Call<DefaultResponseModel> call = ApiClient.getClient().create(EndPointInterfaces.class).acceptOnProvider(orderID, Integer.parseInt(providerModel.getId()));
                call.enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                        Util.hideDialog(progressDialog);
                        DefaultResponseModel responseModel = response.body();
                        // Success requires the server status to be the exact string "true". Any
                        // other status, or an empty body, shows the server message or a generic
                        // error.
                        if (responseModel != null && responseModel.getStatus().equals("true")) {
                            Toasty.success(ProvidersDetailsActivity.this, responseModel.getMessage(), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(ProvidersDetailsActivity.this, MainActivity.class);
                            // The "fragment_open" extra of 2 tells `MainActivity` which tab to
                            // open; `finish` then removes this screen from the back stack.
                            intent.putExtra("fragment_open", 2);
                            startActivity(intent);
                            finish();
                        } else
                            Toasty.error(ProvidersDetailsActivity.this, responseModel != null ? responseModel.getMessage() : getString(R.string.error_in_response), Toast.LENGTH_SHORT, true).show();
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        // Network failures hide the dialog and show the throwable's message.
                        Util.hideDialog(progressDialog);
                        Toasty.error(ProvidersDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT, true).show();
                    }
                });
            } else {
                // When offline, no request is sent and no message is shown.
                Util.hideDialog(progressDialog);
            }
        } catch (Exception e) {
            System.out.println("  Error in Reservation Acception : " + e.getMessage());
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * The six contact handlers pass either the primary or the other phone number, unchanged, to
     * the matching `Util` helper: WhatsApp, SMS or call.
     */
    public void whatsAppMessage() {
        Util.sendWhatsAppSms(providerModel.getPhone(),this);
    }

    public void sendSms() {
        Util.sendSms(providerModel.getPhone(),this);
    }

    public void CallNumber() {
        Util.callPhone(providerModel.getPhone(),this);
    }

    public void whatsAppMessageOther() {
        Util.sendWhatsAppSms(providerModel.getOtherPhone(),this);
    }

    public void sendOtherSms() {
        Util.sendSms(providerModel.getOtherPhone(),this);
    }

    public void CallOtherNumber() {
        Util.callPhone(providerModel.getOtherPhone(),this);
    }
}
