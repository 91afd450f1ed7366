/*
 * ButterKnife's binder for SettingsFragment. It assigns four view fields from the inflated layout
 * and attaches click listeners to the reset and language layouts that call the fragment's public
 * methods. unbind nulls the fields and detaches both listeners, and it may run only once.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Keeps the reset layout so unbind can remove its listener.
   */
  private View view2131296670;

  /**
   * Keeps the language layout for the same cleanup.
   */
  private View view2131296522;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.userCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'userCode'", TextView.class);
    target.imgProfilePhoto = Utils.findRequiredViewAsType(source, R.id.img_profile_photo, "field 'imgProfilePhoto'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.profile_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.reset_layout, "method 'openResetPasswordAct'");
    view2131296670 = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps opens only one
    // reset screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openResetPasswordAct();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_layout, "method 'changeLangaue'");
    view2131296522 = view;
    // The same debouncing here stops a double tap from stacking two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLangaue();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Throws if the bindings were already cleared, so a second unbind is a hard error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userCode = null;
    target.imgProfilePhoto = null;
    target.progressBar = null;

    // Removing the listeners drops their references to the fragment before the saved views are
    // cleared.
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
  }
}
