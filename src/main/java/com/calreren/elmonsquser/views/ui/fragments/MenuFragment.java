/*
 * Builds the side menu as a list of SideMenuModel items and, when its view is created, opens the
 * first content screen in MainActivity's main container. onCreate applies the app locale and reads
 * the user id and activation flag from shared preferences. onCreateView sets up the RecyclerView
 * and adapter, opens the screen picked by the static fragmentOpened and draws the menu once
 * without a notification mark. It then asks the server about new notifications and rebuilds the
 * menu when the answer arrives. fragmentOpened must be set, through newInstance or
 * newSingleToneInstance, before the view is created, because initView reads it there.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.globalModels.SideMenuModel;
import com.calreren.elmonsquser.models.responseModels.DefaultResponseModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;
import com.calreren.elmonsquser.views.ui.adapters.SideMenuAdapter;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuFragment extends BaseFragment {

    View view;

    RecyclerView menuReycler;
    private SideMenuAdapter sideMenuAdapter;

    /**
     * The adapter is given this same list object, so setMenuSections clears and refills it in
     * place and then only needs notifyDataSetChanged.
     */
    ArrayList<SideMenuModel> sideMenuModels = new ArrayList<>();
    /**
     * Static, so every instance shares it; the factories write it and initView reads it.
     */
    public static int fragmentOpened = -1;
    /**
     * Cached instance returned by newSingleToneInstance; newInstance replaces it.
     */
    private static MenuFragment fragment = null;
    SharedPrefManager sharedPrefManager;
    int userId;
    FontChangeCrawler fontChanger;
    private boolean accountActivation = false;
    /**
     * Starts false, so the first menu drawn in onCreateView shows no new-notification mark; only a
     * reply handled in CheckNotification changes it.
     */
    private boolean showNotificationIcon = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any getString call in onCreateView, so the menu labels come out in the app
        // language.
        setLocale();
        sharedPrefManager = new SharedPrefManager(getActivity());
        // This id is sent with the notification check; the sign-in or sign-out choice in
        // setMenuSections reads Util.userId instead.
        userId = sharedPrefManager.getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID);
        accountActivation = sharedPrefManager.getBooleanFromSharedPrederances("ACCOUNT_ACTIVE_user");


    }
    private void addFont() {
        fontChanger = new FontChangeCrawler(getContext().getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) view);
    }
    public void setLocale() {

        Locale myLocale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(myLocale);

        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        getActivity().getBaseContext().getResources().
                updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Asks the server, with userId and the value 2, whether there are new notifications, then
     * rebuilds the menu with the mark allowed. A reply, a failure and a thrown exception each
     * rebuild it. When offline nothing is sent and the first menu stays. A reply with a null body
     * leaves showNotificationIcon as it was.
     */
    private void CheckNotification() {
        try {
            if (Util.isConnectingToInternet(getActivity())) {

                ApiClient.getClient().create(EndPointInterfaces.class).checkNewNotification(userId, 2).enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {

                        DefaultResponseModel defaultResponseModel = response.body();
                        if(defaultResponseModel != null) {
                            showNotificationIcon = defaultResponseModel.getStatus().equals("true");
                        }
                        setMenuSections(false);
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        setMenuSections(false);
                    }
                });
            }
        } catch (Exception e) {
            setMenuSections(false);
        }
    }

    /**
     * Rebuilds sideMenuModels from scratch. Ten fixed entries get ids equal to their positions 0
     * to 9. Entry 3 carries the four order-status sub items, and entry 4 shows the notification
     * mark unless hideNotifiEindicator is true. Account entries follow: a signed-in user gets
     * activate-account (id 101) when not activated, then sign-out (id 100), while a guest gets
     * login, also with id 100. So a signed-in user with an inactive account sees 12 entries, an
     * active one 11 and a guest 11.
     */
    public void setMenuSections(boolean hideNotifiEindicator) {
        // A menu no longer attached (its activity left before an answer came) has nothing to show.
        if (!isAdded()) return;
        sideMenuModels.clear();
        ArrayList<String> subList = new ArrayList<>();
        subList.add(getString(R.string.my_order_pending));
        subList.add(getString(R.string.my_order_in_progress));
        subList.add(getString(R.string.my_order_canceled));
        subList.add(getString(R.string.my_order_done));
        // mitems and imageItems are parallel arrays read at the same index, so an entry added to
        // one must be added to the other; the loop is bounded by imageItems.length.
        String[] mitems = {
                getString(R.string.home),
                getString(R.string.profile),
                getString(R.string.chats),
                getString(R.string.my_order),
                getString(R.string.notification),
                getString(R.string.about_us),
                getString(R.string.question),
                getString(R.string.setting),
                getContext().getString(R.string.share_app),

                getString(R.string.contact_us)
        };


        int[] imageItems = {
                R.drawable.ic_new_home,
                R.drawable.ic_new_profile,
                R.drawable.ic_new_chat,
                R.drawable.ic_new_my_orders,
                R.drawable.ic_new_setting_green_notification,
                R.drawable.ic_new_about_us,
                R.drawable.ic_new_questions,
                R.drawable.ic_new_settings,
                R.drawable.ic_new_share,
                R.drawable.ic_new_contact_us,

        };

        for (int i = 0; i < imageItems.length; i++) {
            SideMenuModel sideMenuModel = new SideMenuModel(i, mitems[i], imageItems[i]);
            if (i == 3) {
                sideMenuModel.setSubMenuItems(subList);

            }
            if (i == 4 && !hideNotifiEindicator) {
                sideMenuModel.setHasNew(showNotificationIcon);
            }
            sideMenuModels.add(sideMenuModel);
        }

        if (Util.userId > 0) {
            if(!accountActivation) {
                sideMenuModels.add(new SideMenuModel(101, getString(R.string.active_account), R.drawable.ic_active));
            }
            sideMenuModels.add(new SideMenuModel(100, getString(R.string.sign_out), R.drawable.ic_new_sign_out));
        } else {
            sideMenuModels.add(new SideMenuModel(100, getString(R.string.login_title), R.drawable.ic_new_sign_out));
        }
        // initView creates the adapter over this same list before the first call, so on that path
        // this branch only refreshes it.
        if (sideMenuAdapter != null) {
            sideMenuAdapter.notifyDataSetChanged();
        } else {
            sideMenuAdapter = new SideMenuAdapter(getActivity(), sideMenuModels);
            menuReycler.setAdapter(sideMenuAdapter);
        }
    }

    /**
     * Records which screen to open and always makes a fresh fragment, replacing the cached one.
     */
    public static Fragment newInstance(int fragIndex) {
        MenuFragment.fragmentOpened = fragIndex;
        fragment = new MenuFragment();
        return fragment;
    }

    /**
     * Reuses the cached fragment when there is one. The index is updated on every call, but a
     * reused fragment acts on it only when its view is created again.
     */
    public static Fragment newSingleToneInstance(int fragIndex) {
        if (fragment == null) {
            fragment = new MenuFragment();
        }
        MenuFragment.fragmentOpened = fragIndex;
        return fragment;
    }

    @SuppressLint("RestrictedApi")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_menu, container, false);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // initView must come first, because it assigns menuReycler and the adapter that
        // setMenuSections refreshes.
        initView();
        addFont();
        setMenuSections(false);
        // Runs last, so the menu is already showing before the asynchronous check, whose answer
        // redraws it.
        CheckNotification();
        return view;
    }


    private void initView() {
        menuReycler = view.findViewById(R.id.menu_recycler);
        GridLayoutManager mLayoutManager;
        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        menuReycler.setLayoutManager(mLayoutManager);
        sideMenuAdapter = new SideMenuAdapter(getActivity(), sideMenuModels);
        menuReycler.setAdapter(sideMenuAdapter);
        // Maps fragmentOpened to the first screen: 1 opens the stores, 4 opens notifications, 2
        // opens orders of type 1 (pending), 3 opens type 2 (in progress), 5 opens chat, and any
        // other value opens services.
        if (fragmentOpened == 1) {
            changeFragment(new MaterialFragment());
        } else if (fragmentOpened == 4) {
            changeFragment(new NotificationFragment());
        } else if (fragmentOpened == 2) {

            changeFragment(MyOrdersFragment.getInstance(1));
        }else if (fragmentOpened == 3) {
            changeFragment(MyOrdersFragment.getInstance(2));
        }
        else if (fragmentOpened == 5) {

            changeFragment(new ChatFragment());
        }
        else {
            changeFragment(new ServicesFragment());
            System.out.println("---------------------------1");

        }

    }

    /**
     * Hands the fragment to MainActivity.transactionFragments and then commits its own replace
     * into main_container as well, tagged "fragment" and pushed on the back stack under
     * fragment.toString(). The casts require the host to be MainActivity.
     */
    private void changeFragment(Fragment fragment) {
        ((MainActivity) getActivity()).transactionFragments(fragment, R.id.main_container);
        ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment, "fragment")
                .addToBackStack(fragment.toString())
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

}
