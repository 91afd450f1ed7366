/*
 * Connects a RegisterationActivity to the views of its layout. The two-argument constructor looks
 * up each required view by id, stores it in the activity's fields, and attaches click listeners
 * that call the activity's handler methods; unbind reverses all of it. Views that carry a listener
 * are also kept in this object's own fields, so unbind can still reach them after the activity's
 * fields are nulled. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set. unbind may be called once; a second call throws.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class RegisterationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings were
   * already cleared.
   */
  private RegisterationActivity target;

  /**
   * Each view that gets a click listener is held in one of these fields, so unbind can detach
   * exactly those listeners.
   */
  private View view2131296833;

  private View view2131296329;

  private View view2131296334;

  private View view2131296493;

  private View view2131296538;

  private View view2131296336;

  private View view2131296486;

  private View view2131296540;

  public RegisterationActivity_ViewBinding(RegisterationActivity target) {
    // The whole window is searched from its decor view, so the layout must already be inflated,
    // for example by setContentView, before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterationActivity_ViewBinding(final RegisterationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted description names the field in that error. Lookups run in order, so a missing view
    // stops binding with only the earlier fields set.
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_register_address, "field 'edAddress'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_register_name, "field 'edName'", EditText.class);
    target.edNickName = Utils.findRequiredViewAsType(source, R.id.ed_register_nick_name, "field 'edNickName'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_register_email, "field 'edEmail'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_register_phone, "field 'edPhone'", EditText.class);
    target.edPhoneConfirmed = Utils.findRequiredViewAsType(source, R.id.ed_register_phone_confirm, "field 'edPhoneConfirmed'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_register_password, "field 'edPassword'", EditText.class);
    target.edRePassword = Utils.findRequiredViewAsType(source, R.id.ed_register_re_password, "field 'edRePassword'", EditText.class);
    target.termsCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box_terms, "field 'termsCheckBox'", CheckBox.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_terms, "field 'tvTerms' and method 'openTerms'");
    target.tvTerms = Utils.castView(view, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    view2131296833 = view;
    // The debounced listener filters rapid repeated clicks before calling the handler. The
    // anonymous listener holds the activity, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTerms();
      }
    });
    target.tvScreenTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvScreenTitle'", TextView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_bar_menu, "field 'imgMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextButtonClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onPreviousButtonClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", Button.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousButtonClicked();
      }
    });
    // The two registration sections are bound as LinearLayouts with no listener, so showing or
    // hiding them is left to the activity.
    target.registerationPart1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'registerationPart1'", LinearLayout.class);
    target.registerationPart2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'registerationPart2'", LinearLayout.class);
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
    // This view is bound only for its click and gets no field in the activity; the same holds for
    // the register button, back icon and country view below.
    view = Utils.findRequiredView(source, R.id.img_location, "method 'getLocation'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'registerRequest'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onBackIconClicked'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackIconClicked();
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
    RegisterationActivity target = this.target;
    // Without this guard, a second call would reach the listener fields below, which are already
    // null, and throw a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.edAddress = null;
    target.edName = null;
    target.edNickName = null;
    target.edEmail = null;
    target.edPhone = null;
    target.edPhoneConfirmed = null;
    target.edPassword = null;
    target.edRePassword = null;
    target.termsCheckBox = null;
    target.tvTerms = null;
    target.tvScreenTitle = null;
    target.imgMenu = null;
    target.btnNext = null;
    target.btnPrevious = null;
    target.registerationPart1 = null;
    target.registerationPart2 = null;
    target.cityView = null;
    target.tvCountry = null;
    target.tvCity = null;

    // Removing each listener releases the view's reference to the listener and, through it, to the
    // activity; the field is then nulled.
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}
