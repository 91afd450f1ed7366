/*
 * Shows two phone numbers and an email address, with WhatsApp, SMS and call actions for each
 * number. Built-in defaults fill the fields until Util.contactResponse, a static cache shared
 * across the app, holds server data. initView copies from that cache when it is present, so a
 * later visit shows the cached values at once. getContactModel fetches fresh data in the
 * background and, on success, stores it in the cache and runs initView again. The action methods
 * read the phone fields at click time, so they use whatever values initView last copied in.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.ContactResponse;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsFragment extends Fragment {
    public static final String TAG = "ContactUsFragment";
    View view;
    //Fonts
    FontChangeCrawler fontChanger;
    TextView tvMobile1;
    TextView tvMobile2;
    TextView tvEmail;
    /**
     * phone1 goes with the second text field and the actions ending in 1; phone goes with the
     * first text field.
     */
    private String phone1 = "0555550101";
    private String phone = "0555550100";
    /**
     * Only displayed; none of the action methods use it.
     */
    private String email = "info@contact.example";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        setLocale();
    }

    //Refresh every resume
    public void setLocale() {
        Locale locale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(locale);
        Configuration configFallback = new Configuration();
        configFallback.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(configFallback,
                getActivity().getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // initView below writes to the bound text views, so binding must come first; addFont needs
        // the view field assigned above.
        ButterKnife.bind(this, view);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        addFont();

        initView();

        getContactModel();

        return view;
    }

    private void getContactModel() {
        try {
            // When offline, no request is made and the screen keeps the default or cached values.
            if (Util.isConnectingToInternet(getActivity())) {
                ApiClient.getClient().create(EndPointInterfaces.class).getContacts().enqueue(new Callback<ContactResponse>() {
                    @Override
                    public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                        ContactResponse contactResponse = response.body();
                        // Without a body, or with a status other than "true", the cache stays as
                        // it was.
                        if (contactResponse != null && contactResponse.getStatus().equals("true")) {
                            Util.contactResponse = contactResponse;
                            // Runs again to push the loaded values into the text fields, unless
                            // the user has left the screen (its next view reads them anyway).
                            if (isAdded())
                                initView();
                        }
                    }

                    // Failures are ignored, leaving the shown values unchanged.
                    @Override
                    public void onFailure(Call<ContactResponse> call, Throwable t) {
                    }
                });

            }
        } catch (Exception ex) {
            System.out.println("Akl Error in Reservation Acception : " + ex.getMessage());
        }
    }

    private void initView() {
        MainActivity.tvBarTitle.setText(getActivity().getString(R.string.contact_us));

        // Copies only when a full reply is cached; otherwise the current field values, the
        // defaults on first use, are shown. The server's second mobile goes to phone1 and the
        // first to phone.
        if(Util.contactResponse != null && Util.contactResponse.getDataObkect()!=null){
            phone = Util.contactResponse.getDataObkect().getMobile1();
            phone1 =Util.contactResponse.getDataObkect().getMobile2();
            email =  Util.contactResponse.getDataObkect().getEmail();
        }

        tvMobile1.setText(phone);
        tvMobile2.setText(phone1);
        tvEmail.setText(email);
    }

    /**
     * Changes all fonts to the bold font
     */
    private void addFont() {
        fontChanger = new FontChangeCrawler(getContext().getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.view);
    }

    /**
     * The two sets of WhatsApp, SMS and call methods differ only in which phone field they pass to
     * Util.
     */
    public void whatsAppMessage() {
        Util.sendWhatsAppSms(phone, getActivity());
    }

    public void sendSms() {
        Util.sendSms(phone, getActivity());

    }

    public void CallNumber() {
        Util.callPhone(phone, getActivity());

    }

    public void whatsAppMessage1() {
        Util.sendWhatsAppSms(phone1, getActivity());
    }

    public void sendSms1() {
        Util.sendSms(phone1, getActivity());

    }

    public void CallNumber1() {
        Util.callPhone(phone1, getActivity());

    }

}
