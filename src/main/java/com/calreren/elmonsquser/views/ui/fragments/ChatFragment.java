/*
 * Lists the signed-in user's chat conversations. The user id is read from shared preferences once
 * in onCreate. On each resume and on each swipe-to-refresh, getAllChats asks the server for that
 * user's chats when the id is positive, and a full reply replaces the RecyclerView adapter with a
 * fresh AllChatsAdapter. The progress dialog and the swipe spinner are shut on the reply, failure,
 * offline and exception paths. The layout, fonts, list layout and refresh listener are set up in
 * onCreateView, before the first resume triggers a load.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.ConversionModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.EqualSpacingItemDecoration;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;
import com.calreren.elmonsquser.views.ui.adapters.AllChatsAdapter;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatFragment extends Fragment {
    public static final String TAG = "AboutAppFragment";
    View view;

    SwipeRefreshLayout swipRefersh;
    RecyclerView chatsRecycler;
    /**
     * Starts at -1; only values above zero trigger a request, so a missing or non-positive id
     * leaves the list empty.
     */
    private int userId = -1;
    SharedPrefManager sharedPrefManager;
    ProgressDialog progressDialog;
    /**
     * Captured in onCreate and used for the adapter and the toasts, so the callbacks hold their
     * own activity reference instead of calling getActivity().
     */
    Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPrefManager = new SharedPrefManager(getContext());

        // The id is read only here, so a change in the signed-in user is picked up only when the
        // fragment is created again.
        userId = sharedPrefManager.getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID);
        activity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        setLocale();
        // Runs on every resume, including the first, so the list reloads each time the screen
        // comes back to the foreground.
        if (userId > 0) {
            getAllChats();
        }
    }

    //Refresh every resume
    public void setLocale() {
        Locale locale = new Locale(Util.Language.APP_LANGAUGE);

        System.out.println("App Lang : " + Util.Language.APP_LANGAUGE);

        Locale.setDefault(locale);
        Configuration configFallback = new Configuration();
        configFallback.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(configFallback,
                getActivity().getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addFont();

    }

    private void initEventDriven() {
        // Pull-to-refresh repeats the load under the same positive-id guard that onResume uses.
        swipRefersh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (userId > 0) {
                    getAllChats();
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_chat, container, false);
        // Binding fills swipRefersh and chatsRecycler, which initRecyclerView and initEventDriven
        // use next, so it has to come first.
        ButterKnife.bind(this, view);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        addFont();
        initRecyclerView();
        initView();
        initEventDriven();
        return view;
    }



    private void initRecyclerView() {
        // A one-column vertical grid lays the chats out as a plain list.
        GridLayoutManager gridLayout = new GridLayoutManager(getActivity(), 1);
        gridLayout.setOrientation(LinearLayoutManager.VERTICAL);
        chatsRecycler.setLayoutManager(gridLayout);

        //Add space devider for ite view.
        chatsRecycler.addItemDecoration(new EqualSpacingItemDecoration(10, EqualSpacingItemDecoration.VERTICAL));
    }

    private void initView() {
        MainActivity.tvBarTitle.setText(getActivity().getString(R.string.chats));

    }

    /**
     * Changes all fonts to the bold font
     */
    private void addFont() {
        FontChangeCrawler fontChanger = new FontChangeCrawler(getContext().getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.view);
    }

    private void getAllChats() {
        try {
            if (Util.isConnectingToInternet(getActivity())) {
                progressDialog = Util.showDialog(getActivity());
                ApiClient.getClient().create(EndPointInterfaces.class).allChats(userId).enqueue(new Callback<ConversionModel>() {
                    @Override
                    public void onResponse(Call<ConversionModel> call, Response<ConversionModel> response) {
                        Util.hideDialog(progressDialog);
                        // Stops the pull-to-refresh spinner whether the load came from a swipe or
                        // from onResume.
                        swipRefersh.setRefreshing(false);
                        ConversionModel conversionModel = response.body();
                        // A missing body, a status other than "true" and a null chat list all end
                        // in the same warning toast; only a full reply replaces the adapter.
                        if (conversionModel != null) {
                            if (conversionModel.getStatus().equals("true")) {
                                if (conversionModel.getChatList() != null) {
                                    // A new adapter is built for each load and replaces the old
                                    // one; the user id is passed to it as a string.
                                    AllChatsAdapter allChatsAdapter = new AllChatsAdapter(activity, conversionModel.getChatList(), String.valueOf(userId));
                                    chatsRecycler.setAdapter(allChatsAdapter);
                                } else {
                                    Toasty.warning(activity, "لا يوجد محادثات حتي الان!", Toast.LENGTH_SHORT, true).show();
                                }
                            } else {
                                Toasty.warning(activity, "لا يوجد محادثات حتي الان!", Toast.LENGTH_SHORT, true).show();
                            }

                        } else {
                            Toasty.warning(activity, "لا يوجد محادثات حتي الان!", Toast.LENGTH_SHORT, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ConversionModel> call, Throwable t) {
                        Util.hideDialog(progressDialog);
                        swipRefersh.setRefreshing(false);
                        Toasty.error(activity, t.getMessage(), Toast.LENGTH_SHORT, true).show();
                    }
                });

            } else {
                // When offline, no request is sent and no message is shown; only the dialog and
                // the spinner are cleared.
                Util.hideDialog(progressDialog);
                swipRefersh.setRefreshing(false);
            }

        } catch (Exception ex) {
            // This catch covers only the synchronous setup; errors inside the callbacks happen
            // later, outside the try.
            Util.hideDialog(progressDialog);
            swipRefersh.setRefreshing(false);
            System.out.println("Akl Error in About app : " + ex.getMessage());
        }
    }

}
