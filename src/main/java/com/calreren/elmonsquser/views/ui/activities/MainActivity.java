/*
 * Hosts the app's content behind a sliding menu. onCreate applies the language, publishes the
 * instance and the bar title through static fields, and reads from the extras which entry the menu
 * should open. It then attaches MenuFragment in the behind view, sets the menu's side by language,
 * and fetches contact data into Util.contactResponse in the background. The bar's back and menu
 * icons, wired by the binding class, pop the fragment back stack and toggle the menu.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDelegate;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.ContactResponse;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.fragments.MenuFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends SlidingFragmentActivity {
    ImageView imgBack;
    /**
     * These static fields let other classes reach the title and the activity. They point at the
     * most recently created instance.
     */
    public static TextView tvBarTitle;
    public static MainActivity mainActivity ;
    /**
     * -1 is the default when neither extra is present; it is passed to MenuFragment.newInstance.
     */
    int fragmentOpnen = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setLocale();
        mainActivity = this;
        ButterKnife.bind(this);
        addFont();
        // Both keys may be present, and the SplashActivity key is read second, so it wins. For
        // example, fragment_open 2 and the holder 5 give 5.
        if (getIntent().getExtras() != null) {
            fragmentOpnen = getIntent().getExtras().getInt("fragment_open", -1);
            getIntent().removeExtra("fragment_open");
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(SplashActivity.FRAGMENT_WILL_BE_OPENED_HOLDER))
            fragmentOpnen = getIntent().getExtras().getInt(SplashActivity.FRAGMENT_WILL_BE_OPENED_HOLDER,-1);
        // Must come after the extras are read, because it passes fragmentOpnen to the menu
        // fragment.
        setBehindView();
        setUpMenu();
        getContactModel();

    }

    private void addFont() {
        FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        ViewGroup view = findViewById(android.R.id.content);
        fontChanger.replaceFonts(view);
    }

    /**
     * Offline, nothing is requested. On failure or a non-"true" status, Util.contactResponse keeps
     * whatever it held before.
     */
    private void getContactModel() {
        try {
            if (Util.isConnectingToInternet(MainActivity.this)) {
                ApiClient.getClient()
                        .create(EndPointInterfaces.class)
                        .getContacts().enqueue(new Callback<ContactResponse>() {
                    @Override
                    public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                        ContactResponse contactResponse = response.body();
                        if (contactResponse != null && contactResponse.getStatus().equals("true")) {
                            Util.contactResponse = contactResponse;
                        }
                    }

                    @Override
                    public void onFailure(Call<ContactResponse> call, Throwable t) {

                    }
                });


            }

        } catch (Exception ex) {

            System.out.println("Akl Error in Reservation Acception : " + ex.getMessage());

        }

    }

    public void setLocale() {
        Locale myLocale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    private void setUpMenu() {
        SlidingMenu menu = getSlidingMenu();
        menu.setShadowWidthRes(R.dimen.dp1w);
        menu.setShadowDrawable(R.drawable.shadow);
        // The menu opens to leave the dp90w offset of content visible.
        menu.setBehindOffsetRes(R.dimen.dp90w);
        menu.setFadeDegree(0.45f);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        // Arabic slides the menu in from the right; every other language slides it in from the
        // left.
        if (Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_AR))
            menu.setMode(SlidingMenu.RIGHT);
        else
            menu.setMode(SlidingMenu.LEFT);


    }


    /**
     * Opens the menu if it is closed and closes it if it is open.
     */
    public void menuToggel() {
        toggle();
    }

    private void setBehindView() {
        setBehindContentView(R.layout.menu_slide);
        tvBarTitle = findViewById(R.id.tv_bar_title);
        // After a recreation the fragment manager has already restored the menu.
        if (getSupportFragmentManager().findFragmentById(R.id.menu_slide) == null)
            transactionFragments(MenuFragment.newInstance(fragmentOpnen), R.id.menu_slide);
    }


    /**
     * Does nothing when the back stack is empty.
     */
    public void BackToStackOfContainer() {
        if (getSupportFragmentManager().getBackStackEntryCount()>0) {
            getSupportFragmentManager().popBackStack();
        }

    }

    /**
     * Uses add, not replace, so any fragment already in the container stays beneath the new one.
     * The commit is asynchronous. The content is then brought to the front so the menu closes.
     */
    public void transactionFragments(Fragment fragment, int containerID){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerID, fragment);
        fragmentTransaction.commit();
        getSlidingMenu().showContent();
        showContent();
        System.out.println("--------show menu false");

    }
}
