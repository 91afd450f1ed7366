/*
 * Connects ResetPasswordActivity to its layout. The constructor finds each required view by id,
 * fills the activity's fields, and attaches debounced click listeners that call resetByPhone,
 * resetByEmail, backButton and resetAction; unbind undoes both. Views with listeners are kept in
 * this object's fields so their listeners can be removed later, and a second unbind throws.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private ResetPasswordActivity target;

  private View view2131296332;

  private View view2131296326;

  private View view2131296486;

  private View view2131296339;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches from the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, with the quoted description naming the field.
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // Found once as a View, cast for the field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'resetByPhone'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", Button.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetByPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_email, "field 'btnEmail' and method 'resetByEmail'");
    target.btnEmail = Utils.castView(view, R.id.btn_email, "field 'btnEmail'", Button.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetByEmail();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
    // The back icon and reset button are bound only for their clicks and have no activity field.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'backButton'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'resetAction'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetAction();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second call fails here, before the view fields, which are already null, are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edEmail = null;
    target.edPhone = null;
    target.btnPhone = null;
    target.btnEmail = null;
    target.tvTitle = null;

    // The listeners hold the activity, so they are detached before the fields are dropped.
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
