/*
 * Fills LoginActivity's phone, password and save-password fields from the layout, and wires three
 * clicks: the no-account text to notHaveAccount, the login button to loginRequest, and the
 * forgot-password text to forgetPasswordOnClick. Every lookup is required, so a missing id throws
 * while binding. unbind clears the fields and the listeners and can run only once.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296799;

  private View view2131296328;

  private View view2131296789;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The phone field comes from the view with id ed_login_email.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_login_email, "field 'edPhone'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_login_pasword, "field 'edPassword'", EditText.class);
    // One lookup serves two purposes: the view is cast to the tvRegister field and also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_not_have_account, "field 'tvRegister' and method 'notHaveAccount'");
    target.tvRegister = Utils.castView(view, R.id.tv_not_have_account, "field 'tvRegister'", TextView.class);
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notHaveAccount();
      }
    });
    target.chSavePassword = Utils.findRequiredViewAsType(source, R.id.ch_save_password, "field 'chSavePassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'loginRequest'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'forgetPasswordOnClick'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPasswordOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the views.
    target.edPhone = null;
    target.edPassword = null;
    target.tvRegister = null;
    target.chSavePassword = null;

    // Each stored view loses its listener before the reference is cleared.
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}
