/*
 * Connects SplashActivity's layout to its activity. register_now and login_now are cast to
 * TextView and stored in tvRegister and tvLogin, and each of the three views, btn_start_now
 * included, gets a click listener that calls the matching handler. unbind clears the fields and
 * the three listeners, and may be called only once.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view2131231087;

  private View view2131231065;

  private View view2131231068;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view serves as the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.register_now, "field 'tvRegister' and method 'onRegisterNowButtonClicked'");
    target.tvRegister = Utils.castView(view, R.id.register_now, "field 'tvRegister'", TextView.class);
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterNowButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_now, "field 'tvLogin' and method 'onLoginNowButtonClicked'");
    target.tvLogin = Utils.castView(view, R.id.login_now, "field 'tvLogin'", TextView.class);
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginNowButtonClicked();
      }
    });
    // btn_start_now is wired only to onStartNowButtonClicked. No activity field keeps it, so its
    // view is held here just for unbind.
    view = Utils.findRequiredView(source, R.id.btn_start_now, "method 'onStartNowButtonClicked'");
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartNowButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Throws if an earlier unbind already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegister = null;
    target.tvLogin = null;

    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
  }
}
