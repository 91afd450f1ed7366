/*
 * Shows one conversation between the stored user id and the id passed in the TECH_ID_HOLDER extra,
 * refreshes it from the server while the screen is resumed, and sends new messages. onCreate reads
 * the user id from shared preferences and the id, name and service id from intent extras, then
 * sets up the list, fonts and pull-to-refresh. onResume makes a fetch with a progress dialog and
 * starts a Handler loop that refetches silently every INTERVAL ms; onStop, the back icon and the
 * back key remove that loop. Every fetch installs a fresh adapter for the whole list, and a
 * successful send triggers one silent refetch.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.ConversionDetailsModel;
import com.calreren.elmonsquser.models.responseModels.DefaultResponseModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.adapters.ChatDetailsAdapter;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatDetailsActivity extends AppCompatActivity {

    @BindView(R.id.tv_bar_title)
    TextView tvTitle;

    @BindView(R.id.refersh_layout)
    SwipeRefreshLayout swipRefersh;

    @BindView(R.id.recycler_conversion)
    RecyclerView chatRecycler;

    @BindView(R.id.ed_message)
    EditText edMessage;

    @BindView(R.id.img_send_message)
    ImageView imgSendMessage;

    @BindView(R.id.send_message_progress)
    ProgressBar sendMessageProgress;

    @BindView(R.id.btn_refresh)
    ImageView imgRefersh;

    /**
     * Intent extra keys read in onCreate; a missing key falls back to an empty string, and with no
     * extras at all the three fields stay null.
     */
    public static final String TECH_ID_HOLDER ="TECH_ID_HOLDER";
    public static final String TECH_NAME_HOLDER ="TECH_NAME_HOLDER";
    public static final String SERVER_ID_HOLDER ="SERVER_ID_HOLDER";


    private String tecId, tecName,serviceID;

    /**
     * Holds -1 until it is read from shared preferences; the resume, refresh and send paths act
     * only when it is above zero.
     */
    private int userId = -1;

    View view;
    ProgressDialog progressDialog;
    SharedPrefManager sharedPrefManager;

    Handler mHandler;

    Runnable mHandlerTask ;
    /**
     * Delay in milliseconds between polls; after a resume at time 0, silent fetches run at 0,
     * 5000, 10000 ms and so on.
     */
    private static final int INTERVAL = 5000;



    {
        // The no-argument Handler binds to the looper of the thread that constructs the activity,
        // so the polling runnable runs on that thread.
        mHandler = new Handler();
        // Polls the conversation again every INTERVAL milliseconds
        mHandlerTask = new Runnable() {
            @Override
            public void run() {
                getChatDetails(false);
                // Each run schedules the next one, so the loop continues until removeCallbacks
                // clears the pending post.
                mHandler.postDelayed(mHandlerTask, INTERVAL);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Sets the soft input mode before the content view, so the keyboard stays hidden when the
        // window first gains focus.
        hideSoftKeyboard();


        setContentView(R.layout.activity_chat_details);

        // The annotated fields are null until this call, so it must come before any use of them
        // below.
        ButterKnife.bind(this);

        imgRefersh.setVisibility(View.VISIBLE);
        sharedPrefManager = new SharedPrefManager(this);
        userId = sharedPrefManager.getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID);
        if (getIntent().getExtras() != null) {
            tecId = getIntent().getExtras().getString(TECH_ID_HOLDER, "");
            tecName = getIntent().getExtras().getString(TECH_NAME_HOLDER, "");
            serviceID = getIntent().getExtras().getString(SERVER_ID_HOLDER, "");
        }
        // Extras are read first because initRecyclerView uses tecName for the title.
        initRecyclerView();
        addFont();
        initEventDriven();

    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        chatRecycler.setLayoutManager(gridLayoutManager);
        // An empty or missing name leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(tecName))
            tvTitle.setText(tecName);
    }

    private void initEventDriven() {

        swipRefersh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(userId > 0) {
                    getChatDetails(true);
                }
            }
        });
    }


    @OnClick(R.id.btn_refresh)
    public void onRefershButtonClicked() {
        if(userId > 0) {
            getChatDetails(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The locale is reapplied on every resume, before the fetch.
        setLocale();
        if(userId > 0) {
            getChatDetails(true);
            // startRepeatingTask runs the task at once, so a resume sends a shown fetch and then
            // immediately a silent one, followed by one every INTERVAL.
            startRepeatingTask();
        }

    }

    /**
     * show selects a visible fetch that opens a progress dialog and reports empty results and
     * failures in toasts; false runs silently, for polling and after a send.
     */
    private void getChatDetails(final boolean show) {
        try {
            if (Util.isConnectingToInternet(this)) {

                if (show) {
                    progressDialog = Util.showDialog(this);

                }

                EndPointInterfaces apiInterface = ApiClient.getClient().create(EndPointInterfaces.class);
                // Each call asks the server for the whole conversation between userId and tecId;
                // the result replaces what is shown rather than being merged with it.
                Call<ConversionDetailsModel> call = apiInterface.chatDetails(userId, tecId);
                call.enqueue(new Callback<ConversionDetailsModel>() {
                    @Override
                    public void onResponse(Call<ConversionDetailsModel> call, Response<ConversionDetailsModel> response) {
                        if (show) {
                            Util.hideDialog(progressDialog);
                        }
                        swipRefersh.setRefreshing(false);
                        ConversionDetailsModel conversionDetailsModel = response.body();
                        // Status is a string compared with "true"; any other value, or a missing
                        // body, is treated as no conversation.
                        if (conversionDetailsModel != null && conversionDetailsModel.getStatus().equals("true")) {
                            if (conversionDetailsModel.getChatList() != null && conversionDetailsModel.getChatList()!= null) {
                                // A new adapter is built for every response, which resets the
                                // scroll position, so the code then scrolls to index size-1; for
                                // example, 12 messages bring item 11 into view.
                                ChatDetailsAdapter chatAdapter = new ChatDetailsAdapter(ChatDetailsActivity.this, conversionDetailsModel.getChatList(),String.valueOf(userId));
                                chatRecycler.setAdapter(chatAdapter);
                                // An empty list warns only on a shown fetch, not on the background
                                // poll.
                                if(conversionDetailsModel.getChatList().size() >0){
                                    chatRecycler.scrollToPosition(conversionDetailsModel.getChatList().size() - 1);
                                }else if (show) {
                                    Toasty.warning(ChatDetailsActivity.this, "لا يوجد محادثات حتي الان!", Toast.LENGTH_SHORT, true).show();

                                }
                            }

                        } else {
                            if (show) {
                                Toasty.warning(ChatDetailsActivity.this, "لا يوجد محادثات حتي الان!", Toast.LENGTH_SHORT, true).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ConversionDetailsModel> call, Throwable t) {
                        // A silent poll that fails shows nothing; the refresh spinner stops either
                        // way (a send starts it before its silent refetch).
                        swipRefersh.setRefreshing(false);
                        if (show) {
                            Util.hideDialog(progressDialog);
                            Toasty.error(ChatDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT, true).show();
                        }
                    }
                });
            } else {
                if (show) {
                    Util.hideDialog(progressDialog);
                }
                swipRefersh.setRefreshing(false);
            }
        } catch (Exception e) {
            if (show) {
                Util.hideDialog(progressDialog);
                swipRefersh.setRefreshing(false);
            }
            System.out.println("Nolan Error in About app : " + e.getMessage());
        }

    }

    private void addFont() {
        // Must run after setContentView, since it walks the view tree under android.R.id.content
        // and applies the bold font to what it finds there.
        FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
    }

    public void setLocale() {
        Locale myLocale = new Locale(Util.Language.APP_LANGAUGE);
        System.out.println("App Lang : " + Util.Language.APP_LANGAUGE);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // Changes the default Locale for the whole process, not just this screen, and updates the
        // base context's resource configuration.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    public void hideSoftKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edMessage.getWindowToken(), 0);
    }

    @OnClick(R.id.img_send_message)
    public void onSendMessageClicked() {
        hideKeyboard();
        String message = edMessage.getText().toString();
        // A send needs non-empty text, a non-empty tecId and a stored user id above zero;
        // otherwise the click only hides the keyboard.
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(tecId) && userId > 0) {
            sendMessageRequest(message);
        }
    }

    private void sendMessageRequest(final String message) {
        try {
            if (Util.isConnectingToInternet(this)) {


                // While a send is in flight, the send icon is replaced by a spinner and the field
                // is disabled, so the same text cannot be sent twice; every exit path below
                // restores all three.
                sendMessageProgress.setVisibility(View.VISIBLE);

                imgSendMessage.setVisibility(View.GONE);

                edMessage.setEnabled(false);

                EndPointInterfaces apiInterface = ApiClient.getClient().create(EndPointInterfaces.class);
                // userId and tecId each appear twice, the user id once as an int and once in its
                // string form; the order must match the sendMessage declaration in
                // EndPointInterfaces.
                Call<DefaultResponseModel> call = apiInterface.sendMessage(message, userId, tecId,String.valueOf(userId) ,tecId,serviceID);
                call.enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                        imgSendMessage.setVisibility(View.VISIBLE);

                        sendMessageProgress.setVisibility(View.GONE);
                        edMessage.setEnabled(true);
                        // The refresh spinner is turned on here and turned off either by the
                        // null-body branch or by the callback of the refetch below.
                        swipRefersh.setRefreshing(true);
                        // The typed text is cleared as soon as any response arrives, even one with
                        // a null body.
                        edMessage.setText("");
                        DefaultResponseModel defaultResponseModel = response.body();
                        if (defaultResponseModel == null) {
                            swipRefersh.setRefreshing(false);
                            return;
                        }
                        if (defaultResponseModel.getStatus().equals("true")) {
                            getChatDetails(false);
                        } else {
                            // A status other than "true" shows the server's message and makes no
                            // refetch.
                            Toasty.warning(ChatDetailsActivity.this, defaultResponseModel.getMessage(), Toast.LENGTH_SHORT, true).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        imgSendMessage.setVisibility(View.VISIBLE);

                        sendMessageProgress.setVisibility(View.GONE);
                        edMessage.setEnabled(true);
                        swipRefersh.setRefreshing(false);
                        // On failure the typed text is kept, so the user can send it again.
                        Toasty.error(ChatDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT, true).show();

                    }
                });
            } else {
                imgSendMessage.setVisibility(View.VISIBLE);

                sendMessageProgress.setVisibility(View.GONE);
                edMessage.setEnabled(true);
                swipRefersh.setRefreshing(false);
            }
        } catch (Exception e) {
            imgSendMessage.setVisibility(View.VISIBLE);

            sendMessageProgress.setVisibility(View.GONE);
            edMessage.setEnabled(true);
            swipRefersh.setRefreshing(false);
            System.out.println("Nolan Error in About app : " + e.getMessage());
        }

    }


    @OnClick(R.id.img_bar_back)
    public void backButton() {
        // finish does not stop the Handler, so polling is removed here as well; onStop removes it
        // again, and removeCallbacks does nothing when nothing is pending.
        finish();
        stopRepeatingTask();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopRepeatingTask();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopRepeatingTask();

    }
    void startRepeatingTask()
    {
        System.out.println("+++____+++____  "+"startRepeatingTask");
        // Calls run directly instead of posting it, so the first silent fetch happens during this
        // call and the next one is scheduled INTERVAL later.
        mHandlerTask.run();
    }

    void stopRepeatingTask()
    {
        System.out.println("+++____+++____  "+"stopRepeatingTask");
        // Removes every pending post of mHandlerTask, which ends the loop started in
        // startRepeatingTask.
        mHandler.removeCallbacks(mHandlerTask);
    }
}
