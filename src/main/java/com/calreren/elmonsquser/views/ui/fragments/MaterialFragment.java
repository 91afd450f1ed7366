/*
 * Shows the stores returned by the server in a grid, in the app's chosen language. When its view
 * is created it inflates the layout, lets ButterKnife fill storiesGrid, applies the bold font,
 * sets the shared bar title and starts an asynchronous request. The Retrofit callback then either
 * attaches a StoriesAdapter to the grid or shows an error toast. The progress dialog opened before
 * the request is closed in both callbacks. onResume reapplies the app locale to the activity's
 * base resources each time the fragment comes back.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.calreren.elmonsquser.models.responseModels.StorsResponseModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;
import com.calreren.elmonsquser.views.ui.adapters.StoriesAdapter;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialFragment extends Fragment {
    public static final String TAG = MaterialFragment.class.getSimpleName();
    // bound in MaterialFragment_ViewBinding
    GridView storiesGrid;
    View view;
    FontChangeCrawler fontChanger;
    /**
     * Holds the dialog opened by the latest request; both callbacks close it through
     * Util.hideDialog.
     */
    ProgressDialog progressDialog;
    StoriesAdapter storiesAdapter;
    public MaterialFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
@Override
public void onResume() {
    super.onResume();
    setLocale();
}
    /**
     * Builds a Locale from Util.Language.APP_LANGAUGE, makes it the JVM default and pushes it into
     * the activity's base resources, so later string lookups resolve in that language. It
     * dereferences getActivity(), so it needs the fragment attached, as it is in onResume.
     */
    public void setLocale() {

        Locale myLocale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(myLocale);

        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        getActivity().getBaseContext().getResources().
                updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    @SuppressLint("RestrictedApi")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_materials, container, false);
        // Fills storiesGrid through the ButterKnife binding; this has to happen before getStories,
        // whose callback sets the grid's adapter.
        ButterKnife.bind(this, view);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getActivity().overridePendingTransition(R.anim.left_in,R.anim.left_out);

        addFont();
        initView();
        getStories();
        return view;
    }
    private void initView() {

        MainActivity.tvBarTitle.setText(getActivity().getString(R.string.material_list));

    }
    private void addFont() {
        fontChanger = new FontChangeCrawler(getContext().getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) view);
    }
    private void getStories(){
        try {
            // When offline, no request is sent and the grid keeps whatever adapter it already had.
            if (Util.isConnectingToInternet(getActivity())) {
                progressDialog = Util.showDialog(getActivity());
                ApiClient.getClient().create(EndPointInterfaces.class).getStors(Util.Language.APP_LANGAUGE).enqueue(new Callback<StorsResponseModel>() {
                    @Override
                    public void onResponse(Call<StorsResponseModel> call, Response<StorsResponseModel> response) {
                        Util.hideDialog(progressDialog);
                        StorsResponseModel responseMode = response.body();
                        // Only the literal status "true" counts as success. Any other status, or a
                        // null body (Retrofit returns null for non-2xx replies), goes to the else
                        // branch. That branch toasts the server message, or
                        // R.string.error_in_response when there is no body.
                        if (responseMode != null && responseMode.getStatus().equals("true")) {
                            storiesAdapter = new StoriesAdapter(getActivity(), responseMode.getStorsList());
                            storiesGrid.setAdapter(storiesAdapter);
                        } else {
                            Toasty.error(getActivity(), responseMode != null ? responseMode.getMessage() : getString(R.string.error_in_response), Toast.LENGTH_SHORT, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<StorsResponseModel> call, Throwable t) {
                        Util.hideDialog(progressDialog);
                        Toasty.error (getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show ( );
                    }
                });
            } else {
                // progressDialog is null on the first call and otherwise holds the dialog from an
                // earlier request.
                Util.hideDialog(progressDialog);
            }
        } catch (Exception e) {

            // An exception thrown while starting the request is only printed to standard output.
            System.out.println("Akl Error in Reservation Acception : "+e.getMessage());
        }
    }

}
