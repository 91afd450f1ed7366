/*
 * Connects ServiceRequestActivity to its layout. The constructor resolves required views by id
 * into the activity's fields and wires five views to handlers through debounced click listeners:
 * the city chooser, location icon, back icon, request button and country chooser. The camera and
 * photo buttons, the date and time buttons, and the spinner get fields but no listener from this
 * binding. Views with listeners are also kept here so unbind can detach them. unbind clears fields
 * and listeners once; a second call throws.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class ServiceRequestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone.
   */
  private ServiceRequestActivity target;

  /**
   * Held so unbind can remove this view's listener; the other listener fields work the same way.
   */
  private View view2131296538;

  private View view2131296493;

  private View view2131296486;

  private View view2131296337;

  private View view2131296540;

  public ServiceRequestActivity_ViewBinding(ServiceRequestActivity target) {
    // Searches the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceRequestActivity_ViewBinding(final ServiceRequestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, and the
    // description names the field in the message.
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edAddressDetails = Utils.findRequiredViewAsType(source, R.id.ed_address_details, "field 'edAddressDetails'", EditText.class);
    // The date and time fields are typed as Button, so the views with these ids must be Buttons or
    // subclasses, or the cast check throws.
    target.edDate = Utils.findRequiredViewAsType(source, R.id.btn_date, "field 'edDate'", Button.class);
    target.edTime = Utils.findRequiredViewAsType(source, R.id.btn_time, "field 'edTime'", Button.class);
    target.btnOpenCamera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'btnOpenCamera'", Button.class);
    target.btnAddPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'btnAddPhoto'", Button.class);
    target.edDesc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'edDesc'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
    // cityView is both a field and a click target, so it is found once as a View and then cast.
    view = Utils.findRequiredView(source, R.id.main_city_view, "field 'cityView' and method 'onChooseCityClicked'");
    target.cityView = Utils.castView(view, R.id.main_city_view, "field 'cityView'", LinearLayout.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseCityClicked();
      }
    });
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountry'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCity'", TextView.class);
    target.imgSideMenu = Utils.findRequiredViewAsType(source, R.id.img_bar_menu, "field 'imgSideMenu'", ImageView.class);
    // The services spinner is bound with no listener here, so handling its selection is up to the
    // activity.
    target.spServices = Utils.findRequiredViewAsType(source, R.id.services_spinner, "field 'spServices'", Spinner.class);
    // The location icon, back icon, request button and country view are bound only for clicks and
    // get no activity field.
    view = Utils.findRequiredView(source, R.id.img_location, "method 'getLocation'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'backButton'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request, "method 'productRquest'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productRquest();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_country_view, "method 'onChooseCuntryClicked'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseCuntryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceRequestActivity target = this.target;
    // Guards against a second call, when the listener fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.edAddress = null;
    target.edAddressDetails = null;
    target.edDate = null;
    target.edTime = null;
    target.btnOpenCamera = null;
    target.btnAddPhoto = null;
    target.edDesc = null;
    target.tvTitle = null;
    target.cityView = null;
    target.tvCountry = null;
    target.tvCity = null;
    target.imgSideMenu = null;
    target.spServices = null;

    // Each listener captures the activity, so it is removed from its view before the field is
    // nulled.
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}
