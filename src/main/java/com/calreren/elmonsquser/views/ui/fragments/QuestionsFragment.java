/*
 * Shows a server-hosted content page as formatted HTML in the language the app is set to.
 * onCreateView binds the views, restyles fonts, sets a provisional toolbar title and starts
 * getQuestions each time the view is created. A response whose status is "true" goes to updateUi,
 * which renders the first page entry's content and replaces the toolbar title with that entry's
 * title. Any other status is toasted as is, and the app locale is reapplied on each resume.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.AboutAppModel;
import com.calreren.elmonsquser.models.responseModels.AboutAppResponse;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionsFragment extends Fragment {
    View view;

    public static final String TAG = "QuestionsFragment";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    ProgressDialog progressDialog;
    FontChangeCrawler fontChanger;



    public QuestionsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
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

         view= inflater.inflate(R.layout.fragment_questions, container, false);
        ButterKnife.bind(this,view);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

        addFont();
        initView();

        // The page is fetched again each time the view is created; nothing is cached between
        // visits.
        getQuestions();
        return view;
    }


    private void initView(){
        // Placeholder title until updateUi replaces it with the page's own title.
        MainActivity.tvBarTitle.setText(getActivity().getString(R.string.question));
    }



    private void addFont(){
        fontChanger = new FontChangeCrawler(getContext().getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) view);
    }

    private void getQuestions(){
        try {

            if (Util.isConnectingToInternet(getActivity())){

                progressDialog = Util.showDialog(getActivity());


                // page 15 holds the questions content
                Call<AboutAppResponse> call = ApiClient.getClient().create(EndPointInterfaces.class)
                        .getPagesById(15);
                call.enqueue(new Callback<AboutAppResponse>() {
                    @Override
                    public void onResponse(Call<AboutAppResponse> call, Response<AboutAppResponse> response) {
                        Util.hideDialog(progressDialog);

                        AboutAppResponse aboutAppResponse = response.body();
                        // error responses carry no body
                        if (aboutAppResponse == null) {
                            return;
                        }
                        // The status must equal the string "true" for the page to be shown.
                        if(aboutAppResponse.getStatus().equals("true")){

                          updateUi(aboutAppResponse.getAboutAppList());
                        }
                        else {
                            // The toast text is the status value itself, not a server message.
                            Toasty.error(getActivity(),aboutAppResponse.getStatus(),Toast.LENGTH_SHORT,true).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<AboutAppResponse> call, Throwable t) {
                        Util.hideDialog(progressDialog);


                        // Network failures show the exception message and leave the content text
                        // as the layout had it.
                        Toasty.error(getContext(),t.getMessage(),Toast.LENGTH_SHORT,true).show();

                    }
                });
            }


            else {
                // Offline, nothing is requested and the content text is left as the layout had it.
                Util.hideDialog(progressDialog);
            }
        }
        catch (Exception e){

            Util.hideDialog(progressDialog);

            System.out.println("Tamo Error in About app : "+e.getMessage());

        }
    }

    /**
     * Expects a list with at least one entry and reads only the first; any later entries are
     * ignored.
     */
    private void  updateUi(List<AboutAppModel>  aboutAppModelsList){
        AboutAppModel aboutAppModel = aboutAppModelsList.get(0);
        // Only an exact match with the English language code picks the English fields; every other
        // setting uses the Arabic ones.
        if (Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_EN)){
            // Html.fromHtml turns the stored markup into styled text, so tags render as formatting
            // instead of appearing literally.
            tvContent.setText(Html.fromHtml(aboutAppModel.getContentEn()));

            MainActivity.tvBarTitle.setText(aboutAppModel.getTitleEn());
        }
        else {
            tvContent.setText(Html.fromHtml(aboutAppModel.getContentAr()));
            MainActivity.tvBarTitle.setText(aboutAppModel.getTitleAr());
        }

    }


}
