/*
 * Stores the language the user picks and then opens the main screen. onCreate inflates the layout,
 * applies the language currently held in Util.Language.APP_LANGAUGE, swaps in the bold font and
 * creates the preference store. The Arabic and English handlers are wired as button clicks by the
 * binding class. Each one writes a first-time flag and the chosen code to shared preferences,
 * updates the static language field, and launches MainActivity.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;

import java.util.Locale;

public class LangaugeSettingsActivity extends AppCompatActivity {
    SharedPrefManager sharedPrefManager ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_langauge_settings);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Runs after setContentView, so text the layout has already resolved keeps the earlier
        // language; only resources looked up later use the new locale.
        setLocale();
        ButterKnife.bind(this);
        addFont();
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Created last, but the click handlers that use it can only fire after onCreate has
        // returned.
        sharedPrefManager = new SharedPrefManager(this);
    }
    /**
     * Changes the JVM default locale for the whole process as well as this context's resources.
     * The fresh Configuration has only its locale set.
     */
    public void setLocale() {
        Locale myLocale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Needs setContentView to have run first, or the content view has no children to walk.
     */
    private void addFont() {
        FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        ViewGroup view = findViewById(android.R.id.content);
        fontChanger.replaceFonts(view);
    }

    public void startAppAsArabic(){
        sharedPrefManager.addBooleanToSharedPrederances(Util.ShardPrefParams.FIRST_TIME,true);
        sharedPrefManager.addStringToSharedPrederances(Util.ShardPrefParams.LANGUAGE, Util.Language.APP_LANGAUGE_AR);
        // The static field is set before MainActivity starts, because MainActivity reads it to
        // pick its locale and the side its menu slides from.
        Util.Language.APP_LANGAUGE = Util.Language.APP_LANGAUGE_AR;
        startMainActivity();
    }


    /**
     * The value -1 equals the default MainActivity uses when the extra is missing. This activity
     * is not finished, so it stays on the back stack.
     */
    private void startMainActivity() {
        Intent main = new Intent(LangaugeSettingsActivity.this, MainActivity.class);
        main.putExtra("fragment_open", -1);
        startActivity(main);
    }

    public void startAppAsEnglish() {
        sharedPrefManager.addBooleanToSharedPrederances(Util.ShardPrefParams.FIRST_TIME,true);
        sharedPrefManager.addStringToSharedPrederances(Util.ShardPrefParams.LANGUAGE,Util.Language.APP_LANGAUGE_EN);
        Util.Language.APP_LANGAUGE = Util.Language.APP_LANGAUGE_EN;
        startMainActivity();
    }
}
