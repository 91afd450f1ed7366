/*
 * Shows the signed-in user's name and photo, and offers password reset and a language switch.
 * onCreate reads the stored user id, and onCreateView binds views, sets the bar title and fonts,
 * then requests the profile only for a positive id. The asynchronous reply fills the name and
 * image through updateUi while the progress bar is shown and hidden around it. The binder routes
 * taps on two layouts to openResetPasswordAct and changeLangaue. The language switch stores the
 * other language, relaunches the splash screen and finishes the main activity.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.ProfileResponseModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;
import com.calreren.elmonsquser.views.ui.activities.ResetPasswordActivity;
import com.calreren.elmonsquser.views.ui.activities.SplashActivity;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SettingsFragment extends Fragment {
    public static final String TAG = "SettingsFragment";
    View view;
    SharedPrefManager sharedPrefManager;
    FontChangeCrawler fontChanger;
    TextView userName;
    ImageView imgProfilePhoto;
    TextView userCode;
    ProgressBar progressBar;

    /**
     * A value of -1 means no user, and it stays -1 until onCreate reads the preference.
     */
    private int userId=-1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.sharedPrefManager = new SharedPrefManager(getActivity());
        // Read here, before onCreateView, so the id check there sees the stored value.
        this.userId=this.sharedPrefManager.getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID);

    }
    private void getProfileData() {
        try {
            if (Util.isConnectingToInternet(getActivity())) {
                // Relies on progressBar having been bound in onCreateView, which calls this method
                // only after ButterKnife.bind.
                this.progressBar.setVisibility(View.VISIBLE);
                Retrofit service = ApiClient.getClient();
                EndPointInterfaces client = service.create(EndPointInterfaces.class);

                Call<ProfileResponseModel> call = client.getProfile(this.userId);
                call.enqueue(new Callback<ProfileResponseModel>() {

                    @Override
                    public void onResponse(@NonNull Call<ProfileResponseModel> call,
                                           @NonNull Response<ProfileResponseModel> response) {
                        progressBar.setVisibility(View.GONE);
                        ProfileResponseModel profile = response.body();
                        // A null body, for example from an HTTP error, leaves the views unchanged
                        // with no message.
                        if (profile != null) {
                            updateUi(profile);
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<ProfileResponseModel> call, @NonNull Throwable t) {
                        progressBar.setVisibility(View.GONE);

                    }
                });
            } else {

                progressBar.setVisibility(View.GONE);

            }
        } catch (Exception ex) {
            // Hides the spinner if building or queueing the call throws partway through.
            progressBar.setVisibility(View.GONE);
            System.out.println("Akl Error in About app : " + ex.getMessage());
        }
    }

    /**
     * Writes the name as the localized label plus " : " plus the name, for example "Name : Sara".
     * An empty name gives an empty text rather than a bare label. The photo is loaded with Picasso
     * only when an image URL is present. The null checks skip views that are not bound.
     */
    private void updateUi(ProfileResponseModel profile) {
        if (this.userName != null)
            this.userName.setText((TextUtils.isEmpty(profile.getName()) ? "" : (getString(R.string.name) + " : " + profile.getName())));
        if (this.imgProfilePhoto != null && !TextUtils.isEmpty(profile.getImage())) {
            Picasso.with(getActivity()).load(profile.getImage()).into(imgProfilePhoto);

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        setLocale();
    }

    public void setLocale() {
        Locale locale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(configuration,
                getActivity().getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, this.view);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        addFont();
        initView();
        // Skips the request for the default -1 and for 0, so guests see the screen without profile
        // data.
        if (this.userId > 0)
            getProfileData();

        return view;
    }
    private void initView() {
        MainActivity.tvBarTitle.setText(getActivity().getString(R.string.setting));
    }


    private void addFont() {
        fontChanger = new FontChangeCrawler(getContext().getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.view);
    }

    /**
     * Called by the binder when reset_layout is tapped.
     */
    public void openResetPasswordAct() {
        Intent intent = new Intent(getActivity(), ResetPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Called by the binder when lang_layout is tapped, and opens the confirmation dialog.
     */
    public void changeLangaue() {
        changeLanguageDialod();
    }

    private void changeLanguageDialod() {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getContext().getString(R.string.confirm))
                    .setMessage(getContext().getString(R.string.change_language_message))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            SharedPrefManager sharedPrefManager = new SharedPrefManager(getContext());
                            // Toggles the stored language: Arabic becomes English, and any other
                            // current value becomes Arabic. The value is only saved to
                            // preferences; Util.Language.APP_LANGAUGE itself is not changed here.
                            if (Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_AR))
                                sharedPrefManager.addStringToSharedPrederances(Util.ShardPrefParams.LANGUAGE, Util.Language.APP_LANGAUGE_EN);
                            else
                                sharedPrefManager.addStringToSharedPrederances(Util.ShardPrefParams.LANGUAGE, Util.Language.APP_LANGAUGE_AR);

                            // Starts the app again from SplashActivity and finishes the main
                            // activity through its static reference, so the screens are rebuilt.
                            getContext().startActivity(new Intent(getContext(), SplashActivity.class));
                            MainActivity.mainActivity.finish();

                        }
                    })
                    .setNegativeButton(android.R.string.no, null).show();

        } catch (Exception ex) {
            System.out.println("Error in changeLanguageDialod : " + ex.getMessage());

        }
    }

}
