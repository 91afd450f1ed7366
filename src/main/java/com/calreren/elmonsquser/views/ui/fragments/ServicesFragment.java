/*
 * Fetches service categories from the server in the app's current language and shows them in a
 * grid. When the view is created it inflates the layout and lets ButterKnife fill the grid field.
 * It then sets the main activity's bar title, hands the view tree to FontChangeCrawler with the
 * bold font, and starts the request. The asynchronous reply builds a ServicesAdapter from the
 * cached activity and preference manager and attaches it to the grid. A progress dialog opens
 * before the request and is hidden in both callbacks, and every resume reapplies the app locale.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.CategoriesResponseModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;
import com.calreren.elmonsquser.views.ui.adapters.ServicesAdapter;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ServicesFragment extends Fragment {

    public static final String TAG = "ServicesFragment";
    View view;

    /**
     * Filled by ServicesFragment_ViewBinding from gv_categories during ButterKnife.bind, and read
     * later by the response callback.
     */
    GridView photographersGrid;
    ServicesAdapter homeMenuAdapter;
    /**
     * Created only when a request is sent, and hidden from whichever callback runs first.
     */
    ProgressDialog progressDialog;
    Activity activity;
    SharedPrefManager sharedPrefManager;
    FontChangeCrawler fontChanger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    public void onResume() {
        super.onResume();
        setLocale();
    }

    /**
     * Builds a Locale from the app language code and makes it the default. It then pushes it into
     * the base context's resource configuration, so strings loaded afterwards resolve in that
     * language. This needs the fragment to be attached, because getActivity() is dereferenced
     * twice.
     */
    public void setLocale() {
        Locale locale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(configuration,
                getActivity().getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before getServices, because the callback writes the adapter into
        // photographersGrid, which is assigned here.
        ButterKnife.bind(this, view);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        // Depends on MainActivity having already set its static tvBarTitle; otherwise this line
        // throws.
        MainActivity.tvBarTitle.setText(getActivity().getString(R.string.home));
        // Cached so the response callback can build the adapter without calling getActivity()
        // again later.
        this.activity = getActivity();
        this.sharedPrefManager=new SharedPrefManager(getActivity());
        // Runs after inflation because it walks this.view, which is null until the line above
        // assigns it.
        addFont();
        getServices();

        return view;
    }

    private void addFont() {
        fontChanger = new FontChangeCrawler(getContext().getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.view);
    }



    private void getServices() {

        try {
            // When offline no request is sent and the user sees no message; only the dialog hide
            // call runs.
            if (Util.isConnectingToInternet(getActivity())) {
                progressDialog = Util.showDialog(getActivity());
                Retrofit service = ApiClient.getClient();
                EndPointInterfaces client = service.create(EndPointInterfaces.class);

                Call<CategoriesResponseModel> getHomeCall = client.getCategories(Util.Language.APP_LANGAUGE);
                getHomeCall.enqueue(new Callback<CategoriesResponseModel>() {

                    @Override
                    public void onResponse(Call<CategoriesResponseModel> call,
                                           Response<CategoriesResponseModel> response) {
                        Util.hideDialog(progressDialog);
                        // Retrofit gives a null body for non-2xx replies, which the check below
                        // sends to the error branch.
                        CategoriesResponseModel homeResponseModel = response.body();

                        // The status is compared as the literal string "true", so any other value,
                        // such as "false", is treated as an error.
                        if (homeResponseModel != null && homeResponseModel.getStatus().equals("true")) {
                            homeMenuAdapter = new ServicesAdapter(activity, homeResponseModel.getHomeList(),sharedPrefManager);
                            photographersGrid.setAdapter(homeMenuAdapter);
                        } else {
                            // A null body shows the local error_in_response text; a body whose
                            // status is not "true" shows the server's own message instead.
                            Toasty.error(getActivity(), homeResponseModel !=null ? homeResponseModel.getMessage() :getString(R.string.error_in_response) , Toast.LENGTH_SHORT,true).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<CategoriesResponseModel> call, Throwable t) {
                        // A network failure only closes the dialog; the grid stays empty and no
                        // message appears.
                        Util.hideDialog(progressDialog);

                    }
                });
            } else {
                Util.hideDialog(progressDialog);
            }
        } catch (Exception e) {
            // Catches only exceptions from building and queueing the call; exceptions thrown later
            // inside the callbacks are not caught here.
            System.out.println("Akl Error in Reservation Acception : " + e.getMessage());
        }
    }


}
