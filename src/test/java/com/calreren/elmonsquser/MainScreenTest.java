/*
 * Checks the main screen: the first screen chosen by fragment_open, the side menu's rows for
 * guests, unactivated and active users, sharing, sign-out, and surviving an outage, early destroy
 * and recreate. Before each test the user is a guest in English. The static helpers are also used
 * by ChatTest: start builds MainActivity and waits with quiet; quiet waits until the app's OkHttp
 * dispatcher runs no call and then runs the posted main-looper tasks; menu opens the side menu and
 * maps each row's title to its view in display order; tap clicks a row and returns the class name
 * of the started activity, or null.
 */
package com.calreren.elmonsquser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.activities.*;
import com.calreren.elmonsquser.views.ui.fragments.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.*;

import okhttp3.OkHttpClient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, side menu and home, share and sign out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // every menu row on screen
public class MainScreenTest {

    @Before
    public void guest() throws Exception {
        TestBackend.server();
        Util.userId = -1;
        Util.Language.APP_LANGAUGE = Util.Language.APP_LANGAUGE_EN;
    }

    static MainActivity start(int fragmentOpen) {
        // fragmentOpen -1 opens the home screen.
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("fragment_open", fragmentOpen)).setup().get();
        quiet();
        return a;
    }

    /** No call to the stand-in running, their callbacks run. */
    static void quiet() {
        // Assumes the app's Retrofit client is built on an OkHttpClient; any other call factory
        // would throw ClassCastException.
        OkHttpClient http = (OkHttpClient) ApiClient.getClient().callFactory();
        TestBackend.await(() -> http.dispatcher().runningCallsCount() == 0);
        // idle(0) runs only the tasks already due, which are the callbacks the finished calls
        // posted.
        idle(0);
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Object content(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    static String text(Activity a, int id) {
        // The text is trimmed so padding spaces do not affect comparisons.
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    /** The menu's rows (opened by its button) by title, in order. */
    static Map<String, View> menu(MainActivity a) {
        // The menu button toggles the menu, so it is clicked only while the menu is closed.
        if (!a.getSlidingMenu().isMenuShowing()) a.findViewById(R.id.img_bar_menu).performClick();
        idle(100); // a frame: the menu lays out its rows
        RecyclerView list = a.findViewById(R.id.menu_recycler);
        // LinkedHashMap keeps the rows in display order; two rows with the same title would keep
        // only the later view.
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows laid out as children are found, which is why the screen height is raised
            // for this class.
            rows.put(((TextView) row.findViewById(R.id.tv_section_title)).getText().toString(), row);
        }
        return rows;
    }

    static View row(MainActivity a, int title) {
        // Returns null for a title not in the menu, so callers such as dot and tap would then
        // throw NullPointerException.
        return menu(a).get(a.getString(title));
    }

    static boolean dot(MainActivity a) {
        return row(a, R.string.notification).findViewById(R.id.tv_section_notification).getVisibility() == View.VISIBLE;
    }

    /** Taps the menu row; the activity it started, if any. */
    static String tap(MainActivity a, int title) {
        row(a, title).findViewById(R.id.layout_item).performClick();
        idle(0);
        return started(a);
    }

    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // null when nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void mainScreenOpensHomeInTheChosenLanguageTogglesTheMenuAndGoesBack() {
        Util.Language.APP_LANGAUGE = Util.Language.APP_LANGAUGE_AR;
        MainActivity a = start(-1);
        GridView grid = a.findViewById(R.id.gv_categories);
        // The grid is expected to show three categories, the second with its Arabic title.
        TestBackend.await(() -> grid.getChildCount() == 3);
        assertEquals("كهرباء", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_section_title)).getText());
        a.findViewById(R.id.img_bar_menu).performClick();
        assertTrue(a.getSlidingMenu().isMenuShowing());
        idle(0); // ButterKnife takes one tap at a time
        a.findViewById(R.id.img_bar_menu).performClick();
        assertFalse(a.getSlidingMenu().isMenuShowing());

        // A menu row opens its screen in place and closes the menu.
        tap(a, R.string.about_us);
        assertTrue(content(a) instanceof AboutAppFragment);
        assertFalse(a.getSlidingMenu().isMenuShowing());
        a.findViewById(R.id.img_bar_back).performClick();
        idle(0);
        // Back returns to the home services screen and its title.
        assertTrue(content(a) instanceof ServicesFragment);
        assertEquals(a.getString(R.string.home), text(a, R.id.tv_bar_title));
    }

    @Test
    public void mainScreenBearsAnOutageAnEarlyExitAndKeepsOneMenuWhenRecreated() {
        Util.contactResponse = null;
        TestBackend.duringOutage(() -> start(-1));
        // A failed request leaves Util.contactResponse unset.
        assertNull(Util.contactResponse);
        // The activity is paused, stopped and destroyed inside TestBackend.answersAfter; quiet
        // then lets the late callbacks run, and they must not break the next screen.
        TestBackend.answersAfter(() -> Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy());
        quiet();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        quiet();
        int menus = 0;
        for (Object f : a.getSupportFragmentManager().getFragments()) if (f instanceof MenuFragment) menus++;
        // Recreating the activity must leave exactly one menu fragment.
        assertEquals(1, menus);
    }

    @Test
    public void fragmentOpenChoosesTheFirstScreen() throws Exception {
        TestBackend.signIn();
        // Each fragment_open code paired with the title its first screen shows.
        int[][] screens = {{2, R.string.my_order_pending}, {3, R.string.my_order_in_progress},
                {4, R.string.notification}, {5, R.string.chats}};
        for (int[] screen : screens) {
            MainActivity a = start(screen[0]);
            assertEquals(a.getString(screen[1]), text(a, R.id.tv_bar_title));
        }
    }

    @Test
    public void menuRowsOpenLoginActivationOrScreensByUser() throws Exception {
        MainActivity a = start(-1);
        assertEquals(Arrays.asList("Home", "Profile", "Chats", "My orders", "Notifications", "About us", "FAQ",
                "Settings", "Share the app", "Contact us", "Log in"), new ArrayList<>(menu(a).keySet()));
        for (int title : new int[]{R.string.profile, R.string.chats, R.string.my_order, R.string.notification}) {
            // For a guest each user-only row leads to the login screen.
            assertEquals(LoginActivity.class.getName(), tap(a, title));
        }
        assertEquals(LoginActivity.class.getName(), tap(a, R.string.login_title));
        // The Log in row also finishes the main screen.
        assertTrue(a.isFinishing());

        TestBackend.signIn();
        // A signed-in user whose account is not active is sent to activation and gets an extra
        // Activate account row.
        new SharedPrefManager(a).addBooleanToSharedPrederances("ACCOUNT_ACTIVE_user", false);
        a = start(-1);
        assertEquals(AccountActivationActivity.class.getName(), tap(a, R.string.profile));
        assertEquals(AccountActivationActivity.class.getName(), tap(a, R.string.active_account));

        new SharedPrefManager(a).addBooleanToSharedPrederances("ACCOUNT_ACTIVE_user", true);
        a = start(-1);
        // Once active there is no activation row, and Profile opens in place.
        assertNull(menu(a).get("Activate account"));
        tap(a, R.string.profile);
        assertTrue(content(a) instanceof ProfileFragment);
        tap(a, R.string.my_order);
        RecyclerView orders = row(a, R.string.my_order).findViewById(R.id.recycler_subMenu);
        // My orders expands a submenu of four rows; the fourth opens the done orders list.
        assertEquals(4, orders.getChildCount());
        orders.getChildAt(3).findViewById(R.id.layout_item).performClick();
        quiet();
        assertEquals(a.getString(R.string.my_order_done), text(a, R.id.tv_bar_title));
    }

    @Test
    public void shareSendsTheShareTextWithBothStoreLinks() {
        MainActivity a = start(-1);
        row(a, R.string.share_app).findViewById(R.id.layout_item).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The share action starts a chooser that wraps the ACTION_SEND intent, which carries both
        // store links.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Download the app for Android:\n" + Util.STORE_URL + "\n \nDownload the app for iPhone:\n"
                + Util.STORE_URL_apple, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void signOutAsksThenClearsTheUserAndOpensTheLanguageScreen() throws Exception {
        TestBackend.signIn();
        MainActivity a = start(-1);
        // Sign out first asks for confirmation and starts nothing until the positive button is
        // pressed.
        assertNull(tap(a, R.string.sign_out));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(LangaugeSettingsActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
        // Confirming resets USER_ID to -1, opens the language screen and finishes the main screen.
        assertEquals(-1, new SharedPrefManager(a).getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID));
    }
}
