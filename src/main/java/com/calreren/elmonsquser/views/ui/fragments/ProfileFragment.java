/*
 * Loads the signed-in user's profile into editable fields and sends edits back to the server.
 * onCreate reads the stored user id. onCreateView binds the fields, restyles fonts, sets the
 * toolbar title and, for a user id above zero, fetches the profile; updateUi copies the response
 * into the name, user name, email and phone fields. Tapping save copies all five fields into
 * string fields and then calls editProfileData, which posts them and toasts the server's message.
 * The app locale is reapplied on each resume.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.DefaultResponseModel;
import com.calreren.elmonsquser.models.responseModels.ProfileResponseModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
    View view;

    public static final String TAG = "ProfileFragment";
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_password)
    EditText edPassword;
    ProgressDialog progressDialog;
    private SharedPrefManager sharedPrefManager;
    /**
     * Starts at -1 and is replaced in onCreate; any value of zero or below turns off both the
     * initial load and saving.
     */
    private int userId = -1;
    FontChangeCrawler fontChanger;



    /**
     * Filled by saveButtonClicked just before editProfileData, which sends these copies rather
     * than reading the fields, so the two must run in that order.
     */
    String name="",userName="",email="",password="",phone="";



    public ProfileFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefManager = new SharedPrefManager(getActivity());
        userId = sharedPrefManager.getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID);



    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on each resume, after the view is inflated, so it affects resources looked up
        // later rather than text already set in the layout.
        setLocale();

    }
    public void setLocale(){
        Locale myLocale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         view= inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this,view);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

        addFont();
        initView();
        // With no stored user, no request is made and the fields stay as the layout leaves them.
        if (userId>0)
        getProfileData();
        return view;
    }


    private void initView(){
        MainActivity.tvBarTitle.setText(getActivity().getString(R.string.profile));
    }



    private void addFont(){
        fontChanger = new FontChangeCrawler(getContext().getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) view);
    }




    private void getProfileData(){
        try {

            if (Util.isConnectingToInternet(getActivity())){

                progressDialog = Util.showDialog(getActivity());


                Call<ProfileResponseModel> call = ApiClient.getClient().create(EndPointInterfaces.class)
                        .getProfile(userId);
                call.enqueue(new Callback<ProfileResponseModel>() {
                    @Override
                    public void onResponse(Call<ProfileResponseModel> call, Response<ProfileResponseModel> response) {
                        Util.hideDialog(progressDialog);

                        ProfileResponseModel profile = response.body();
                        // A null body, such as from an HTTP error response, leaves the fields
                        // unchanged with no message.
                        if (profile!=null){
                            updateUi(profile);

                        }


                    }

                    @Override
                    public void onFailure(Call<ProfileResponseModel> call, Throwable t) {
                        Util.hideDialog(progressDialog);


                        // The toast uses the root view's context, and its text comes straight from
                        // the exception.
                        Toasty.error(view.getContext(),t.getMessage(),Toast.LENGTH_SHORT,true).show();

                    }
                });
            }


            else {
                // Offline, no request is made and no message is shown.
                Util.hideDialog(progressDialog);
            }
        }
        catch (Exception e){

            Util.hideDialog(progressDialog);

            System.out.println("Tamo Error in About app : "+e.getMessage());

        }
    }

    @OnClick(R.id.btn_save)
    public void saveButtonClicked(){
        // Taps are ignored when no user is stored.
        if (userId>0) {
            name =edName.getText().toString();
            userName =edUserName.getText().toString();
            phone =edPhone.getText().toString();
            email =edEmail.getText().toString();
            // Every space is removed from the password, so "ab c d" is sent as "abcd". The other
            // fields go as typed with no checks, and an empty field is sent as an empty string.
            password =edPassword.getText().toString().replace(" ","");
            editProfileData();
        }


    }


    private void editProfileData(){
        try {

            if (Util.isConnectingToInternet(getActivity())){

                progressDialog = Util.showDialog(getActivity());


                Call<DefaultResponseModel> call = ApiClient.getClient().create(EndPointInterfaces.class)
                        .editProfile(name,userName,phone,email,userId+"",password);
                call.enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                        Util.hideDialog(progressDialog);

                        DefaultResponseModel edit = response.body();
                        // error responses carry no body
                        if (edit == null) {
                            return;
                        }
                        // Only the status string "true" picks the success toast; either way the
                        // toast shows the server's message.
                        if(edit.getStatus().equals("true")){
                            Toasty.success(view.getContext(),edit.getMessage(),Toast.LENGTH_SHORT,true).show();
                        }
                        else {
                            Toasty.error(view.getContext(),edit.getMessage(),Toast.LENGTH_SHORT,true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        Util.hideDialog(progressDialog);


                        Toasty.error(view.getContext(),t.getMessage(),Toast.LENGTH_SHORT,true).show();

                    }
                });
            }


            else {
                Util.hideDialog(progressDialog);
            }
        }
        catch (Exception e){

            Util.hideDialog(progressDialog);

            System.out.println("Tamo Error in About app : "+e.getMessage());

        }
    }

    /**
     * The password field is never filled from the response, so a save sends whatever the user
     * typed there, or an empty string.
     */
    private  void updateUi(ProfileResponseModel profile){
        edEmail.setText(profile.getEmail());
        edName.setText(profile.getName());
        edUserName.setText(profile.getUserName());
        edPhone.setText(profile.getPhone());
    }
}
