/*
 * Lets the user rate a provider for an order, with a comment and an amount. onCreate reads the
 * provider and order ids from the intent and the user id from stored preferences. The rating bar
 * and five word labels each set the shared rate value, and openRatingScreen checks rate and the
 * ids before addRate posts everything to the server. A successful post, the back arrow and the
 * system back all return to MainActivity and close this screen with a reverse slide.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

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

public class AddRateToProviderActivity extends AppCompatActivity {

    SharedPrefManager sharedPrefManager;
    /**
     * Comment and amount are sent as typed, even when empty; only rate and the ids are checked.
     */
    EditText edComment, edAmount;
    Button btnAddRate;
    TextView tvTitle;
    RatingBar ratingBar;
    /**
     * tvRateVaue shows the word for the bar's value; the other five labels and the line views
     * below form a second, word-based picker.
     */
    TextView tvExcellent, tvVeryGood, tvGood, tvBad, tvVeryBad, tvRateVaue;
    View tvVeryBadLine, tvExcellentLine, tvBadLine, tvGoodLine, tvVeryGoodLine;
    ProgressDialog progressDialog;
    /**
     * Holds 1 to 5 once chosen; 0 means nothing has been chosen yet and blocks submission.
     */
    private int rate = 0;
    private String providerId = "";
    /**
     * Stays -1 until onCreate reads the stored user id; openRatingScreen sends nothing while it is
     * -1.
     */
    private int userId = -1;
    private int orderId = -1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Runs before the layout is inflated, so its strings use the app language.
        setLocale();
        setContentView(R.layout.activity_provider_rate);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Runs after setContentView so the content view holds the inflated layout.
        addFont();

        sharedPrefManager = new SharedPrefManager(this);
        userId = sharedPrefManager.getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID);

        // Must come before the listener below, since this bind sets ratingBar.
        ButterKnife.bind(this);

        // Bundle.getInt gives 0 for a missing order id, which openRatingScreen then rejects.
        if (getIntent().getExtras() != null) {
            providerId = getIntent().getExtras().getString(Util.IntentParams.ACCEPT_PROVIDER_ID);
            orderId = getIntent().getExtras().getInt(Util.IntentParams.OREDER_ID);
        }
        // The bar sets the submitted `rate` and the label, as the five word handlers below set it.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // The cast truncates, so 3.5 becomes 3. A value under 1 sets rate to 0, matches no
                // case and leaves the label as it was.
                rate = (int) rating;
                switch ((int) rating) {

                    case 1:
                        tvRateVaue.setText(getString(R.string.weak));

                        break;
                    case 2:

                        tvRateVaue.setText(getString(R.string.acceptable));

                        break;
                    case 3:

                        tvRateVaue.setText(getString(R.string.good));

                        break;
                    case 4:

                        tvRateVaue.setText(getString(R.string.very_good));

                        break;
                    case 5:

                        tvRateVaue.setText(getString(R.string.excellent));

                        break;
                }

            }
        });

    }

    private void addFont() {
        FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
    }

    public void setLocale() {

        Locale locale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }

    /**
     * Click target for the back arrow; it goes through onBackPressed, so it too ends on
     * MainActivity.
     */
    public void backButton() {

        onBackPressed();
    }

    /**
     * Submit handler. With rate 0 it asks for a rate. With a rate but user id -1 or an empty
     * provider id it shows nothing. With an order id of 0 or less it warns that one is required.
     * Otherwise it hands everything to addRate.
     */
    public void openRatingScreen() {

        String comment = edComment.getText().toString();
        String amount = edAmount.getText().toString();

        if (rate > 0) {
            if (userId != -1 && !providerId.equals("")) {
                if (orderId > 0) {
                    addRate(comment, rate, amount);
                } else {
                    Toasty.warning(this, getString(R.string.order_id_requird), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toasty.warning(this, getString(R.string.add_your_rate), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The default back handling runs, then MainActivity is started and this screen closed, so back
     * always lands on MainActivity.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(AddRateToProviderActivity.this, MainActivity.class));
        finish();

    }

    /**
     * Every close of this screen plays the reverse of the slide used when it opened.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Posts the rating; the dialog covers the screen until a callback or the catch hides it.
     */
    private void addRate(String comment, int rate, String amount) {
        try {
            if (Util.isConnectingToInternet(this)) {
                progressDialog = Util.showDialog(this);

                ApiClient.getClient().create(EndPointInterfaces.class)
                        .addRate(userId, providerId, rate, comment, amount, orderId)
                        .enqueue(new Callback<DefaultResponseModel>() {
                            @Override
                            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                                Util.hideDialog(progressDialog);
                                DefaultResponseModel model = response.body();
                                // Only status "true" counts as success. Success leaves through
                                // onBackPressed, so the user lands on MainActivity; other statuses
                                // show the server message, and a missing body shows the generic
                                // error.
                                if (model != null && model.getStatus().equals("true")) {
                                    Toasty.success(AddRateToProviderActivity.this, model.getMessage(),
                                            Toast.LENGTH_SHORT, true).show();
                                    onBackPressed();
                                } else {
                                    Toasty.error(AddRateToProviderActivity.this, model != null ? model.getMessage() : getString(R.string.error_in_response),
                                            Toast.LENGTH_SHORT, true).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                                Util.hideDialog(progressDialog);
                                Toasty.error(AddRateToProviderActivity.this, t.getMessage(),
                                        Toast.LENGTH_SHORT, true).show();
                            }
                        });
            } else {
                Util.hideDialog(progressDialog);
            }

        } catch (Exception e) {
            // Hides the dialog if building or queuing the request threw after the dialog was
            // shown.
            Util.hideDialog(progressDialog);

            System.out.println("Akl Error in Reservation Acception : " + e.getMessage());
        }

    }

    /**
     * Each word handler sets rate to a fixed value: this one 5, very good 4, good 3, bad 2 and
     * very bad 1. It colours its own label green with its line visible and resets the other four
     * to black with hidden lines. None of them touch the rating bar or tvRateVaue, so whichever
     * was used last decides the rate sent: set the bar to 2, tap this word, and 5 is sent.
     */
    public void onExcellentViewClicked() {

        rate = 5;

        tvExcellent.setTextColor(getResources().getColor(R.color.colorgreen));
        tvExcellentLine.setVisibility(View.VISIBLE);


        tvVeryGood.setTextColor(getResources().getColor(R.color.colorBlack));
        tvVeryGoodLine.setVisibility(View.INVISIBLE);

        tvGood.setTextColor(getResources().getColor(R.color.colorBlack));
        tvGoodLine.setVisibility(View.INVISIBLE);

        tvBad.setTextColor(getResources().getColor(R.color.colorBlack));
        tvBadLine.setVisibility(View.INVISIBLE);

        tvVeryBad.setTextColor(getResources().getColor(R.color.colorBlack));
        tvVeryBadLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets rate to 4 with the same highlight pattern; the bar keeps its own position.
     */
    public void onVeryGoodViewClicked() {
        rate = 4;

        tvVeryGood.setTextColor(getResources().getColor(R.color.colorgreen));
        tvVeryGoodLine.setVisibility(View.VISIBLE);

        tvExcellent.setTextColor(getResources().getColor(R.color.colorBlack));
        tvExcellentLine.setVisibility(View.INVISIBLE);

        tvGood.setTextColor(getResources().getColor(R.color.colorBlack));
        tvGoodLine.setVisibility(View.INVISIBLE);

        tvBad.setTextColor(getResources().getColor(R.color.colorBlack));
        tvBadLine.setVisibility(View.INVISIBLE);

        tvVeryBad.setTextColor(getResources().getColor(R.color.colorBlack));
        tvVeryBadLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets rate to 3 and highlights only the good label.
     */
    public void onGoodViewClicked() {
        rate = 3;

        tvGood.setTextColor(getResources().getColor(R.color.colorgreen));
        tvGoodLine.setVisibility(View.VISIBLE);

        tvExcellent.setTextColor(getResources().getColor(R.color.colorBlack));
        tvExcellentLine.setVisibility(View.INVISIBLE);

        tvVeryGood.setTextColor(getResources().getColor(R.color.colorBlack));
        tvVeryGoodLine.setVisibility(View.INVISIBLE);

        tvBad.setTextColor(getResources().getColor(R.color.colorBlack));
        tvBadLine.setVisibility(View.INVISIBLE);

        tvVeryBad.setTextColor(getResources().getColor(R.color.colorBlack));
        tvVeryBadLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets rate to 2 and highlights only the bad label.
     */
    public void onBadViewClicked() {
        rate = 2;

        tvBad.setTextColor(getResources().getColor(R.color.colorgreen));
        tvBadLine.setVisibility(View.VISIBLE);

        tvExcellent.setTextColor(getResources().getColor(R.color.colorBlack));
        tvExcellentLine.setVisibility(View.INVISIBLE);

        tvGood.setTextColor(getResources().getColor(R.color.colorBlack));
        tvGoodLine.setVisibility(View.INVISIBLE);

        tvVeryGood.setTextColor(getResources().getColor(R.color.colorBlack));
        tvVeryGoodLine.setVisibility(View.INVISIBLE);

        tvVeryBad.setTextColor(getResources().getColor(R.color.colorBlack));
        tvVeryBadLine.setVisibility(View.INVISIBLE);

    }

    /**
     * Lowest word choice, rate 1; after it, submission sends 1 unless the bar or another word is
     * used again.
     */
    public void onVeryBadViewClicked() {
        rate = 1;

        tvVeryBad.setTextColor(getResources().getColor(R.color.colorgreen));
        tvVeryBadLine.setVisibility(View.VISIBLE);

        tvExcellent.setTextColor(getResources().getColor(R.color.colorBlack));
        tvExcellentLine.setVisibility(View.INVISIBLE);

        tvGood.setTextColor(getResources().getColor(R.color.colorBlack));
        tvGoodLine.setVisibility(View.INVISIBLE);

        tvBad.setTextColor(getResources().getColor(R.color.colorBlack));
        tvBadLine.setVisibility(View.INVISIBLE);

        tvVeryGood.setTextColor(getResources().getColor(R.color.colorBlack));
        tvVeryGoodLine.setVisibility(View.INVISIBLE);

    }
}
