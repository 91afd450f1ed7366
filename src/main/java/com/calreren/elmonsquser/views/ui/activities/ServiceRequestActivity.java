/*
 * Collects a service request for one main category and posts it as a multipart form. onCreate
 * reads the member id from shared preferences and the category id from the launch extras, wires
 * the pickers, and then starts two separate calls: one for the sub-service types and one for the
 * country list. Picking a country clears the city and loads that country's cities; the list
 * dialogs report back through onCountrySelected and onCitySelected. Camera, gallery and
 * place-picker results arrive in onActivityResult and fill photoFile, lat, lng and the address
 * field. productRquest checks the fields in order and only then hands them to sendRequest.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.CategoriesTypesResponse;
import com.calreren.elmonsquser.models.responseModels.CategoryModel;
import com.calreren.elmonsquser.models.responseModels.CitiesResponse;
import com.calreren.elmonsquser.models.responseModels.CountriesResponse;
import com.calreren.elmonsquser.models.responseModels.ServiceRequestResponseModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.calreren.elmonsquser.views.ui.adapters.CitiesSpinnerAdapter;
import com.calreren.elmonsquser.views.ui.adapters.CountriesSpinnerAdapter;
import com.calreren.elmonsquser.views.ui.adapters.ServiceTypesSpinnerAdapter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Request form for one main category (extra Util.IntentParams.MAIN_CAT_ID): sub-service, country,
 * city, place, address, day, time, description and an optional photo, sent as the multipart
 * RequestServices call.
 */
public class ServiceRequestActivity extends AppCompatActivity implements CountriesSpinnerAdapter.CountryAction, CitiesSpinnerAdapter.CityAction {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the results apart only by
     * these values, so they must stay distinct.
     */
    int PLACE_PICKER_REQUEST = 1;
    int CAMERA_REQUEST = 2;
    int GALLERY_REQUEST = 3;

    /**
     * Set only by a place-picker result; if the user types an address without picking a place, 0
     * and 0 are sent.
     */
    private double lat = 0, lng = 0;
    /**
     * -1 means unset: mainCatId stays -1 without the launch extra, and subCatId is -1 for the
     * prompt item or when nothing is selected, which validation rejects.
     */
    private int mainCatId = -1, subCatId = -1, memberId = -1;
    /**
     * Empty until the day and time pickers report a value; validation treats empty as missing, and
     * the strings are sent exactly as picked.
     */
    private String serviceDay = "", serviceTime = "";
    /**
     * Null until a photo is taken or picked; the photo part is then left out.
     */
    private File photoFile;
    private SharedPrefManager sharedPrefManager;

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null before that call.
     */
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_address_details)
    EditText edAddressDetails;
    @BindView(R.id.btn_date)
    Button edDate;
    @BindView(R.id.btn_time)
    Button edTime;
    @BindView(R.id.btn_camera)
    Button btnOpenCamera;
    @BindView(R.id.btn_photo)
    Button btnAddPhoto;
    @BindView(R.id.ed_desc)
    EditText edDesc;
    @BindView(R.id.tv_bar_title)
    TextView tvTitle;
    @BindView(R.id.main_city_view)
    LinearLayout cityView;
    @BindView(R.id.tv_country_name)
    TextView tvCountry;
    @BindView(R.id.tv_city_name)
    TextView tvCity;
    @BindView(R.id.img_bar_menu)
    ImageView imgSideMenu;
    @BindView(R.id.services_spinner)
    Spinner spServices;

    /**
     * Shared by the services, cities and request calls; each call overwrites it before showing,
     * and its callbacks hide whichever dialog the field holds at that moment.
     */
    ProgressDialog progressDialog;
    FontChangeCrawler fontChanger;

    /**
     * Index-aligned with the spinner adapter: position 0 is the prompt, and the spinner listener
     * reads ids by position, so this list and the adapter must be replaced together.
     */
    private List<CategoryModel> servicesList = new ArrayList<>();
    /**
     * Null until the countries call succeeds; the city adapter is also set back to null on each
     * country change and rebuilt when that country's cities arrive.
     */
    private CountriesSpinnerAdapter countriesSpinnerAdapter;
    private CitiesSpinnerAdapter citiesSpinnerAdapter;
    /**
     * The list dialog currently shown, dismissed by the selection callbacks.
     */
    private Dialog dialog;
    /**
     * Null until chosen in the country and city dialogs.
     */
    String countryId, cityId;

    /**
     * Chooses which list openServiceDialog shows.
     */
    private enum ServiceTypeEnum {
        COUNTRIES,
        CITIES
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so that the inflated layout and strings
        // resolve in the app language.
        setLocale();
        setContentView(R.layout.activity_service_request);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Binding must come before initEventDriven and the view calls below, which use the bound
        // fields.
        ButterKnife.bind(this);
        // Runs after setContentView so the crawler finds the inflated views under the content
        // root.
        addFont();
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        imgSideMenu.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.service_request));

        sharedPrefManager = new SharedPrefManager(this);
        // Read once here and sent as the member id with the request.
        memberId = sharedPrefManager.getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID);

        if (getIntent().getExtras() != null) {
            mainCatId = getIntent().getExtras().getInt(Util.IntentParams.MAIN_CAT_ID, -1);
        }

        initEventDriven();

        // The two calls do not depend on each other; only the services call shows the progress
        // dialog.
        getServicesTypes();
        getCountries();
    }

    private void initEventDriven() {

        // Each picker writes both the field used by validation and the button label, so the value
        // shown and the value sent match.
        edDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.pickDay(ServiceRequestActivity.this, new Util.OnPicked() {
                    @Override
                    public void onPicked(String day) {
                        serviceDay = day;
                        edDate.setText(day);
                    }
                });
            }
        });

        edTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.pickTime(ServiceRequestActivity.this, new Util.OnPicked() {
                    @Override
                    public void onPicked(String time) {
                        serviceTime = time;
                        edTime.setText(time);
                    }
                });
            }
        });

        btnOpenCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The catch also covers the case where no app can handle the capture intent;
                    // the failure is only printed.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
                } catch (Exception e) {
                    System.out.println("-------------------- camera error : " + e.getMessage());
                }
            }
        });

        btnAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                try {
                    startActivityForResult(intent, GALLERY_REQUEST);
                } catch (Exception e) {
                    System.out.println("-------------------- gallery error : " + e.getMessage());
                }
            }
        });

        spServices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes servicesList directly: position 0 gives the prompt id -1,
                // and position 2 gives the second real sub-service.
                subCatId = servicesList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                subCatId = -1;
            }
        });
    }

    public void setLocale() {

        Locale locale = new Locale(Util.Language.APP_LANGAUGE);
        // Locale.setDefault changes the default for the whole process, not only this activity's
        // resources.
        Locale.setDefault(locale);

        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());

    }

    private void addFont() {
        fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so the back transition uses the opposite animations to the ones set
        // in onCreate.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @OnClick(R.id.img_bar_back)
    public void backButton() {
        finish();
    }

    @OnClick(R.id.img_location)
    public void getLocation() {
        try {
            // Building the intent can throw when Play services are unavailable; the error is
            // printed and nothing opens.
            startActivityForResult(new PlacePicker.IntentBuilder().build(this), PLACE_PICKER_REQUEST);
        } catch (Exception e) {
            System.out.println("-------------------- location error : " + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so an earlier photo or place
        // survives a cancelled pick.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PLACE_PICKER_REQUEST) {
            // A picked place sets both coordinates and replaces any typed address text.
            Place place = PlacePicker.getPlace(data, this);
            lat = place.getLatLng().latitude;
            lng = place.getLatLng().longitude;
            edAddress.setText(place.getAddress());
        } else if (requestCode == CAMERA_REQUEST) {
            try {
                // Without EXTRA_OUTPUT the camera returns a small bitmap in the "data" extra.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                // Camera and gallery write the same cache file name, so each new photo overwrites
                // the previous one and photoFile points at the latest.
                File file = new File(getCacheDir(), "request_photo.jpg");
                OutputStream out = new FileOutputStream(file);
                // Re-encodes the bitmap as JPEG at quality 90; the file is fully written and
                // closed before setPhoto, so the upload reads a complete image.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                setPhoto(file);
            } catch (Exception e) {
                System.out.println("-------------------- camera photo error : " + e.getMessage());
            }
        } else if (requestCode == GALLERY_REQUEST) {
            try {
                File file = new File(getCacheDir(), "request_photo.jpg");
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(file);
                // Copies the content URI into the cache file in 8 KB chunks because the multipart
                // body is built from a File; read returns -1 at the end of the stream.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.close();
                setPhoto(file);
            } catch (Exception e) {
                System.out.println("-------------------- gallery photo error : " + e.getMessage());
            }
        }
    }

    private void setPhoto(File file) {
        photoFile = file;
        Toasty.success(this, getString(R.string.photo_added), Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Fills the sub-service spinner; its first item is a prompt with id -1.
     */
    private void getServicesTypes() {

        try {
            if (Util.isConnectingToInternet(this)) {
                progressDialog = Util.showDialog(ServiceRequestActivity.this);

                ApiClient.getClient().create(EndPointInterfaces.class).getServicesTypes(mainCatId).enqueue(new Callback<CategoriesTypesResponse>() {
                    @Override
                    public void onResponse(Call<CategoriesTypesResponse> call, Response<CategoriesTypesResponse> response) {

                        Util.hideDialog(progressDialog);
                        CategoriesTypesResponse typesResponse = response.body();

                        // The server signals success with the string "true" in status; any other
                        // status, or an empty body, shows the generic error toast.
                        if (typesResponse != null && typesResponse.getStatus().equals("true")) {

                            // A new list is built rather than appended to, so a repeated call adds
                            // no duplicates; for example, three returned types give four spinner
                            // rows.
                            servicesList = new ArrayList<>();
                            servicesList.add(new CategoryModel(-1, getString(R.string.choose_service), getString(R.string.choose_service)));
                            servicesList.addAll(typesResponse.getCategoryList());
                            // A new adapter starts with the prompt row selected, so the user must
                            // choose a real sub-service before the request can pass validation.
                            spServices.setAdapter(new ServiceTypesSpinnerAdapter(ServiceRequestActivity.this, R.layout.item_reasone, servicesList, getResources()));

                        } else {
                            Toasty.error(ServiceRequestActivity.this, getString(R.string.error_in_response), Toast.LENGTH_SHORT, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoriesTypesResponse> call, Throwable t) {

                        Util.hideDialog(progressDialog);
                        Toasty.error(ServiceRequestActivity.this, t.getMessage(), Toast.LENGTH_SHORT, true).show();

                    }
                });

            } else {
                // When offline, nothing is requested and no message is shown.
                Util.hideDialog(progressDialog);
            }
        } catch (Exception e) {
            System.out.println("Error in services types : " + e.getMessage());
        }

    }

    private void getCountries() {

        try {

            if (Util.isConnectingToInternet(this)) {

                // No progress dialog is shown here; on failure or a bad status the country adapter
                // stays null.
                ApiClient.getClient().create(EndPointInterfaces.class).getCountries().enqueue(new Callback<CountriesResponse>() {
                    @Override
                    public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {

                        CountriesResponse countriesResponse = response.body();

                        if (countriesResponse != null && countriesResponse.getStatus().equals("true")) {

                            // The adapter is stored here but shown only when the user opens the
                            // country dialog.
                            countriesSpinnerAdapter = new CountriesSpinnerAdapter(ServiceRequestActivity.this, countriesResponse.getCountriesList());

                        }

                    }

                    @Override
                    public void onFailure(Call<CountriesResponse> call, Throwable t) {

                    }
                });

            }
        } catch (Exception e) {
            System.out.println("Error in countries : " + e.getMessage());
        }

    }

    private void getCities(String countryId) {

        try {

            if (Util.isConnectingToInternet(this)) {
                progressDialog = Util.showDialog(ServiceRequestActivity.this);

                // The country id is passed on as the string taken from the chosen country model.
                ApiClient.getClient().create(EndPointInterfaces.class).getCitesPerCountryID(countryId).enqueue(new Callback<CitiesResponse>() {
                    @Override
                    public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {

                        Util.hideDialog(progressDialog);
                        CitiesResponse citiesResponse = response.body();

                        if (citiesResponse != null && citiesResponse.getStatus().equals("true")) {

                            // Replaces the adapter that onCountrySelected set to null; until this
                            // arrives, the city dialog gets no adapter of its own.
                            citiesSpinnerAdapter = new CitiesSpinnerAdapter(ServiceRequestActivity.this, citiesResponse.getCitiesList());

                        }

                    }

                    @Override
                    public void onFailure(Call<CitiesResponse> call, Throwable t) {

                        Util.hideDialog(progressDialog);

                    }
                });

            } else {
                Util.hideDialog(progressDialog);
            }
        } catch (Exception e) {
            System.out.println("Error in cities : " + e.getMessage());
        }

    }

    @OnClick(R.id.main_country_view)
    public void onChooseCuntryClicked() {

        openServiceDialog(ServiceTypeEnum.COUNTRIES);

    }

    @OnClick(R.id.main_city_view)
    public void onChooseCityClicked() {

        openServiceDialog(ServiceTypeEnum.CITIES);

    }

    /**
     * Registers this activity as the selection listener before showing the dialog, so a tap
     * reaches onCountrySelected or onCitySelected; the returned dialog is kept so those callbacks
     * can dismiss it.
     */
    private void openServiceDialog(ServiceTypeEnum serviceType) {

        if (serviceType == ServiceTypeEnum.COUNTRIES) {

            if (countriesSpinnerAdapter != null) {

                countriesSpinnerAdapter.setCountryAction(this);

            }
            dialog = Util.showListDialog(this, countriesSpinnerAdapter, R.string.choose_country);

        } else if (serviceType == ServiceTypeEnum.CITIES) {

            if (citiesSpinnerAdapter != null) {

                citiesSpinnerAdapter.setCityAction(this);

            }
            dialog = Util.showListDialog(this, citiesSpinnerAdapter, R.string.choose_city);

        }

    }

    @Override
    public void onCountrySelected(CountriesResponse.CountryModel model) {

        countryId = model.getId();

        tvCountry.setText(model.getShowName());

        // A city of the previous country no longer applies.
        cityId = null;
        citiesSpinnerAdapter = null;
        tvCity.setText(getString(R.string.choose_city));

        // Cities are requested after the reset above, so the response fills a fresh adapter for
        // the new country.
        getCities(countryId);

        if (dialog != null) {

            dialog.dismiss();

        }

        // The city row appears only after a country has been chosen.
        cityView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onCitySelected(CitiesResponse.CityModel model) {

        cityId = model.getId();

        tvCity.setText(model.getShowName());

        if (dialog != null) {

            dialog.dismiss();

        }

    }

    /**
     * Checks the required fields in screen order; the first missing one is reported and nothing
     * is sent.
     */
    @OnClick(R.id.btn_request)
    public void productRquest() {

        // Trimmed so that input made only of spaces counts as empty.
        String address = edAddress.getText().toString().trim();
        String addressDetails = edAddressDetails.getText().toString().trim();
        String desc = edDesc.getText().toString().trim();

        // Rejects both the prompt id -1 and the unset default.
        if (subCatId <= 0) {
            Toasty.warning(this, getString(R.string.service_required), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(countryId)) {
            Toasty.warning(this, getString(R.string.country_required), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(cityId)) {
            Toasty.warning(this, getString(R.string.city_required), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(address)) {
            // Only the address and description also mark their fields with setError; the other
            // checks show only a toast.
            edAddress.setError(getString(R.string.address_required));
            Toasty.warning(this, getString(R.string.address_required), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(serviceDay)) {
            Toasty.warning(this, getString(R.string.date_required), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(serviceTime)) {
            Toasty.warning(this, getString(R.string.time_required), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(desc)) {
            edDesc.setError(getString(R.string.desc_required));
            Toasty.warning(this, getString(R.string.desc_required), Toast.LENGTH_SHORT).show();
        } else {
            if (!TextUtils.isEmpty(addressDetails)) {
                // For example, the address "Main St" with the details "Floor 3" becomes "Main St -
                // Floor 3"; empty details leave the address unchanged.
                address = address + " - " + addressDetails;
            }
            sendRequest(address, desc);
        }

    }

    /**
     * Wraps each form value as a text/plain part, the form RequestServices takes for its text
     * fields.
     */
    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private void sendRequest(String address, String desc) {

        try {
            if (Util.isConnectingToInternet(this)) {

                progressDialog = Util.showDialog(ServiceRequestActivity.this);

                // Retrofit leaves a null part out, so the photo stays optional.
                MultipartBody.Part photoPart = null;
                if (photoFile != null) {
                    photoPart = MultipartBody.Part.createFormData("request_photo", photoFile.getName(),
                            RequestBody.create(MediaType.parse("image/*"), photoFile));
                }

                // Parts are positional, so their order must match the RequestServices parameters;
                // numbers go as decimal strings, such as "0.0" for lat when no place was picked.
                ApiClient.getClient().create(EndPointInterfaces.class).RequestServices(photoPart,
                        text("" + mainCatId), text("" + subCatId), text(desc), text("" + lat), text("" + lng),
                        text("" + memberId), text(serviceDay), text(serviceTime), text(address),
                        text(countryId), text(cityId)).enqueue(new Callback<ServiceRequestResponseModel>() {
                    @Override
                    public void onResponse(Call<ServiceRequestResponseModel> call, Response<ServiceRequestResponseModel> response) {

                        Util.hideDialog(progressDialog);

                        ServiceRequestResponseModel model = response.body();

                        if (model != null && model.getStatus().equals("true")) {

                            Toasty.success(ServiceRequestActivity.this, model.getMessage(), Toast.LENGTH_SHORT, true).show();

                            // Opens the waiting orders, where the new request is listed.
                            Intent intent = new Intent(ServiceRequestActivity.this, MainActivity.class);
                            intent.putExtra("fragment_open", 2);
                            startActivity(intent);
                            finish();

                        } else {

                            // A body with a non-true status shows the server's message; a null
                            // body, which Retrofit returns for an error HTTP code, shows the
                            // generic text.
                            Toasty.error(ServiceRequestActivity.this, model != null ? model.getMessage() : getString(R.string.error_in_response), Toast.LENGTH_SHORT, true).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<ServiceRequestResponseModel> call, Throwable t) {

                        Util.hideDialog(progressDialog);
                        // Network or conversion failures show the throwable's message, and the
                        // form stays filled so the user can retry.
                        Toasty.error(ServiceRequestActivity.this, t.getMessage(), Toast.LENGTH_SHORT, true).show();

                    }
                });

            } else {
                Util.hideDialog(progressDialog);
            }
        } catch (Exception e) {
            System.out.println("Error in service request : " + e.getMessage());
        }
    }
}
