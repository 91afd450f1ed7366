/*
 * Checks the splash, language and terms screens, with tap and opened taken from AccountTest and
 * open and text from TestBackend. Splash decides what to show and where Start leads from saved
 * preferences; the language screen saves the choice and the main screen must then show it,
 * including which side the menu opens on.
 */
package com.calreren.elmonsquser;

import android.content.Intent;
import android.os.Looper;

import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.activities.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.calreren.elmonsquser.AccountTest.*;
import static com.calreren.elmonsquser.TestBackend.open;
import static com.calreren.elmonsquser.TestBackend.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Splash, language and terms screens; the screen helpers are AccountTest's. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    private static final String AR = Util.Language.APP_LANGAUGE_AR, EN = Util.Language.APP_LANGAUGE_EN;
    private final SharedPrefManager prefs = new SharedPrefManager(RuntimeEnvironment.getApplication());

    @Before
    public void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void splashHidesRegisterAndLoginForASavedUser() throws Exception {
        TestBackend.signIn();
        // Only the in-memory id is cleared; the signed-in user stays saved, and splash is expected
        // to hide both buttons from that.
        Util.userId = -1;
        SplashActivity splash = open(SplashActivity.class, null);
        assertFalse(splash.findViewById(R.id.register_now).isShown());
        assertFalse(splash.findViewById(R.id.login_now).isShown());
    }

    @Test
    public void startOpensLanguageOnFirstRunAndServiceTypeForAReturningUser() {
        Util.Language.APP_LANGAUGE = EN;
        SplashActivity splash = open(SplashActivity.class, null);
        tap(splash, R.id.btn_start_now);
        // Without the FIRST_TIME flag, Start leads to the language screen.
        opened(splash, LangaugeSettingsActivity.class);

        // With FIRST_TIME set, Start leads to the service type screen instead.
        prefs.addBooleanToSharedPrederances(Util.ShardPrefParams.FIRST_TIME, true);
        tap(splash = open(SplashActivity.class, null), R.id.btn_start_now);
        opened(splash, ServiceTypeActivity.class);
    }

    @Test
    public void chosenLanguageIsSavedAndTheMainScreenOpensInIt() {
        for (String lang : new String[]{AR, EN}) {
            // Starts in the other language, so the tap really changes it.
            Util.Language.APP_LANGAUGE = lang.equals(AR) ? EN : AR;
            LangaugeSettingsActivity screen = open(LangaugeSettingsActivity.class, null);
            tap(screen, lang.equals(AR) ? R.id.btn_arabic : R.id.btn_english);
            Intent next = opened(screen, MainActivity.class);
            assertEquals(lang, prefs.getStringFromSharedPrederances(Util.ShardPrefParams.LANGUAGE));
            // Choosing a language also sets FIRST_TIME, the flag splash checks.
            assertTrue(prefs.getBooleanFromSharedPrederances(Util.ShardPrefParams.FIRST_TIME));

            // The main screen opens with the very intent the language screen started.
            MainActivity main = open(MainActivity.class, next);
            // The title must be the Arabic one or "Home", matching the choice.
            TestBackend.await(() -> text(main, R.id.tv_bar_title).equals(lang.equals(AR) ? "الرئيسية" : "Home"));
            main.toggle();
            shadowOf(Looper.getMainLooper()).idle();
            int[] at = new int[2];
            // at[0] is the menu's x position in the window; it is above 0 only when the menu is
            // not at the left edge.
            main.findViewById(R.id.menu_slide).getLocationInWindow(at);
            assertEquals(lang.equals(AR), at[0] > 0); // the menu shows on the right
        }
    }

    @Test
    public void termsLinkShowsPage10InTheChosenLanguage() {
        for (String lang : new String[]{AR, EN}) {
            Util.Language.APP_LANGAUGE = lang;
            RegisterationActivity reg = open(RegisterationActivity.class, null);
            tap(reg, R.id.tv_terms);
            // The terms screen is opened with the intent the registration screen started, and its
            // text must be in the chosen language.
            TermsActivity terms = open(TermsActivity.class, opened(reg, TermsActivity.class));
            TestBackend.await(() -> text(terms, R.id.tv_terms).contains(lang.equals(AR) ? "توافق على هذه الشروط" : "agree to these terms"));
        }
    }
}
