/*
 * Connects NotificationFragment's swipe-refresh layout, empty-state text and list fields to views
 * looked up by id in the inflated root. Each lookup is required, so a missing id or a view of
 * another type throws during binding. unbind clears the three fields and the stored target.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.swipRefersh = Utils.findRequiredViewAsType(source, R.id.refersh_layout, "field 'swipRefersh'", SwipeRefreshLayout.class);
    target.tvNoNotification = Utils.findRequiredViewAsType(source, R.id.tv_no_notification, "field 'tvNoNotification'", TextView.class);
    target.notificationRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_notification, "field 'notificationRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipRefersh = null;
    target.tvNoNotification = null;
    target.notificationRecycler = null;
  }
}
