/*
 * Handles the accepted-providers screen. On open it applies the chosen language, looks up its
 * views, sets the bold font, and reads the order id. Each load checks connectivity, shows a
 * blocking progress dialog and calls getAcceptedProviders through Retrofit. Every outcome path,
 * whether success, server error, failure, offline or exception, hides that dialog and stops the
 * pull-to-refresh spinner. A successful reply replaces the list's adapter and toggles the
 * empty-list message.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.ProvidersListResponseModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.EqualSpacingItemDecoration;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.adapters.AcceptedProvidersAdapter;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the providers who accepted one waiting order. The order id comes as an int under
 * REQUEST_ID_PARAM. The list reloads on every resume and on pull-to-refresh.
 */
public class AcceptedProvidersActivity extends AppCompatActivity {

    RecyclerView providersRecycler;
    SwipeRefreshLayout swipRefersh;
    TextView tvTitle, tvNoProviders;
    ImageView imgBack;
    ProgressDialog progressDialog;
    /**
     * Stays -1 when the extra is missing. The orderId > 0 checks then block every load.
     */
    private int orderId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        setContentView(R.layout.activity_accepted_providers);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Updates the base resources to APP_LANGAUGE's locale. Strings read after this call, such
        // as the bar title set below, come from that locale.
        setLocale();

        tvTitle = findViewById(R.id.tv_bar_title);
        imgBack = findViewById(R.id.img_bar_back);
        tvNoProviders = findViewById(R.id.tv_no_providers);
        swipRefersh = findViewById(R.id.refersh_layout);
        providersRecycler = findViewById(R.id.recycler_providers);
        // Only the views already in the layout receive the font. Recycler rows are created later
        // by the adapter, so this pass does not reach them.
        addFont();

        // When the REQUEST_ID_PARAM extra is absent, getIntExtra falls back to -1.
        orderId = getIntent().getIntExtra(Util.IntentParams.REQUEST_ID_PARAM, -1);
        initRecyclerView();
        tvTitle.setText(getString(R.string.accepted_providers));
        initEventDriven();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first load happens here. Every return to the
        // screen loads the list again.
        if (orderId > 0) {
            getAcceptedProviders();
        }
    }

    private void initRecyclerView() {
        // A grid with one column acts as a plain vertical list. The decoration then puts 10 px
        // around each row and closes the last row with bottom spacing.
        GridLayoutManager gridLayout = new GridLayoutManager(this, 1);
        gridLayout.setOrientation(LinearLayoutManager.VERTICAL);
        providersRecycler.setLayoutManager(gridLayout);
        providersRecycler.addItemDecoration(new EqualSpacingItemDecoration(10, EqualSpacingItemDecoration.VERTICAL));
    }

    private void initEventDriven() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        swipRefersh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the same guarded load that onResume makes.
                if (orderId > 0) {
                    getAcceptedProviders();
                }
            }
        });
    }

    private void addFont() {
        FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
    }

    public void setLocale() {
        // Creates a fresh Configuration that carries only the locale, then applies it to the base
        // context's resources. Locale.setDefault also changes the JVM default for formatting
        // anywhere in the process.
        Locale locale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    private void getAcceptedProviders() {
        try {
            if (Util.isConnectingToInternet(this)) {
                // The dialog cannot be cancelled, so it stays up until one of the callbacks below
                // hides it.
                progressDialog = Util.showDialog(this);
                ApiClient.getClient().create(EndPointInterfaces.class).getAcceptedProviders(orderId)
                        .enqueue(new Callback<ProvidersListResponseModel>() {
                            @Override
                            public void onResponse(Call<ProvidersListResponseModel> call, Response<ProvidersListResponseModel> response) {
                                // Hides the dialog and stops the refresh spinner first, so every
                                // response path clears the loading state.
                                Util.hideDialog(progressDialog);
                                swipRefersh.setRefreshing(false);
                                ProvidersListResponseModel responseModel = response.body();
                                // A null body, which comes from a non-2xx response or an
                                // unreadable one, goes to the else branch. There the generic
                                // error_in_response text is shown instead of a server message.
                                if (responseModel != null && responseModel.getStatus().equals("true")) {
                                    // Each load builds a new adapter and replaces the old one, so
                                    // the rows always match the latest reply.
                                    AcceptedProvidersAdapter providersAdapter = new AcceptedProvidersAdapter(AcceptedProvidersActivity.this,
                                            responseModel.getProviderModelList(), orderId, AcceptedProvidersActivity.this, 1);
                                    providersRecycler.setAdapter(providersAdapter);
                                    // An empty provider list shows the tv_no_providers message.
                                    // Any other list hides it.
                                    if (providersAdapter.getItemCount() > 0) {
                                        tvNoProviders.setVisibility(View.GONE);
                                    } else {
                                        tvNoProviders.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    Toasty.error(AcceptedProvidersActivity.this, responseModel != null ? responseModel.getMessage() : getString(R.string.error_in_response), Toast.LENGTH_SHORT, true).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ProvidersListResponseModel> call, Throwable t) {
                                Util.hideDialog(progressDialog);
                                swipRefersh.setRefreshing(false);
                                // Network errors and timeouts end up here, with timeouts set in
                                // ApiClient. The Throwable's own message is shown as a toast.
                                Toasty.error(AcceptedProvidersActivity.this, t.getMessage(), Toast.LENGTH_SHORT, true).show();
                            }
                        });
            } else {
                // When offline, no request is sent and no message is shown; the code only clears
                // the loading state. progressDialog may still be null here, which hideDialog
                // accepts.
                Util.hideDialog(progressDialog);
                swipRefersh.setRefreshing(false);
            }
        } catch (Exception e) {
            // Any exception thrown while building or queueing the call clears the loading UI and
            // is only logged.
            Util.hideDialog(progressDialog);
            swipRefersh.setRefreshing(false);
            System.out.println("Error in accepted providers : " + e.getMessage());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the reverse slide on every finish. That includes the back arrow and the system
        // back button, since Activity's default back handling calls finish.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
}
