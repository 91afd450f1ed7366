/*
 * Drives a two-step sign-up screen: the first panel collects name and phone numbers, the second
 * the remaining account fields plus a country and a city. onCreate binds the views, reads a push
 * token and starts loading the country list. Picking a country from the list dialog loads that
 * country's cities, and picking a city stores its id. registerRequest validates every field
 * through checkData, then register posts the data with the stored coordinates, token and country
 * and city ids. On success it saves the returned user id and moves on to account activation.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.CitiesResponse;
import com.calreren.elmonsquser.models.responseModels.CountriesResponse;
import com.calreren.elmonsquser.models.responseModels.RegisterResponseModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.notification.MyFirebaseInstanceIdService;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.adapters.CitiesSpinnerAdapter;
import com.calreren.elmonsquser.views.ui.adapters.CountriesSpinnerAdapter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.firebase.FirebaseApp;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterationActivity extends AppCompatActivity implements CountriesSpinnerAdapter.CountryAction, CitiesSpinnerAdapter.CityAction{

    /**
     * Request code passed by getLocation when starting the place picker; onActivityResult matches
     * on it to recognise the picker's result.
     */
    int PLACE_PICKER_REQUEST = 1;
    /**
     * Both stay 0 unless a place is picked; register sends them as strings, so an unpicked
     * location goes out as "0.0".
     */
    private double lat=0, lng=0;
    /**
     * Defaults to true and is overwritten in onCreate only when the launching intent carries
     * extras; getBoolean yields false if the extras lack the key.
     */
    private boolean restartFromSplash = true;
    private SharedPrefManager sharedPrefManager;
    /**
     * Empty until findDeviceToken copies the static token; register sends whatever value it holds.
     */
    private String deviceToken = "";

    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.et_name)
    EditText edName;
    @BindView(R.id.et_email)
    EditText edEmail;
    @BindView(R.id.et_phone)
    EditText edPhone;
    @BindView(R.id.et_phone_confirmed)
    EditText edPhoneConfirmed;
    @BindView(R.id.et_nickName)
    EditText edNickName;
    @BindView(R.id.et_address)
    EditText edAddress;
    @BindView(R.id.et_password)
    EditText edPassword;
    @BindView(R.id.et_re_password)
    EditText edRePassword;
    @BindView(R.id.terms_checkBox)
    CheckBox termsCheckBox;
    @BindView(R.id.tv_screen_title)
    TextView tvScreenTitle;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.registeration_part1)
    LinearLayout registerationPart1;
    @BindView(R.id.registeration_part2)
    LinearLayout registerationPart2;
    @BindView(R.id.btn_previous)
    Button btnPrevious;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.city_view)
    LinearLayout cityView;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * Shared by register and getCities: each call overwrites it, and each callback hides whichever
     * dialog is stored when the response returns.
     */
    ProgressDialog progressDialog;
    FontChangeCrawler fontChanger;

    /**
     * Both adapters stay null until their list arrives with status "true"; openServiceDialog hands
     * them on as they are.
     */
    private CountriesSpinnerAdapter countriesSpinnerAdapter;
    private CitiesSpinnerAdapter citiesSpinnerAdapter;
    /**
     * Holds the most recently opened list dialog so the selection callbacks can dismiss it.
     */
    private Dialog dialog;
    /**
     * Both are null until chosen; register sends them as they are, so a request can carry null
     * ids.
     */
    String countryId, cityId;

    /**
     * Tells openServiceDialog which adapter and title to show.
     */
    private enum ServiceTypeEnum{
        COUNTRIES,
        CITIES
    }

    /**
     * Checks the first-panel fields in order: name non-empty, phone non-empty, phone at least 10
     * characters, confirmation equal to phone. The first failure flags its field, shows a toast
     * and stops. For example, "0512345" is 7 characters, so it gets the phone_required error even
     * though it is not empty.
     */
    @OnClick(R.id.btn_next) public void onNextButtonClicked(){
        String name = edName.getText().toString();
        String phone = edPhone.getText().toString();
        String phoneConfirmed = edPhoneConfirmed.getText().toString();

        if (!name.equals("")) {
            if (!phone.equals("")) {
                if (phone.length() >= 10) {

                    if(phoneConfirmed.equals(phone)){

                        // Swaps panels by visibility only, so the first-panel values stay in their
                        // fields.
                        registerationPart1.setVisibility(View.GONE);
                        registerationPart2.setVisibility(View.VISIBLE);
                        btnPrevious.setVisibility(View.VISIBLE);
                        btnNext.setVisibility(View.INVISIBLE);

                    }else{

                        edPhoneConfirmed.setError(getString(R.string.phone_not_matched));
                        Toasty.error(this, getString(R.string.phone_not_matched), Toast.LENGTH_LONG).show();
                    }

                } else {
                    edPhone.setError(getString(R.string.phone_required));
                    Toasty.error(this, getString(R.string.phone_required), Toast.LENGTH_LONG).show();
                }
            } else {
                edPhone.setError(getString(R.string.phone_required));
                Toasty.error(this, getString(R.string.phone_required), Toast.LENGTH_LONG).show();
            }
        } else {
            edName.setError(getString(R.string.name_required));
            Toasty.error(this, getString(R.string.name_required), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Returns to the first panel. Second-panel input is kept because the views are only hidden,
     * not cleared.
     */
    @OnClick(R.id.btn_previous) public void onPreviousButtonClicked(){

        registerationPart2.setVisibility(View.GONE);
        registerationPart1.setVisibility(View.VISIBLE);
        btnPrevious.setVisibility(View.INVISIBLE);
        btnNext.setVisibility(View.VISIBLE);

    }

    /**
     * setLocale runs before setContentView so that inflated layouts and strings resolve in the app
     * language.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLocale();
        setContentView(R.layout.activity_registeration);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // init token
        findDeviceToken();

        // The bound fields are null until this call, so addFont, the view setup and
        // initEventDriven must all come after it.
        ButterKnife.bind(this);
        addFont();
        sharedPrefManager = new SharedPrefManager(this);

        imgMenu.setVisibility(View.GONE);
        tvScreenTitle.setText(getString(R.string.no_have_account));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        tvTerms.setPaintFlags(tvTerms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //for underline

        // The extras are checked for null first; without extras the default true is kept.
        if(getIntent().getExtras() != null){
            restartFromSplash = getIntent().getExtras().getBoolean(Util.IntentParams.RESTART_FROM_SPLASH);
        }

        initEventDriven();

        // Countries are fetched once at startup. If that fails, the country adapter stays null for
        // the activity's lifetime.
        getCountries();

    }

    /**
     * Initialises FirebaseApp, then calls onTokenRefresh through runOnUiThread. Called from
     * onCreate on the UI thread, the runnable runs at once, so the static TOKEN is read after the
     * refresh call returns. Any exception is printed, and deviceToken keeps its previous value.
     */
    private void findDeviceToken(){
        // find device token
        try{
            final MyFirebaseInstanceIdService mfs = new MyFirebaseInstanceIdService();
            FirebaseApp.initializeApp(this);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mfs.onTokenRefresh();
                }
            });
            deviceToken = MyFirebaseInstanceIdService.TOKEN;
            System.out.println("======>user phone Token : " + deviceToken);
        }catch (Exception e){
            System.out.println("Error in get device token : " + e.getMessage());
        }

    }

    /**
     * Attaches watchers that enforce the phone prefix and keep the Next button's enabled state in
     * step with the name and phone fields.
     */
    private void initEventDriven(){

        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                System.out.println("--------------beforeTextChanged " + charSequence);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                System.out.println("onTextChanged " + charSequence);

                String phone = charSequence.toString();
                int length = phone.length();

                System.out.println("---------------after :" + charSequence);
                // Checks the prefix only when the text is exactly one or two characters long: the
                // first character must be "0" and the first two must be "05". Typing "5", or "0"
                // followed by "4", wipes the field and turns the hint red. A change that jumps
                // straight to three or more characters is not checked here.
                if (length == 1) {

                    if (length == 1 && phone.startsWith("0")) {
                        // OKAY!
                    } else {

                        // The watcher removes itself before setText("") so that clearing does not
                        // re-enter this method, and then re-registers.
                        edPhone.removeTextChangedListener(this);
                        edPhone.setText("");
                        edPhone.setHintTextColor(getResources().getColor(R.color.red));
                        edPhone.setHint(R.string.phone_form);
                        edPhone.addTextChangedListener(this);

                    }
                }
                if (length == 2) {
                    if (length == 2 && phone.startsWith("05")) {
                        // OKAY!
                    } else {

                        edPhone.removeTextChangedListener(this);
                        edPhone.setText("");
                        edPhone.setHintTextColor(getResources().getColor(R.color.red));
                        edPhone.setHint(R.string.phone_form);
                        edPhone.addTextChangedListener(this);

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Re-evaluates the Next button after every phone edit.
                setNextButtonStatusForPartOne();

            }
        });
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                setNextButtonStatusForPartOne();

            }
        });
    }

    /**
     * Enables Next only when both name and phone are non-empty. The length and match rules are
     * left to onNextButtonClicked. Before the first edit, the button keeps whatever state the
     * layout gives it.
     */
    private void setNextButtonStatusForPartOne(){

        String name = edName.getText().toString();
        String phone = edPhone.getText().toString();

        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)){

            btnNext.setBackgroundResource(R.drawable.ic_edit_text_green_disable);
            btnNext.setEnabled(false);

        }else{

            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(R.drawable.ic_edit_text_green);

        }

    }

    /**
     * Sets the JVM default locale and the base context's configuration to
     * Util.Language.APP_LANGAUGE. The fresh Configuration carries only the locale, so resources
     * looked up afterwards use that language.
     */
    public void setLocale() {

        Locale locale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(locale);

        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());

    }

    /**
     * Walks the content view tree and applies the bold font, so it must run after setContentView.
     * Views added later are not restyled.
     */
    private void addFont(){
        fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the right-hand transition when leaving, mirroring the left-hand one played on
        // entry.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Launches the place picker; its result lands in onActivityResult. Any exception while
     * building or starting the intent is only printed.
     */
    public void getLocation(){
        try {
            startActivityForResult(new PlacePicker.IntentBuilder().build(this), PLACE_PICKER_REQUEST);
        } catch (Exception e) {
            System.out.println("-------------------- location error         int PLACE_PICKER_REQUEST = 1;\n" + ":" + e.getMessage());
        }

    }

    public void openTerms(){
        startActivity(new Intent(this, TermsActivity.class));
    }

    /**
     * The email passed on is edEmail's text. A request is sent only
     * after checkData passes and the terms box is checked.
     */
    public void registerRequest(){

        String name = edName.getText().toString();
        String userName = edNickName.getText().toString();
        String phone = edPhone.getText().toString();
        String phoneConfirmed = edPhoneConfirmed.getText().toString();
        String email = edEmail.getText().toString();
        String password = edPassword.getText().toString();
        String rePassword = edRePassword.getText().toString();

        if(checkData(name, userName, email, phone, password, phoneConfirmed, rePassword)){

            if (termsCheckBox.isChecked()){

                register(name, userName, email, phone, password);

            } else {

                Toasty.warning(this, getString(R.string.terms_check), Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * The whole string must match Android's EMAIL_ADDRESS pattern; a partial match does not count.
     */
    boolean isEmailValid(CharSequence email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Repeats the first-panel checks, then requires a non-empty password, a matching re-entry and
     * an email that is either empty or valid. Only the first failure is reported. The nickname is
     * never checked. An invalid email gets a field error but no toast, unlike the other failures.
     */
    private boolean checkData(String name, String userName, String email, String phone, String password, String phoneConfirmed, String rePassword){

        if (!name.equals("")) {
            if (!phone.equals("")) {
                if (phone.length() >= 10) {
                    if(phoneConfirmed.equals(phone)) {

                        if(!TextUtils.isEmpty(password)){

                            if(password.equals(rePassword)){

                                if(email.equals("")){

                                    return true;

                                } else if(isEmailValid(email)){
                                    return true;

                                }else{

                                    edEmail.setError(getString(R.string.email_format));

                                }

                            }else{

                                // Clears the re-entered password so the user must type it again.
                                edRePassword.setText("");
                                edRePassword.setError(getString(R.string.password_not_match));
                                Toasty.error(this, getString(R.string.password_not_match), Toast.LENGTH_LONG).show();

                            }

                        }else{

                            edPassword.setError(getString(R.string.password_required));
                            Toasty.error(this, getString(R.string.password_required), Toast.LENGTH_LONG).show();

                        }

                    }else{

                        edPhoneConfirmed.setError(getString(R.string.phone_not_matched));
                        Toasty.error(this, getString(R.string.phone_not_matched), Toast.LENGTH_LONG).show();

                    }

                } else {
                    edPhone.setError(getString(R.string.phone_required));
                    Toasty.error(this, getString(R.string.phone_required), Toast.LENGTH_LONG).show();
                }
            } else {
                edPhone.setError(getString(R.string.phone_required));
                Toasty.error(this, getString(R.string.phone_required), Toast.LENGTH_LONG).show();
            }
        } else {
            edName.setError(getString(R.string.name_required));
            Toasty.error(this, getString(R.string.name_required), Toast.LENGTH_LONG).show();
        }

        return false;
    }

    /**
     * Sends the request only when the device reports connectivity, showing a progress dialog while
     * it is in flight. Success needs a non-null body whose status is the string "true". The
     * returned id is then stored in preferences and in Util.userId, and the screen moves to
     * account activation. Any other body shows the server message or a fallback, and a transport
     * failure shows the throwable's message.
     */
    private void register(String name, String userName, String email, String phone, String password) {

        try{
            if (Util.isConnectingToInternet(this)){

                progressDialog = Util.showDialog(RegisterationActivity.this);

                // Arguments go in the endpoint's order (name, phone, email, userName, password),
                // which differs from this method's parameter order. Reordering either side
                // silently swaps the fields sent.
                ApiClient.getClient().create(EndPointInterfaces.class).register(name, phone, email, userName, password, "" + lat, "" + lng, deviceToken, 2, countryId, cityId).enqueue(new Callback<RegisterResponseModel>() {
                    @Override
                    public void onResponse(Call<RegisterResponseModel> call, Response<RegisterResponseModel> response) {

                        Util.hideDialog(progressDialog);

                        RegisterResponseModel model = response.body();

                        if(model != null && model.getStatus().equals("true")){

                            Toasty.success(RegisterationActivity.this, model.getMessage(), Toast.LENGTH_SHORT, true).show();

                            sharedPrefManager.addIntegerToSharedPrederances(Util.ShardPrefParams.USER_ID, model.getId());
                            sharedPrefManager.addIntegerToSharedPrederances(Util.ShardPrefParams.USER_ID, model.getId());
                            Util.userId = model.getId();

                            // finish removes this screen, so back from activation does not return
                            // to the filled-in form.
                            startActivity(new Intent(RegisterationActivity.this, AccountActivationActivity.class));
                            finish();

                        }else{

                            Toasty.error(RegisterationActivity.this, model != null ? model.getMessage() : getString(R.string.error_in_response), Toast.LENGTH_SHORT, true).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<RegisterResponseModel> call, Throwable t) {

                        Util.hideDialog(progressDialog);
                        Toasty.error(RegisterationActivity.this, t.getMessage(), Toast.LENGTH_SHORT, true).show();

                    }
                });

            }else {
                // Offline, no request is made and the stored dialog is hidden, with no message
                // shown.
                Util.hideDialog(progressDialog);
            }
        }catch (Exception e){
            System.out.println("Akl Error in Reservation Acception : " + e.getMessage());
        }
    }

    /**
     * Only a RESULT_OK from the picker updates the stored coordinates and the address field. A
     * cancelled pick leaves the earlier values, possibly still 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLACE_PICKER_REQUEST) {
            if (resultCode == RESULT_OK) {
                Place place = PlacePicker.getPlace(data, this);
                lat = place.getLatLng().latitude;
                lng = place.getLatLng().longitude;
                edAddress.setText(place.getAddress());
            }
        }
    }

    /**
     * Opens LoginActivity explicitly and finishes, whereas the system back button only pops this
     * screen with a transition.
     */
    @OnClick(R.id.img_back)
    public void onBackIconClicked() {

        startActivity(new Intent(this, LoginActivity.class));

        finish();
    }

    /**
     * Shows no progress dialog. A failure, an offline device or a status other than "true" is
     * silently ignored, leaving the country adapter null.
     */
    private void getCountries(){

        try{

            if (Util.isConnectingToInternet(this)){

                ApiClient.getClient().create(EndPointInterfaces.class).getCountries().enqueue(new Callback<CountriesResponse>() {
                    @Override
                    public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {

                        CountriesResponse countriesResponse = response.body();

                        if(countriesResponse != null && countriesResponse.getStatus().equals("true")){

                            setCountriesSpinnerAdapter(countriesResponse.getCountriesList());

                        }

                    }

                    @Override
                    public void onFailure(Call<CountriesResponse> call, Throwable t) {

                    }
                });

            }
        }catch (Exception e){
            System.out.println("Akl Error in Reservation Acception : " + e.getMessage());
        }

    }

    /**
     * Shows a progress dialog while loading the chosen country's cities. The city adapter is
     * replaced only when a list arrives with status "true", so until then the adapter from any
     * earlier country remains.
     */
    private void getCities(String countryId){

        try{

            if (Util.isConnectingToInternet(this)){
                progressDialog = Util.showDialog(RegisterationActivity.this);

                ApiClient.getClient().create(EndPointInterfaces.class).getCitesPerCountryID(countryId).enqueue(new Callback<CitiesResponse>() {
                    @Override
                    public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {

                        Util.hideDialog(progressDialog);
                        CitiesResponse citiesResponse = response.body();

                        if(citiesResponse != null && citiesResponse.getStatus().equals("true")){

                            setCitiesSpinnerAdapter(citiesResponse.getCitiesList());

                        }

                    }

                    @Override
                    public void onFailure(Call<CitiesResponse> call, Throwable t) {

                        Util.hideDialog(progressDialog);

                    }
                });

            }else {
                Util.hideDialog(progressDialog);
            }
        }catch (Exception e){
            System.out.println("Akl Error in Reservation Acception : " + e.getMessage());
        }

    }

    /**
     * Builds the adapter from the list; the selection listener is attached later in
     * openServiceDialog, just before the dialog is shown.
     */
    private void setCountriesSpinnerAdapter(List<CountriesResponse.CountryModel> countriesList){
        countriesSpinnerAdapter = new CountriesSpinnerAdapter(this, countriesList);

    }

    /**
     * Builds a fresh adapter for each loaded city list; the listener is attached when the dialog
     * opens.
     */
    private void setCitiesSpinnerAdapter(List<CitiesResponse.CityModel> citiesList){
        citiesSpinnerAdapter = new CitiesSpinnerAdapter(this, citiesList);

    }

    @OnClick(R.id.tv_country) public void onChooseCuntryClicked() {

        openServiceDialog(ServiceTypeEnum.COUNTRIES);

    }

    @OnClick(R.id.tv_city) public void onChooseCityClicked() {

        openServiceDialog(ServiceTypeEnum.CITIES);

    }

    /**
     * Wires this activity as the selection listener when the adapter exists, then shows the list
     * dialog with the matching title. A still-null adapter is passed to showListDialog as it is,
     * and the new dialog replaces the stored one.
     */
    public void openServiceDialog(ServiceTypeEnum serviceType) {

        if (serviceType == ServiceTypeEnum.COUNTRIES) {

            if(countriesSpinnerAdapter != null){

                countriesSpinnerAdapter.setCountryAction(this);

            }
            dialog = Util.showListDialog(this, countriesSpinnerAdapter, R.string.choose_country);

        } else if (serviceType == ServiceTypeEnum.CITIES) {

            if(citiesSpinnerAdapter != null){

                citiesSpinnerAdapter.setCityAction(this);

            }
            dialog = Util.showListDialog(this, citiesSpinnerAdapter, R.string.choose_city);

        }

    }

    /**
     * Stores the id, shows the country name, resets the city, starts loading that country's
     * cities, closes the dialog and reveals the city row. Reopening the city dialog before the
     * fetch returns shows the previous adapter.
     */
    @Override
    public void onCountrySelected(CountriesResponse.CountryModel model) {

        countryId = model.getId();

        tvCountry.setText(model.getShowName());

        // A city picked for the previous country no longer applies.
        cityId = null;
        tvCity.setText(R.string.choose_city);

        getCities(countryId);

        if(dialog != null){

            dialog.dismiss();

        }

        cityView.setVisibility(View.VISIBLE);

    }

    /**
     * Stores the chosen city's id for register, shows its name and closes the list dialog.
     */
    @Override
    public void onCitySelected(CitiesResponse.CityModel model) {

        cityId = model.getId();

        tvCity.setText(model.getShowName());

        if(dialog != null){

            dialog.dismiss();

        }

    }
}
