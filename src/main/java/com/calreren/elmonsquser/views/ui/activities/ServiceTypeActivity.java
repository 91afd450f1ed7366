/*
 * Screen offering two choices, materials and services, each opening MainActivity with a
 * "fragment_open" extra of 1 or -1. onCreate applies the app language before inflating the layout,
 * then binds the buttons, applies the bold font and sets the shared welcome flag.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;

import java.util.Locale;

public class ServiceTypeActivity extends AppCompatActivity {
    @BindView(R.id.btn_materials)
    Button btnMaterials;
    @BindView(R.id.btn_services)
    Button btnServices;
    FontChangeCrawler fontChanger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView, so the inflated layout's strings resolve in
        // the chosen language.
        setLocale();
        setContentView(R.layout.activity_service_type);
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        addFont();
        overridePendingTransition(R.anim.left_in,R.anim.left_out);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Sets the static flag to true; once this screen has been created, any later read of
        // Util.WELCOME_MESSAGE_OPENED sees true.
        if (!Util.WELCOME_MESSAGE_OPENED){
            Util.WELCOME_MESSAGE_OPENED = true;
        }
    }

    public void setLocale() {
        // Takes the app-wide language code and makes it the default locale and the base context's
        // resource configuration.
        Locale myLocale = new Locale(Util.Language.APP_LANGAUGE);
        System.out.println("========= lang Types : " + Util.Language.APP_LANGAUGE);

        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }  // end of setLocale method


    private void addFont() {
        // The font pass walks the content view, so it must run after setContentView.
        fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts(((ViewGroup) ServiceTypeActivity.this.findViewById(android.R.id.content)));
    }

    @OnClick(R.id.btn_materials)
    public void materialsAction() {
        Intent materialsIntent = new Intent(ServiceTypeActivity.this, MainActivity.class);
        // The receiving activity reads "fragment_open": 1 here and -1 in servicesAction.
        materialsIntent.putExtra("fragment_open",1);
        startActivity(materialsIntent);
    }
    @OnClick(R.id.btn_services)
    public void servicesAction(){
        Intent servicesIntent = new Intent(ServiceTypeActivity.this, MainActivity.class);
        servicesIntent.putExtra("fragment_open",-1);
        startActivity(servicesIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, so closing uses the right-in and right-out animations, the reverse
        // of the left pair used when opening.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
}
