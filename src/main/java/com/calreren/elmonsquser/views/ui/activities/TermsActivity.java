/*
 * Shows the terms of service page. onCreate applies the saved language, binds views, sets the
 * title and requests page pageId from the API. On success, updateUi renders the first returned
 * item's HTML content in the language held in Util.Language.APP_LANGAUGE; otherwise an error toast
 * appears. The progress dialog is hidden on a response, on a failure, and on an exception thrown
 * while starting the request.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.AboutAppModel;
import com.calreren.elmonsquser.models.responseModels.AboutAppResponse;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsActivity extends AppCompatActivity {
    TextView tvTitle;
    TextView tvTerms;
    /**
     * Id of the page fetched by getPagesById.
     */
    private int pageId = 10;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView so the inflated strings use the chosen locale.
        setLocale();
        setContentView(R.layout.activity_terms);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ButterKnife.bind(this);
        // Setting the title here fills the bar before the network reply arrives.
        tvTitle.setText(R.string.terms_service);
        addFont();
        getTerms();
    }

    public void setLocale() {
        // The locale is built from the saved language code. Locale.setDefault also changes the
        // default locale for all code in the process that relies on it.
        Locale locale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        if (Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_EN))
        {
        }

    }

    private void addFont() {
        FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
    }

    public void backButton() {
        finish();
    }

    private void getTerms() {
        try {
            if (Util.isConnectingToInternet(this)) {
                // The dialog is shown only when online; when offline, no request is sent.
                progressDialog = Util.showDialog(this);
                ApiClient.getClient().create(EndPointInterfaces.class).getPagesById(pageId).
                        enqueue(new Callback<AboutAppResponse>() {
                            @Override
                            public void onResponse(Call<AboutAppResponse> call, Response<AboutAppResponse> response) {
                                // Hidden first so the dialog is gone whichever branch follows.
                                Util.hideDialog(progressDialog);
                                AboutAppResponse resposne = response.body();

                                // Status is compared as the string "true". Any other value, or no
                                // body (an HTTP error status), shows the generic error text.
                                if (resposne != null && resposne.getStatus().equals("true")) {
                                    updateUi(resposne.getAboutAppList());
                                } else
                                    Toasty.error(TermsActivity.this, getString(R.string.error_in_response), Toast.LENGTH_SHORT, true).show();
                            }

                            @Override
                            public void onFailure(Call<AboutAppResponse> call, Throwable t) {
                                Util.hideDialog(progressDialog);
                                // For network failures, the throwable's message is shown rather
                                // than the generic error text.
                                Toasty.error(TermsActivity.this, t.getMessage(), Toast.LENGTH_SHORT, true).show();
                            }
                        });
            } else
                Util.hideDialog(progressDialog);
        } catch (Exception e) {
            // Exceptions thrown while building or enqueuing the call land here and close the
            // dialog.
            Util.hideDialog(progressDialog);
            System.out.println("Tarn Error in About app : " + e.getMessage());
        }
    }

    private void updateUi(List<AboutAppModel> aboutAppLis) {
        // Only the first item of the list is used.
        AboutAppModel model = aboutAppLis.get(0);
        tvTitle.setText(R.string.terms_service);
        // Example: an APP_LANGAUGE equal to APP_LANGAUGE_EN shows getContentEn, and any other
        // value shows getContentAr. Html.fromHtml turns the markup into styled text.
        if (Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_EN))
            tvTerms.setText(Html.fromHtml(model.getContentEn()));
        else
            tvTerms.setText(Html.fromHtml(model.getContentAr()));
    }
}
