/*
 * Shows the signed-in user's notifications as a vertical list that reloads from the server.
 * onCreate reads the stored user id and switches the app locale. onCreateView binds the views,
 * sets the shared toolbar title, prepares the list and pull-to-refresh, and restyles fonts. Each
 * resume, and each pull while a user id above zero is stored, runs getNotifications, which swaps
 * in a fresh adapter or shows the empty-state text. A non-empty result then triggers
 * openAllNotification, whose success and failure both re-enable the menu sections through the menu
 * fragment obtained from BaseFragment.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.DefaultResponseModel;
import com.calreren.elmonsquser.models.responseModels.NotificationResponse;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.EqualSpacingItemDecoration;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;
import com.calreren.elmonsquser.views.ui.adapters.NotifiactionAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends BaseFragment{



    public static final String TAG = "NotificationFragment";
    @BindView(R.id.refersh_layout)
    SwipeRefreshLayout swipRefersh;
    @BindView(R.id.tv_no_notification)
    TextView tvNoNotification;
    @BindView(R.id.recycler_notification)
    RecyclerView notificationRecycler;

    /**
     * Dialog shown by the most recent online load and closed by that load's callbacks.
     */
    ProgressDialog progressDialog;
    /**
     * Captured in onCreate and used by the network callbacks for the adapter and the failure
     * toast, instead of calling getActivity() when the response arrives.
     */
    Activity activity;
    NotifiactionAdapter notificationAdapter;
    SharedPrefManager sharedPrefManager;
    /**
     * Read once in onCreate; a value of zero or below stops both the resume load and
     * pull-to-refresh from calling the server.
     */
    int userId ;
    FontChangeCrawler fontChanger;
    /**
     * Root of the inflated layout, kept so addFont can walk its children.
     */
    View view ;




    public NotificationFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefManager = new SharedPrefManager(getActivity());
        userId = sharedPrefManager.getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID);
        activity =getActivity();
        // Runs here, before onCreateView, whereas the profile and questions screens apply the
        // locale in onResume.
        setLocale();

    }
    /**
     * Builds a Locale from Util.Language.APP_LANGAUGE and makes it the JVM default. It then pushes
     * a Configuration holding only that locale into the activity's base resources, keeping the
     * current display metrics, so later resource lookups use that language.
     */
    public void setLocale(){
        Locale myLocale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



    }

    private void initRecyclerView(){
        // One span with vertical orientation makes the grid behave as a single-column list; the
        // decoration adds a spacing value of 20 between items.
        GridLayoutManager  mLayoutManager = new GridLayoutManager(getActivity(),1);
        mLayoutManager.setOrientation( LinearLayoutManager.VERTICAL);
        notificationRecycler.setLayoutManager(mLayoutManager);
        notificationRecycler.addItemDecoration(new EqualSpacingItemDecoration(20, EqualSpacingItemDecoration.VERTICAL));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view= inflater.inflate(R.layout.fragment_notification, container, false);
        // Binding must come before initRecyclerView and initDrivenEvent, which use the bound
        // fields. addFont runs last so it restyles the whole finished tree.
        ButterKnife.bind(this,view);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        // tvBarTitle is a static view on MainActivity, so this title stays until another screen
        // sets its own.
        MainActivity.tvBarTitle.setText(getActivity().getString(R.string.notification));
        initRecyclerView();
        initDrivenEvent();
        addFont();

        return view;
    }

    private void initDrivenEvent() {
        // A pull reloads the list only for a stored user; otherwise it just shows a login warning.
        swipRefersh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (userId>0) {
                    getNotifications();

                } else {
                    Toasty.warning(getActivity(),getString(R.string.login_again),Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void addFont(){
        fontChanger = new FontChangeCrawler(getContext().getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current when the user returns to this screen.
        if(userId >0) {
            System.out.println("------ tec id : "+userId);
            getNotifications();
        }
    }

    private void getNotifications(){
        try {

            // When offline no request is made; the list and empty-state text keep their current
            // state and only the refresh indicator is stopped.
            if (Util.isConnectingToInternet(getActivity())){

                progressDialog = Util.showDialog(getActivity());
                System.out.println("****** call Api ");
                // The service proxy is created per call from ApiClient's client, and the request
                // runs asynchronously with its results delivered to the callbacks below.
                Call<NotificationResponse> call = ApiClient.getClient().create(EndPointInterfaces.class)
                        .getNotifications( userId);
                call.enqueue(new Callback<NotificationResponse>() {
                    @Override
                    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                        Util.hideDialog(progressDialog);
                        // Stops the pull indicator whether this load came from a pull or from
                        // onResume.
                        closeUpTORefrsh();


                        NotificationResponse notificationResponse = response.body();

                        // The status is a string and must equal "true". A null body, such as from
                        // an HTTP error response, falls to the else branch and shows the
                        // empty-state text.
                        if (notificationResponse!=null && notificationResponse.getStatus().equals("true")) {


                            // A new adapter is built on every load, so the previous list is
                            // replaced rather than merged.
                            notificationAdapter = new NotifiactionAdapter(activity,(ArrayList) notificationResponse.getNotificationModels());

                            notificationRecycler.setAdapter(notificationAdapter);

                            if (notificationResponse.getNotificationModels().size()>0) {
                                tvNoNotification.setVisibility(View.GONE);
                                // Only a load with at least one notification tells the server the
                                // screen was opened; an empty list leaves the menu state alone.
                                openAllNotification();
                            }
                            else {
                                tvNoNotification.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            tvNoNotification.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<NotificationResponse> call, Throwable t) {
                        Util.hideDialog(progressDialog);
                        closeUpTORefrsh();
                        // On a network failure the empty-state text is shown even if an earlier
                        // load left items in the list, and the error message is toasted.
                        tvNoNotification.setVisibility(View.VISIBLE);
                        System.out.println("---------- Error : "+t.getMessage());
                        Toasty.error(activity,t.getMessage(),Toast.LENGTH_SHORT,true).show();

                    }
                });
            }
            else {

                Util.hideDialog(progressDialog);
                closeUpTORefrsh();
            }
        }
        catch (Exception e){
            Util.hideDialog(progressDialog);
            closeUpTORefrsh();
            System.out.println("---------- Error : "+e.getMessage());

        }

    }



    /**
     * Turns off the pull-to-refresh indicator only when it is showing, so calling it after a
     * resume-triggered load has no effect.
     */
    private void closeUpTORefrsh(){
        if(swipRefersh.isRefreshing()){
            swipRefersh.setRefreshing(false);
        }
    }

    /**
     * Sends the user id with the value 2 to the open-notification endpoint and ignores the
     * response body; success and failure both call setMenuSections(true) on the menu fragment.
     * Offline, or if setup throws, nothing is sent and the menu is not updated, and the exception
     * is dropped without logging.
     */
    private void openAllNotification(){
        try {
            if (Util.isConnectingToInternet(getActivity())){


                Call<DefaultResponseModel> call = ApiClient.getClient().create(EndPointInterfaces.class)
                        .openNotificationScreen( userId,2);

                call.enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                        getMenuFragmentObject().setMenuSections(true);

                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        getMenuFragmentObject().setMenuSections(true);
                    }
                });
            }
        }
        catch (Exception e){}

    }



}
