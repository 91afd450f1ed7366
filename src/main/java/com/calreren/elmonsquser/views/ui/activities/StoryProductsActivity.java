/*
 * Shows the products of one story in a grid. onCreate applies the saved language, binds views,
 * reads story_id and title from the intent and sets the bar title. When a story id was given, it
 * requests the story's products from the API. The asynchronous response either fills the grid with
 * a ProductsAdapter or shows an error toast, and the progress dialog is hidden in both outcomes.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.requestModels.StoryProductsResponse;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.adapters.ProductsAdapter;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoryProductsActivity extends AppCompatActivity {
    GridView productsGrid;
    TextView tvTitle;
    /**
     * -1 marks a missing story id. The value stays -1 when the intent lacks extras or the story_id
     * key.
     */
    private int storyId = -1;
    FontChangeCrawler fontChanger;
    ProgressDialog progressDialog;
    String storyTitle = "";
    ProductsAdapter productsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ----------locale---------
        setLocale();
        setContentView(R.layout.activity_story_products);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ButterKnife.bind(this);
        // Applies the left_in and left_out animations to this screen's entry.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        if (getIntent().getExtras() != null) {
            storyId = getIntent().getExtras().getInt("story_id", -1);
            storyTitle = getIntent().getExtras().getString("title", "");
        }
        addFont();
        initView();
        // Without a valid id, no request is made and the grid stays empty.
        if (storyId != -1)
            getProducts();
    }

    private void initView() {
        tvTitle.setText(storyTitle);
    }

    private void addFont() {
        fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
    }

    private void getProducts() {
        try {
            // When offline, no request is sent and this call creates no dialog.
            if (Util.isConnectingToInternet(this)) {
                progressDialog = Util.showDialog(this);
                ApiClient.getClient().create(EndPointInterfaces.class).getStoryDetails(storyId).
                        enqueue(new Callback<StoryProductsResponse>() {
                            @Override
                            public void onResponse(Call<StoryProductsResponse> call, Response<StoryProductsResponse> response) {
                                Util.hideDialog(progressDialog);
                                StoryProductsResponse resposne = response.body();
                                // Success needs a body whose status is the string "true". A body
                                // with any other status shows its own message, and a missing body
                                // shows error_in_response.
                                if (resposne != null && resposne.getStatus().equals("true")) {
                                    // A new adapter is built on each success, and it also receives
                                    // storyId.
                                    productsAdapter = new ProductsAdapter(StoryProductsActivity.this,
                                            resposne.getProductList(), storyId);
                                    productsGrid.setAdapter(productsAdapter);
                                } else {
                                    Toasty.error(StoryProductsActivity.this, resposne != null ? resposne.getMessage() : getString(R.string.error_in_response), Toast.LENGTH_SHORT, true).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<StoryProductsResponse> call, Throwable t) {
                                Util.hideDialog(progressDialog);
                                // Network failures and conversion errors arrive here, and the
                                // throwable's message is shown.
                                Toasty.error(StoryProductsActivity.this, t.getMessage(), Toast.LENGTH_SHORT, true).show();
                            }
                        });
            } else
                Util.hideDialog(progressDialog);

        } catch (Exception e) {
            System.out.println("Tarn Error in Reservation Acception : " + e.getMessage());
        }
    }

    public void setLocale() {
        // Builds the locale from the language code in Util.Language.APP_LANGAUGE, which
        // SplashActivity loads from preferences, and updates the base context's resources in
        // place.
        Locale locale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }

    public void backButton() {
        this.finish();
    }

}
