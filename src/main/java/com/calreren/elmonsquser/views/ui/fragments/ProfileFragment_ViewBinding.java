/*
 * Connects ProfileFragment's five text fields to views looked up by id and wires the save button
 * to saveButtonClicked. Each lookup is required, so a missing id or a view of the wrong type
 * throws during binding. unbind clears the fields and detaches the click listener. It works once
 * and throws if called again.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's fields are cleared.
   */
  private View btnSaveView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveButtonClicked'");
    btnSaveView = view;
    // DebouncingOnClickListener filters out taps that arrive in quick succession, so a fast double
    // tap triggers one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edUserName = null;
    target.edEmail = null;
    target.edPhone = null;
    target.edPassword = null;

    // Detaching the listener stops a later tap from reaching a fragment whose fields are now null.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
