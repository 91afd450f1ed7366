/*
 * Shows an about page. On view creation it inflates the layout, lets ButterKnife fill the image
 * and two text fields, applies the bold font to the view tree and sets the shared toolbar title,
 * then fetches the page content through Retrofit. The asynchronous reply goes to updateUi, which
 * picks the English or Arabic title and body by the app-wide language setting and loads the image
 * with Picasso. setLocale reapplies that language to the activity's resources on every resume. A
 * progress dialog kept in a field is shown before the request and hidden on the reply, failure,
 * offline and exception paths.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.AboutAppModel;
import com.calreren.elmonsquser.models.responseModels.AboutAppResponse;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutAppFragment extends Fragment {
    public static final String TAG = "AboutAppFragment";
    /**
     * Root of the inflated layout; addFont walks it, and the network callbacks take their toast
     * context from it.
     */
    View view;
    //Fonts
    FontChangeCrawler fontChanger;
    ProgressDialog progressDialog;
    /**
     * Set by AboutAppFragment_ViewBinding from the same package, so these fields stay
     * package-private; they are null until onCreateView binds them.
     */
    ImageView imgPhoto;
    TextView tvTitle;
    TextView tvContent;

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
    public void setLocale(){
        // Puts the locale into a fresh Configuration and writes it into the base context's
        // resources, so later getString calls resolve in the app's chosen language.
        Locale locale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(locale);
        Configuration configFallback= new Configuration();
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
        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_about_app, container, false);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Binding has to happen before getAboutContent, because updateUi writes to the bound text
        // and image views.
        ButterKnife.bind(this,view);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        // addFont reads the view field, so it must run after the inflate above assigns it.
        addFont();
        initView();

        getAboutContent();
        return view;
    }



    private void initView() {
        MainActivity.tvBarTitle.setText(getActivity().getString(R.string.about_us));

    }

    /**
     * Changes all fonts to the bold font
     */
    private void addFont(){
        fontChanger = new FontChangeCrawler(getContext().getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.view);
    }


    private void getAboutContent() {

        try {
            // When offline, no request is made and no message is shown; this branch only hides
            // whatever dialog the field still holds.
            if (Util.isConnectingToInternet(getActivity())) {
                progressDialog = Util.showDialog(getActivity());

                // enqueue runs the call asynchronously, so this method returns at once and the
                // result arrives in one of the two callbacks below.
                ApiClient.getClient().create(EndPointInterfaces.class).getPagesById(4).enqueue(new Callback<AboutAppResponse>() {
                    @Override
                    public void onResponse(Call<AboutAppResponse> call, Response<AboutAppResponse> response) {
                        Util.hideDialog(progressDialog);
                        AboutAppResponse aboutAppResponse = response.body();

                        // Status is compared as the string "true"; any other value, or no body (an
                        // HTTP error status), shows the generic error text. The view's context
                        // stays valid if the user has left the screen.
                        if (aboutAppResponse != null && aboutAppResponse.getStatus().equals("true")) {
                            updateUi(aboutAppResponse.getAboutAppList());
                        } else {
                            Toasty.error(view.getContext(), view.getContext().getString(R.string.error_in_response), Toast.LENGTH_SHORT, true).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<AboutAppResponse> call, Throwable t) {
                        // Network and parsing failures land here, and the throwable's message
                        // becomes the toast text.
                        Util.hideDialog(progressDialog);
                        Toasty.error(view.getContext(), t.getMessage(), Toast.LENGTH_SHORT, true).show();
                    }
                });

            } else {
                Util.hideDialog(progressDialog);
            }

        } catch (Exception ex) {
            // This catch covers only the synchronous setup; code inside the callbacks runs later,
            // outside the try.
            Util.hideDialog(progressDialog);
            System.out.println("Akl Error in About app : " + ex.getMessage());
        }
    }

    private void updateUi(List<AboutAppModel> aboutAppModels) {
        // Only the first entry is shown, so the list must hold at least one item.
        AboutAppModel aboutAppModel = aboutAppModels.get(0);
        // English fields are used only when the language code equals the English constant; every
        // other code falls through to the Arabic fields.
        if (Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_EN)) {
            tvContent.setText(Html.fromHtml(aboutAppModel.getContentEn()));
            tvTitle.setText(Html.fromHtml(aboutAppModel.getTitleEn()));
        } else {
            tvContent.setText(Html.fromHtml(aboutAppModel.getContentAr()));
            tvTitle.setText(Html.fromHtml(aboutAppModel.getTitleAr()));
        }
        //Image.
        try {
            // The logo drawable is shown while the image loads and again if loading fails.
            Picasso.with(getActivity())
                    .load(aboutAppModel.getImage())
                    .error(R.drawable.ameen_logo)
                    .placeholder(R.drawable.ameen_logo)
                    .into(imgPhoto);
        } catch (Exception ex) {
        }
    }

}
