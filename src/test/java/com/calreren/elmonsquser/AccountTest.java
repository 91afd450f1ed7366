/*
 * Drives the login, registration, activation and password-reset screens under Robolectric against
 * the backend that TestBackend provides. Each test checks both sides: what the screen shows
 * (toasts, field text, errors, started activities) and what the backend then holds, read back
 * through the app's own Retrofit interface. The helpers fill fields with put, tap buttons with
 * tap, read the next started activity with opened and make direct API calls with login. Screen
 * requests answer asynchronously, so any assertion that depends on a reply waits with
 * TestBackend.await. Static Util state is reset before every test so one test's language or
 * signed-in user cannot leak into the next.
 */
package com.calreren.elmonsquser;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calreren.elmonsquser.models.responseModels.LoginResponse;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.notification.FanniNotificationManager;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.activities.*;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static com.calreren.elmonsquser.TestBackend.open;
import static com.calreren.elmonsquser.TestBackend.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final BackendServer server = TestBackend.server();
    private final EndPointInterfaces api = TestBackend.api();
    /**
     * Reads what the screens saved, such as USER_ID, from the same preferences the app writes.
     */
    private final SharedPrefManager prefs = new SharedPrefManager(app);

    @Before
    public void setUp() throws Exception {
        TestBackend.server();
        // These Util fields are static and live as long as the JVM, so values set by an earlier
        // test would otherwise carry over.
        Util.Language.APP_LANGAUGE = Util.Language.APP_LANGAUGE_EN;
        // -1 is also the USER_ID value that sign-out leaves behind in MainScreenTest, so it stands
        // for no signed-in user.
        Util.userId = -1;
        Util.contactResponse = null;
    }

    /** Taps as a user would: ButterKnife takes the next tap once the main looper has run. */
    static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /**
     * Sets the whole text at once, unlike the character-by-character typing used for the phone
     * field further down.
     */
    private static void put(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Takes the next started activity off the shadow's queue, so each started screen can be
     * checked once; if none was started next is null and the getComponent call throws. The intent
     * is returned so a caller can open that screen with it, as EntryTest does for the terms
     * screen.
     */
    static Intent opened(Activity a, Class<?> type) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Only the latest toast is compared; earlier toasts in the same test are not checked.
     */
    private void toasted(int message) {
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
    }

    private LoginResponse login(String phone, String password) throws Exception {
        // A direct synchronous call that skips the UI; it is how the tests read back what the
        // backend stored for this phone. body() is null on a non-2xx reply, so callers would then
        // fail with NullPointerException.
        return api.login(phone, password, null, 2).execute().body();
    }

    /**
     * Opens a new LoginActivity on every call. The save checkbox toggles on each click, so it is
     * clicked only on a fresh screen where it starts unticked. The activity is returned so callers
     * can wait for it to finish.
     */
    private LoginActivity logIn(String phone, String password, boolean save) {
        LoginActivity login = open(LoginActivity.class, null);
        put(login, R.id.ed_login_email, phone);
        put(login, R.id.ed_login_pasword, password);
        if (save) login.findViewById(R.id.ch_save_password).performClick();
        tap(login, R.id.btn_login);
        return login;
    }

    /** The registration screen filled up to its register button, terms not ticked. */
    private RegisterationActivity registration(String phone, String password, String rePassword) {
        RegisterationActivity reg = open(RegisterationActivity.class, null);
        put(reg, R.id.ed_register_name, "New User");
        put(reg, R.id.ed_register_phone, phone);
        put(reg, R.id.ed_register_phone_confirm, phone);
        // btn_next only reveals the second page (view_2) after the first page passes its checks;
        // the assertion stops the test there instead of filling password fields that are not on
        // screen.
        tap(reg, R.id.btn_next);
        assertTrue(reg.findViewById(R.id.view_2).isShown());
        put(reg, R.id.ed_register_password, password);
        put(reg, R.id.ed_register_re_password, rePassword);
        return reg;
    }

    /**
     * The terms click toggles, so this is only called on a screen where terms are still unticked.
     */
    private static void register(Activity reg) {
        reg.findViewById(R.id.check_box_terms).performClick();
        tap(reg, R.id.btn_register);
    }

    @Test
    public void loginSendsTheTokenSavesTheUserOpensMainAndPrefillsTheNextVisit() throws Exception {
        String phone = TestBackend.newPhone();
        int id = TestBackend.newActiveUser(phone, "pass123");
        LoginActivity login = logIn(phone, "pass123", true);
        // A successful login finishes the screen once the asynchronous reply arrives.
        TestBackend.await(login::isFinishing);
        opened(login, MainActivity.class);
        // This direct login sends no token, so the registration id it returns is expected to be
        // the one the screen's login stored from Firebase.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), login(phone, "pass123").getRegistrationId());
        assertEquals(id, prefs.getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID));

        login = open(LoginActivity.class, null);
        // Both fields are joined into one string so a single assertion shows them together; they
        // are filled because save was ticked on the earlier visit.
        assertEquals(phone + " pass123", text(login, R.id.ed_login_email) + " " + text(login, R.id.ed_login_pasword));
    }

    @Test
    public void loginEmptyFieldsAndWrongPassword() throws Exception {
        String phone = TestBackend.newPhone();
        TestBackend.newActiveUser(phone, "pass123");
        // The phone is empty and the password is non-empty, so only the phone rule can fire; the
        // next call reverses this.
        logIn("", "x", false);
        toasted(R.string.phone_required);
        logIn(phone, "", false);
        toasted(R.string.password_required);
        // The wrong-password message is read from the backend first so the expected toast text is
        // not hard-coded; the screen must show that exact text.
        String wrong = login(phone, "wrong").getMessage();
        logIn(phone, "wrong", false);
        TestBackend.await(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerWithCountryCityPlaceAndTokenOpensActivation() throws Exception {
        String phone = TestBackend.newPhone();
        RegisterationActivity reg = registration(phone, "pass123", "pass123");
        // Choosing a country sends the request for its cities, so the city dialog can only be
        // filled after this pick.
        TestBackend.pickFromDialog(reg, R.id.main_country_view, 0);
        assertEquals("Saudi Arabia", text(reg, R.id.tv_country_name));
        TestBackend.pickFromDialog(reg, R.id.main_city_view, 0);
        assertEquals("Riyadh", text(reg, R.id.tv_city_name));

        tap(reg, R.id.img_location);
        // The place picker is started for a result; the test feeds a result back on that same
        // intent, and the address in it must land in ed_register_address.
        shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PlacePicker.resultIntent("Home", "King Fahd Road, Riyadh", 24.7, 46.7));
        assertEquals("King Fahd Road, Riyadh", text(reg, R.id.ed_register_address));
        put(reg, R.id.ed_register_email, "mariam.s@postbox.test");

        register(reg);
        // A successful registration finishes the screen and opens activation.
        TestBackend.await(reg::isFinishing);
        opened(reg, AccountActivationActivity.class);
        // Login answers "false" for an account that is not activated yet, as BackendTest shows, so
        // activation has to come before reading the token. Util.userId holds the new user's id
        // only because the registration screen stored it.
        api.activeAccount(Util.userId, server.lastActivationCode(phone)).execute(); // to read the kept token back
        assertEquals(FirebaseInstanceId.getInstance().getToken(), login(phone, "pass123").getRegistrationId());
        assertEquals("mariam.s@postbox.test", api.getProfile(Util.userId).execute().body().getEmail());
        // A reset by email with an empty phone; the new password the backend issued for that
        // address must then log in with the registered phone.
        assertEquals("true", api.resetPassword("", "mariam.s@postbox.test").execute().body().getStatus());
        assertEquals("true", login(phone, server.lastNewPassword("mariam.s@postbox.test")).getStatus());
    }

    @Test
    public void registrationPhoneFormatConfirmationPasswordAndTermsChecks() {
        RegisterationActivity reg = open(RegisterationActivity.class, null);
        EditText phone = reg.findViewById(R.id.ed_register_phone);
        // None of the characters of "706" is kept, so the field stays empty and its hint is still
        // shown.
        for (char c : "706".toCharArray()) phone.append(c + "");
        assertEquals("", phone.getText().toString());
        assertEquals(app.getString(R.string.phone_form), phone.getHint().toString());
        for (char c : "051234567".toCharArray()) phone.append(c + "");
        // Nine digits, "051234567", leave btn_next disabled.
        assertFalse(reg.findViewById(R.id.btn_next).isEnabled());

        put(reg, R.id.ed_register_name, "New User");
        put(reg, R.id.ed_register_phone_confirm, "051234567");
        tap(reg, R.id.btn_next);
        // performClick runs the listener even on the disabled button, and nine digits give
        // phone_required.
        toasted(R.string.phone_required);
        phone.append("8");
        tap(reg, R.id.btn_next);
        // With an appended "8" the phone is "0512345678", ten digits, so the length check passes
        // and the mismatch with the nine-digit confirmation gives phone_not_matched.
        toasted(R.string.phone_not_matched);

        register(reg = registration(TestBackend.newPhone(), "pass123", "pass124"));
        toasted(R.string.password_not_match);
        // After a mismatch the repeated password field is cleared.
        assertEquals("", text(reg, R.id.ed_register_re_password));

        reg = registration(TestBackend.newPhone(), "pass123", "pass123");
        // Tapped without register(), so terms stay unticked and terms_check is expected.
        tap(reg, R.id.btn_register);
        toasted(R.string.terms_check);

        // The backend log size before and after shows whether any request went out.
        int sent = server.log().size();
        put(reg, R.id.ed_register_email, "mariam.s postbox.test");
        register(reg);
        // An address without '@' gets an error set on the field; the + "" turns a null error into
        // "null" so the comparison fails instead of throwing.
        assertEquals(app.getString(R.string.email_format), ((EditText) reg.findViewById(R.id.ed_register_email)).getError() + "");
        // An unchanged log size means the email check stopped the request before anything was
        // sent.
        assertEquals(sent, server.log().size());
    }

    @Test
    public void activationShowsContactsTakesTheSentCodeAndPostsTheNotification() throws Exception {
        String phone = TestBackend.newPhone();
        // The user is registered straight through the API, and the id is saved as USER_ID so the
        // activation screen works on this user.
        int id = api.register("New User", phone, "A@A.com", "nick", "pass123", "0.0", "0.0", null, 2, null, null)
                .execute().body().getId();
        prefs.addIntegerToSharedPrederances(Util.ShardPrefParams.USER_ID, id);
        AccountActivationActivity act = open(AccountActivationActivity.class, null);
        // Waits for the contact numbers the screen loads from the backend.
        TestBackend.await(() -> text(act, R.id.tv_contact).contains("(0551110001 - 0551110002)"));

        int sent = server.log().size();
        tap(act, R.id.btn_resend);
        // Waiting for the log to grow shows that the resend request reached the backend.
        TestBackend.await(() -> server.log().size() > sent);
        // The backend's answer to a wrong code is read first so the expected toast text is not
        // hard-coded.
        String wrong = api.activeAccount(id, "00000").execute().body().getMessage();
        put(act, R.id.ed_active_code, "00000");
        tap(act, R.id.btn_active);
        TestBackend.await(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));

        put(act, R.id.ed_active_code, server.lastActivationCode(phone));
        tap(act, R.id.btn_active);
        TestBackend.await(act::isFinishing);
        opened(act, MainActivity.class);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first notification posted in this test, the one activation sends.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The channel must exist and the notification must be posted on it, with account_sucess as
        // its text.
        assertNotNull(nm.getNotificationChannel(FanniNotificationManager.getMainNotificationId()));
        assertEquals(FanniNotificationManager.getMainNotificationId(), n.getChannelId());
        assertEquals(app.getString(R.string.account_sucess), n.extras.getCharSequence(Notification.EXTRA_TEXT) + "");
    }

    @Test
    public void entryScreensShowTheErrorTextWhenTheServerAnswersAnErrorStatus() throws Exception {
        String phone = TestBackend.newPhone();
        int id = api.register("New User", phone, "A@A.com", "nick", "pass123", "0.0", "0.0", null, 2, null, null)
                .execute().body().getId();
        prefs.addIntegerToSharedPrederances(Util.ShardPrefParams.USER_ID, id);
        RegisterationActivity reg = registration(TestBackend.newPhone(), "pass123", "pass123");
        // Country and city are picked while the backend still answers, so the form is complete
        // before the outage begins.
        TestBackend.pickFromDialog(reg, R.id.main_country_view, 0);
        TestBackend.pickFromDialog(reg, R.id.main_city_view, 0);
        // Inside the outage each action is expected to show the error text, checked by
        // TestBackend.showsTheErrorText.
        TestBackend.duringOutage(() -> {
            TestBackend.pickFromDialog(reg, R.id.main_country_view, 0); // the cities request fails
            TestBackend.showsTheErrorText(() -> register(reg));
            // A failed registration must leave the screen open so the user can try again.
            assertFalse(reg.isFinishing());
            TestBackend.showsTheErrorText(() -> logIn(phone, "pass123", false));
            TestBackend.showsTheErrorText(() -> {
                ResetPasswordActivity reset = open(ResetPasswordActivity.class, null);
                put(reset, R.id.ed_phone, phone);
                tap(reset, R.id.btn_reset);
            });
            TestBackend.showsTheErrorText(() -> open(TermsActivity.class, null));

            AccountActivationActivity act = open(AccountActivationActivity.class, null);
            // Both buttons send a request with the same code, and each failure is checked on its
            // own.
            for (int button : new int[]{R.id.btn_resend, R.id.btn_active}) {
                put(act, R.id.ed_active_code, "00000");
                TestBackend.showsTheErrorText(() -> tap(act, button));
            }
            // During the outage the screen shows a different pair of contact numbers than the pair
            // the activation test waits for.
            assertTrue(text(act, R.id.tv_contact).contains("(0500000001 - 0500000002)"));
            assertFalse(act.isFinishing());
        });
    }

    @Test
    public void resetByPhoneOrEmailGivesANewPasswordThatLogsIn() throws Exception {
        String phone = TestBackend.newPhone();
        TestBackend.newActiveUser(phone, "old-pass");
        LoginActivity login = open(LoginActivity.class, null);
        tap(login, R.id.tv_forget_password);
        // The forgot-password link opens the reset screen.
        opened(login, ResetPasswordActivity.class);

        ResetPasswordActivity byPhone = open(ResetPasswordActivity.class, null);
        put(byPhone, R.id.ed_phone, phone);
        tap(byPhone, R.id.btn_reset);
        // A successful reset finishes the screen; the password the backend issued for this phone
        // must then log in.
        TestBackend.await(byPhone::isFinishing);
        assertEquals("true", login(phone, server.lastNewPassword(phone)).getStatus());

        ResetPasswordActivity byMail = open(ResetPasswordActivity.class, null);
        // btn_email switches the screen to reset by email before the address is filled.
        tap(byMail, R.id.btn_email);
        put(byMail, R.id.ed_email, "a@a.com");
        tap(byMail, R.id.btn_reset);
        TestBackend.await(byMail::isFinishing);
        // The new password is looked up by the address that was sent, and it must log in with this
        // user's phone.
        assertEquals("true", login(phone, server.lastNewPassword("a@a.com")).getStatus());
    }
}
