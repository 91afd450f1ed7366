/*
 * Connects AccountActivationActivity's fields and click methods to its layout. The constructor
 * finds the code field and contact text by id and assigns them, and gives the activate and resend
 * buttons listeners that call sendCodeOnClick and reSendCodeOnClick. It keeps the target and both
 * buttons so that unbind can detach the listeners and null the fields.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class AccountActivationActivity_ViewBinding implements Unbinder {
  private AccountActivationActivity target;

  private View btnActive;
  private View btnResend;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole inflated
   * window.
   */
  public AccountActivationActivity_ViewBinding(AccountActivationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivationActivity_ViewBinding(final AccountActivationActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, and the quoted
    // text names the field or method in the message.
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_active_code, "field 'edCode'", EditText.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_active, "method 'sendCodeOnClick'");
    btnActive = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCodeOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resend, "method 'reSendCodeOnClick'");
    btnResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reSendCodeOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivationActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edCode = null;
    target.tvContact = null;

    btnActive.setOnClickListener(null);
    btnActive = null;
    btnResend.setOnClickListener(null);
    btnResend = null;
  }
}
