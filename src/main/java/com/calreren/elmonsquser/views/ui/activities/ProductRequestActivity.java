/*
 * Handles the product order form. In onCreate it applies the language, looks up and styles its
 * views, and reads the stored member id, the store id and the product from the extras. A text
 * watcher refreshes the total each time the quantity changes. The address comes from typing or
 * from PlacePicker, which also sets lat and lng, and the Util pickers fill the day and time.
 * productRquest checks the inputs before sendRequest posts them with Retrofit, and the form closes
 * after the server answers with a "true" status.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.requestModels.ProductModel;
import com.calreren.elmonsquser.models.responseModels.DefaultResponseModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Order form for one product: extras "stor_id" (int) and "product_model" (ProductModel). Sends
 * productRequest with total = price x quantity.
 */
public class ProductRequestActivity extends AppCompatActivity {

    /**
     * The request code sent with the PlacePicker intent. onActivityResult uses it to recognise the
     * reply.
     */
    int PLACE_PICKER_REQUEST = 1;

    /**
     * Both stay 0 unless a place is picked. An address that is only typed is sent with coordinates
     * 0, 0.
     */
    private double lat = 0, lng = 0;
    /**
     * storId stays -1 when the extras hold no "stor_id". memberId is -1 when no USER_ID is stored.
     */
    private int storId = -1, memberId = -1;
    /**
     * Both stay empty until the matching picker returns a value. productRquest treats empty as
     * "not chosen".
     */
    private String serviceDay = "", serviceTime = "";
    private ProductModel productModel;

    TextView tvTitle, tvProductName, tvPrice, tvTotalPrice;
    ImageView imgBack, imgSideMenu, imgPhoto, imgLocation;
    EditText edQuantity, edAddress, edAddressDetails;
    Button btnDate, btnTime, btnRequest;

    ProgressDialog progressDialog;
    FontChangeCrawler fontChanger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because this runs before setContentView, the layout is inflated using the chosen
        // language's resources.
        setLocale();
        setContentView(R.layout.activity_product_request);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initView();
        addFont();
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        // Keeps the soft keyboard closed when the form opens, even though it has input fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        memberId = new SharedPrefManager(this).getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID);

        // Without extras, productModel stays null, the product block is not filled, and
        // getTotalPrice returns 0.
        if (getIntent().getExtras() != null) {
            storId = getIntent().getExtras().getInt("stor_id", -1);
            productModel = (ProductModel) getIntent().getExtras().getSerializable("product_model");
        }

        if (productModel != null) {
            showProduct();
        }
        initEventDriven();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_bar_title);
        imgBack = findViewById(R.id.img_bar_back);
        imgSideMenu = findViewById(R.id.img_bar_menu);
        imgPhoto = findViewById(R.id.img_photo);
        tvProductName = findViewById(R.id.tv_title);
        tvPrice = findViewById(R.id.tv_price);
        edQuantity = findViewById(R.id.ed_quantity);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        edAddress = findViewById(R.id.ed_address);
        imgLocation = findViewById(R.id.img_location);
        edAddressDetails = findViewById(R.id.ed_address_details);
        btnDate = findViewById(R.id.btn_date);
        btnTime = findViewById(R.id.btn_time);
        btnRequest = findViewById(R.id.btn_request);

        // The side-menu icon is not used on this screen.
        imgSideMenu.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.product_request));
    }

    private void showProduct() {
        // English shows nameEn. Any other language code, Arabic included, shows nameAr.
        if (Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_EN)) {
            tvProductName.setText(productModel.getNameEn());
        } else {
            tvProductName.setText(productModel.getNameAr());
        }
        // The price appears exactly as the server's string, between the price label and the
        // currency label.
        tvPrice.setText(getString(R.string.price) + productModel.getPrice() + " " + getString(R.string.sr));

        // A null or empty image shows ameen_logo straight away. A failed load falls back to the
        // same logo.
        if (productModel.getImage() != null && !productModel.getImage().equals("")) {
            Picasso.with(this).load(productModel.getImage()).error(R.drawable.ameen_logo).into(imgPhoto);
        } else {
            imgPhoto.setImageResource(R.drawable.ameen_logo);
        }
        // Fills the total line using the current quantity. An empty field gives 0.
        showTotalPrice();
    }

    private void initEventDriven() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLocation();
            }
        });

        btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked day arrives as yyyy-MM-dd. It is both stored for the request and
                // shown on the button.
                Util.pickDay(ProductRequestActivity.this, new Util.OnPicked() {
                    @Override
                    public void onPicked(String day) {
                        serviceDay = day;
                        btnDate.setText(day);
                    }
                });
            }
        });

        btnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked time arrives as a 24-hour HH:mm string.
                Util.pickTime(ProductRequestActivity.this, new Util.OnPicked() {
                    @Override
                    public void onPicked(String time) {
                        serviceTime = time;
                        btnTime.setText(time);
                    }
                });
            }
        });

        edQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including clearing the field, so the total never lags behind
                // the typed quantity.
                showTotalPrice();
            }
        });

        btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productRquest();
            }
        });
    }

    /**
     * The quantity typed, or 0 when the field is empty or not a number.
     */
    private int getQuantity() {
        try {
            // Leading and trailing spaces are trimmed, so " 3 " becomes 3. A value like "-2"
            // parses as -2, which productRquest rejects because it is below 1.
            return Integer.parseInt(edQuantity.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty text or anything that is not an integer, such as "" or "2.5", counts as 0.
            return 0;
        }
    }

    /**
     * The product's price is a String on the wire; an unreadable price counts as 0.
     */
    private int getTotalPrice(int quantity) {
        if (productModel == null) {
            return 0;
        }
        try {
            // Multiplies as a double and then rounds. For example, price "12.5" with quantity 3
            // gives 37.5, which Math.round makes 38 before the result is narrowed to int.
            return (int) Math.round(Double.parseDouble(productModel.getPrice()) * quantity);
        } catch (Exception e) {
            // A null price throws NullPointerException and an unreadable one throws
            // NumberFormatException. Both are caught and give 0.
            return 0;
        }
    }

    private void showTotalPrice() {
        tvTotalPrice.setText(getString(R.string.total_price) + getTotalPrice(getQuantity()) + " " + getString(R.string.sr));
    }

    public void setLocale() {
        Locale locale = new Locale(Util.Language.APP_LANGAUGE);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    private void addFont() {
        fontChanger = new FontChangeCrawler(getAssets(), Util.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
    }

    @Override
    public void onBackPressed() {
        // Only the back button gets the reverse slide here, because finish is not overridden in
        // this class.
        super.onBackPressed();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    public void getLocation() {
        try {
            // Building the PlacePicker intent can throw when Google Play services is missing or
            // needs repair. Such errors are logged, and no picker opens.
            startActivityForResult(new PlacePicker.IntentBuilder().build(this), PLACE_PICKER_REQUEST);
        } catch (Exception e) {
            System.out.println("-------------------- location error : " + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLACE_PICKER_REQUEST) {
            // A cancelled picker keeps the earlier address and coordinates.
            if (resultCode == RESULT_OK) {
                Place place = PlacePicker.getPlace(data, this);
                lat = place.getLatLng().latitude;
                lng = place.getLatLng().longitude;
                // Overwrites whatever was typed with the picked place's address. The field stays
                // editable afterwards.
                edAddress.setText(place.getAddress());
            }
        }
    }

    /**
     * Checks quantity, address, day and time in that order; the first missing one is reported and
     * nothing is sent.
     */
    public void productRquest() {

        int quantity = getQuantity();
        String address = edAddress.getText().toString().trim();
        String addressDetails = edAddressDetails.getText().toString().trim();

        // The order of checks decides which message is shown. For example, a form with quantity 0
        // and no date reports only the quantity.
        if (quantity < 1) {
            edQuantity.setError(getString(R.string.quantity_required));
            Toasty.warning(this, getString(R.string.quantity_required), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(address)) {
            edAddress.setError(getString(R.string.address_required));
            Toasty.warning(this, getString(R.string.address_required), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(serviceDay)) {
            Toasty.warning(this, getString(R.string.date_required), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(serviceTime)) {
            Toasty.warning(this, getString(R.string.time_required), Toast.LENGTH_SHORT).show();
        } else {
            if (!TextUtils.isEmpty(addressDetails)) {
                // The optional details are appended to the address. "Street 5" and "Floor 2"
                // become "Street 5 - Floor 2".
                address = address + " - " + addressDetails;
            }
            sendRequest(address, quantity);
        }
    }

    private void sendRequest(String address, int quantity) {

        try {
            if (Util.isConnectingToInternet(this)) {

                progressDialog = Util.showDialog(ProductRequestActivity.this);

                // The total is worked out again from the same checked quantity, so the quantity
                // and total sent always agree.
                ApiClient.getClient().create(EndPointInterfaces.class).productRequest(storId, productModel.getId(),
                        address, lat, lng, memberId, serviceDay, serviceTime, quantity, getTotalPrice(quantity))
                        .enqueue(new Callback<DefaultResponseModel>() {
                            @Override
                            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {

                                Util.hideDialog(progressDialog);

                                DefaultResponseModel model = response.body();

                                // The server signals success with the status string "true". Any
                                // other status or a null body leads to the error toast.
                                if (model != null && model.getStatus().equals("true")) {

                                    Toasty.success(ProductRequestActivity.this, model.getMessage(), Toast.LENGTH_SHORT, true).show();
                                    // The form closes only after a success message has arrived.
                                    finish();

                                } else {

                                    Toasty.error(ProductRequestActivity.this, model != null ? model.getMessage() : getString(R.string.error_in_response), Toast.LENGTH_SHORT, true).show();

                                }
                            }

                            @Override
                            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {

                                Util.hideDialog(progressDialog);
                                // Network failures and timeouts show the Throwable's message, and
                                // the form stays open so the user can retry.
                                Toasty.error(ProductRequestActivity.this, t.getMessage(), Toast.LENGTH_SHORT, true).show();

                            }
                        });

            } else {
                // When offline, nothing is sent and no message appears. progressDialog may be null
                // here, which hideDialog accepts.
                Util.hideDialog(progressDialog);
            }
        } catch (Exception e) {
            // Only an exception thrown while building or queueing the call reaches this line, and
            // it is logged.
            System.out.println("Error in product request : " + e.getMessage());
        }
    }
}
