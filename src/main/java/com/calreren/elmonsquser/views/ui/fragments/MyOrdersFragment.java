/*
 * Lists the signed-in user's orders of one status, chosen by orderType: going by the titles
 * initView sets, 1 is pending, 2 in progress, 3 canceled and 4 done. getInstance stores the type
 * in the arguments, and onCreate reads it together with the user id and clears the launcher badge.
 * onCreateView binds the views, sets up the list and title and wires pull-to-refresh. Orders load
 * in onResume and on each refresh, only when userId is above zero; myOrders picks the endpoint for
 * the type, and the callback fills the list or shows the empty text.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.MyOrdersResponseModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.EqualSpacingItemDecoration;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;
import com.calreren.elmonsquser.views.ui.adapters.MyOrdersAdapter;
import com.github.arturogutierrez.Badges;
import com.github.arturogutierrez.BadgesNotSupportedException;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrdersFragment extends Fragment {


    /**
     * Stays -1 until onCreate reads the stored id; no request is made while it is zero or below.
     */
    private int userId = -1;
    /**
     * Used when the fragment has no arguments or the key is missing.
     */
    private int orderType = 1;

    /**
     * Bundle key shared by getInstance and onCreate.
     */
    private static String ORDER_TYPE_HOLDER = "ORDER_TYPE_HOLDER";
    public static final String TAG = MyOrdersFragment.class.getSimpleName();


    RecyclerView ordersRecycler;
    ProgressDialog progressDialog;
    TextView tvNoRequests, tvOrderProcess;
    SwipeRefreshLayout swipRefersh;
    /**
     * Captured in onCreate; the callbacks use it for the adapter and the toasts.
     */
    Activity activity;
    View view;
    SharedPrefManager sharedPrefManager;


    public MyOrdersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefManager = new SharedPrefManager(getContext());

         userId = sharedPrefManager.getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID);

        activity = getActivity();
        if (getArguments() != null) {
            orderType = getArguments().getInt(ORDER_TYPE_HOLDER, 1);
        }

        // Launchers without badge support throw BadgesNotSupportedException, which is only
        // printed.
        try {
            // remove the invalid previous badge numbers
            Badges.removeBadge(getActivity());
            Badges.setBadge(getActivity(), 0);
        } catch (BadgesNotSupportedException badgesNotSupportedException) {
            System.out.println("+++++++++ badge error : " + badgesNotSupportedException.getMessage());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        setLocale();
        // Reloads every time the fragment comes back; a guest never sends a request.
        if(userId > 0) {
            myOrders();
        }
    }

    public void setLocale() {

        Locale myLocale = new Locale(Util.Language.APP_LANGAUGE);
        System.out.println("App Lang : "+Util.Language.APP_LANGAUGE);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getActivity().getBaseContext().getResources().
                updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, which has already applied the font, so the same view tree is
        // crawled a second time.
        addFont();

    }

    /**
     * Pull-to-refresh reloads with the same user-id guard as onResume. It needs swipRefersh bound,
     * so it runs after ButterKnife.bind.
     */
    private void initEventDriven() {
        swipRefersh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(userId > 0) {
                    myOrders();
                }
            }
        });
    }

    /**
     * Stores the type in the arguments so that onCreate reads it back. For example, getInstance(2)
     * gives orderType 2, the in-progress title and the myPUnderProcessOrders call.
     */
    public static MyOrdersFragment getInstance(int orderType)
    {

        MyOrdersFragment myOrdersFragment =new MyOrdersFragment();
        Bundle args = new Bundle();
        args.putInt(ORDER_TYPE_HOLDER, orderType);
        myOrdersFragment.setArguments(args);
         return myOrdersFragment;
    }
    @SuppressLint("RestrictedApi")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_orders, container, false);
         // Fills the four view fields that initRecyclerView, initView and initEventDriven use, so
         // it must come before them.
         ButterKnife.bind(this, view);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getActivity().overridePendingTransition(R.anim.left_in,R.anim.left_out);
        addFont();
        initRecyclerView();
        initView();
        initEventDriven();
         return view;
    }

    private void initRecyclerView(){
        GridLayoutManager mLayoutManager;
        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ordersRecycler.setLayoutManager(mLayoutManager);
        //Add the equal spacing decorator
        ordersRecycler.addItemDecoration(new EqualSpacingItemDecoration(10, EqualSpacingItemDecoration.VERTICAL));
    }

    private void initView() {
        // Only the pending list shows tvOrderProcess; a type outside 1 to 4 leaves the bar title
        // unchanged.
        if (orderType == 2) {
            MainActivity.tvBarTitle.setText(getActivity().getString(R.string.my_order_in_progress));
        }else if (orderType == 3) {
            MainActivity.tvBarTitle.setText(getActivity().getString(R.string.my_order_canceled));
        } else if (orderType == 1) {
            tvOrderProcess.setVisibility(View.VISIBLE);
            MainActivity.tvBarTitle.setText(getActivity().getString(R.string.my_order_pending));
        } else if (orderType == 4) {
            MainActivity.tvBarTitle.setText(getActivity().getString(R.string.my_order_done));
        }

    }
    private void addFont() {
        new FontChangeCrawler(getContext().getAssets(), Util.FontNames.FONT_BOLD).replaceFonts((ViewGroup) view);
    }
    private void myOrders() {
        try {

            if (Util.isConnectingToInternet(getActivity())) {
                progressDialog = Util.showDialog(getActivity());

                EndPointInterfaces apiInterface = ApiClient.getClient().create(EndPointInterfaces.class);
                 // A Retrofit Call sends nothing until enqueue, so building the waiting-orders
                 // call first and then replacing it sends only the chosen request. Types 2, 3 and
                 // 4 pick their own endpoint, while 1 and any other value keep the waiting-orders
                 // call.
                 Call<MyOrdersResponseModel> responseModelCall = apiInterface.myWaitingOrders(userId);
                if(orderType == 2) {
                    responseModelCall = apiInterface.myPUnderProcessOrders(userId);
                }else if(orderType == 3) {
                    responseModelCall = apiInterface.myCanceledOrders(userId);
                }else if(orderType == 4) {
                    responseModelCall = apiInterface.myDoneOrders(userId);
                }
                responseModelCall.enqueue(new Callback< MyOrdersResponseModel>() {
                    @Override
                    public void onResponse(Call<MyOrdersResponseModel> call, Response<MyOrdersResponseModel> response) {
                       // Both the dialog and the refresh spinner stop before the body is examined,
                       // whatever the outcome.
                       Util.hideDialog(progressDialog);
                        swipRefersh.setRefreshing(false);
                        MyOrdersResponseModel responseMode = response.body();
                            if (responseMode != null && responseMode.getStatus().equals("true")) {
                                // A non-empty list gets a new adapter and is shown. An empty or
                                // null list hides the swipe layout and shows tvNoRequests, and the
                                // layout reappears only after a later non-empty reply, such as one
                                // loaded from onResume.
                                if(responseMode.getOrderList() != null && responseMode.getOrderList().size() >0) {
                                    MyOrdersAdapter ordersAdapter = new MyOrdersAdapter(activity, responseMode.getOrderList(), String.valueOf(userId));
                                    ordersRecycler.setAdapter(ordersAdapter);
                                    tvNoRequests.setVisibility(View.GONE);
                                    swipRefersh.setVisibility(View.VISIBLE);
                                }else {
                                    tvNoRequests.setVisibility(View.VISIBLE);
                                    swipRefersh.setVisibility(View.GONE);
                                }
                            }else if (responseMode != null) {
                                Toasty.error(activity, responseMode.getMessage(), Toast.LENGTH_SHORT, true).show();
                            }
                    }

                    @Override
                    public void onFailure(Call<MyOrdersResponseModel> call, Throwable t) {
                        Util.hideDialog(progressDialog);
                        swipRefersh.setRefreshing(false);
                        Toasty.error(activity, t.getMessage(), Toast.LENGTH_SHORT, true).show();
                    }
                });
            } else {
                // When offline, the spinner stops and the field's dialog is passed to hideDialog;
                // that dialog is null or left over from an earlier request.
                swipRefersh.setRefreshing(false);
                Util.hideDialog(progressDialog);
            }
        } catch (Exception e) {
            // An exception while building or enqueuing the request stops both indicators and is
            // printed.
            Util.hideDialog(progressDialog);
            swipRefersh.setRefreshing(false);
            System.out.println("Akl Error in About app : " + e.getMessage());
        }
    }
}
