/*
 * Robolectric tests that open each side-menu row on the main activity and check the screen it
 * shows, the intents its icons fire, and what happens when the backend is down or the activity is
 * torn down before the response arrives. Every test starts from the guest state that guest() sets
 * up. open taps a row on a freshly started main activity and waits for the work to settle.
 * openAndLeave builds its own controller so it can destroy the activity inside the answersAfter
 * block. The helpers start, tap, quiet, text, idle, dot and started come from MainScreenTest's
 * static import.
 */
package com.calreren.elmonsquser;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.calreren.elmonsquser.models.responseModels.ContactResponse;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.activities.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.backend.BackendServer;

import static com.calreren.elmonsquser.MainScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The screens the side menu opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MenuScreensTest {

    @Before
    public void guest() throws Exception {
        // Runs MainScreenTest's guest setup on a new instance, so these tests start from the same
        // state as the main-screen tests.
        new MainScreenTest().guest();
    }

    /**
     * Every caller passes the menu row's label string resource, such as R.string.about_us, and
     * then asserts on the returned activity.
     */
    private static MainActivity open(int row) {
        MainActivity a = start(-1);
        tap(a, row);
        quiet();
        return a;
    }

    /** Opens the menu row's screen, then the user leaves the main screen before the answer comes. */
    private static void openAndLeave(int row) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        quiet();
        ShadowToast.reset(); // what the main screen itself showed
        // The tap and the teardown run together inside answersAfter, so the quiet() below lets the
        // late answer arrive after the activity is gone. Callers then check the toast or the
        // cached contact to see how that answer was handled.
        TestBackend.answersAfter(() -> {
            tap(c.get(), row);
            c.pause().stop().destroy();
        });
        quiet();
    }

    @Test
    public void aboutShowsPageFour() {
        MainActivity a = open(R.string.about_us);
        assertEquals("About us", text(a, R.id.tv_bar_title));
        assertEquals("About the app", text(a, R.id.tv_title));
        assertEquals("An app that connects you with trusted technicians for home services.", text(a, R.id.tv_content));
        // Leaving during an outage must still end in the error_in_response toast. openAndLeave
        // resets the toast record first, so this toast cannot be left over from the main screen.
        TestBackend.duringOutage(() -> openAndLeave(R.string.about_us));
        assertEquals(a.getString(R.string.error_in_response), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void questionsShowPageFifteenWithItsTitleInTheBar() {
        MainActivity a = open(R.string.question);
        assertEquals("Questions", text(a, R.id.tv_bar_title));
        assertEquals("How do I order a service? Choose the service, then send the request.", text(a, R.id.tv_content));
    }

    @Test
    public void contactUsShowsContactDataAndItsIconsReachTheRightNumber() throws Exception {
        // Clearing the static cache makes the screen fetch the contact again instead of reusing a
        // value from an earlier test.
        Util.contactResponse = null;
        // The expected numbers and email are read from the backend, so the test does not hard-code
        // them.
        ContactResponse.DataObject contact = TestBackend.api().getContacts().execute().body().getDataObkect();
        String one = contact.getMobile1(), two = contact.getMobile2(), wa = "https://api.whatsapp.com/send?phone=";
        MainActivity a = open(R.string.contact_us);
        assertEquals(one, text(a, R.id.tv_mobile_1));
        assertEquals(two, text(a, R.id.tv_mobile_2));
        assertEquals(contact.getEmail(), text(a, R.id.tv_emil_user));

        // Icons come as call, SMS and WhatsApp for the first number, then the same three for the
        // second. So i % 3 picks the action and URI prefix, and i < 3 picks the number. For
        // example, i = 4 is img_sms1, which expects ACTION_SENDTO and "smsto:" plus the second
        // mobile.
        int[] icons = {R.id.img_call, R.id.img_sms, R.id.img_whatsApp, R.id.img_call1, R.id.img_sms1, R.id.img_whatsApp1};
        String[] actions = {Intent.ACTION_DIAL, Intent.ACTION_SENDTO, Intent.ACTION_VIEW}, uris = {"tel:", "smsto:", wa};
        for (int i = 0; i < icons.length; i++) {
            a.findViewById(icons[i]).performClick();
            idle(0);
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(actions[i % 3], intent.getAction());
            assertEquals(uris[i % 3] + (i < 3 ? one : two), intent.getDataString());
        }
        // With the cache cleared and the backend down, opening the screen must leave
        // Util.contactResponse null.
        Util.contactResponse = null;
        TestBackend.duringOutage(() -> {
            tap(a, R.string.contact_us);
            quiet();
        });
        assertNull(Util.contactResponse);
        // After that failure, an answer that arrives after the activity is destroyed must still
        // fill the static cache.
        openAndLeave(R.string.contact_us);
        assertEquals(one, Util.contactResponse.getDataObkect().getMobile1());
    }

    @Test
    public void settingsShowTheNameOpenResetAndSwitchTheLanguage() throws Exception {
        // Signing in gives the settings screen a user name to show.
        TestBackend.signIn();
        MainActivity a = open(R.string.setting);
        assertEquals("Name : Test User", text(a, R.id.tv_user_name));
        a.findViewById(R.id.reset_layout).performClick();
        idle(0);
        assertEquals(ResetPasswordActivity.class.getName(), started(a));

        a.findViewById(R.id.lang_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(SplashActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
        assertEquals("ar", new SharedPrefManager(a).getStringFromSharedPrederances(Util.ShardPrefParams.LANGUAGE));
    }

    @Test
    public void profileShowsTheUserAndSavesEdits() throws Exception {
        int id = TestBackend.signIn();
        // The test keeps the controller so it can destroy the activity while the save request is
        // still pending.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        tap(a, R.string.profile);
        quiet();
        assertEquals("Test User", text(a, R.id.ed_name));
        assertEquals("tester", text(a, R.id.ed_user_name));
        assertEquals("A@A.com", text(a, R.id.ed_email));
        // The phone is compared with the backend profile because the test never sets it.
        assertEquals(TestBackend.api().getProfile(id).execute().body().getPhone(), text(a, R.id.ed_phone));

        ((EditText) a.findViewById(R.id.ed_name)).setText("Mona Ali");
        TestBackend.answersAfter(() -> {
            a.findViewById(R.id.btn_save).performClick();
            c.pause().stop().destroy(); // the user leaves before the answer
        });
        quiet();
        // The success toast and the new name on the backend show that the save finished even
        // though the activity was gone.
        assertEquals("Your profile is saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Mona Ali", TestBackend.api().getProfile(id).execute().body().getName());
    }

    @Test
    public void notificationsListTheUsersNotesAndTheMenuDotFollowsTheUnread() throws Exception {
        int id = TestBackend.signIn();
        MainActivity a = start(-1);
        // A new user has no notes, so the dot is off and the list shows its empty text.
        assertFalse(dot(a));
        tap(a, R.string.notification);
        quiet();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_notification).getVisibility());

        BackendServer server = TestBackend.server();
        int tech = server.techIdOfFirstSeedTech();
        // A message from the first seeded tech to this user adds an unread note.
        server.techMessage(tech, id, "Hello");
        // A new main activity is started, because a was created before the note existed.
        MainActivity b = start(-1);
        assertTrue(dot(b));
        tap(b, R.string.notification);
        quiet();
        idle(100);
        assertEquals("Ahmed Salem: Hello", text(b, R.id.tv_notification_text));
        assertEquals(TestBackend.api().getNotifications(id).execute().body().getNotificationModels().get(0).getCreated(),
                text(b, R.id.tv_notification_date));
        assertEquals(View.GONE, b.findViewById(R.id.tv_no_notification).getVisibility());
        // Opening the list must clear the unread state on the backend as well as the dot.
        assertEquals("false", TestBackend.api().checkNewNotification(id, 2).execute().body().getStatus());
        assertFalse(dot(b));

        server.techMessage(tech, id, "Again");
        // a pull on the list ends in the refresh listener (the support library keeps it private)
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(b.findViewById(R.id.refersh_layout))).onRefresh();
        quiet();
        idle(100);
        // After the refresh, the row shows the second message instead of "Hello".
        assertEquals("Ahmed Salem: Again", text(b, R.id.tv_notification_text));
    }
}
