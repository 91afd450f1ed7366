/*
 * Connects four views of the orders layout to MyOrdersFragment fields for ButterKnife and clears
 * them on unbind, which works only once.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class MyOrdersFragment_ViewBinding implements Unbinder {
  private MyOrdersFragment target;

  @UiThread
  public MyOrdersFragment_ViewBinding(MyOrdersFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the quoted field
    // name shows which binding failed.
    target.tvNoRequests = Utils.findRequiredViewAsType(source, R.id.tv_no_requests, "field 'tvNoRequests'", TextView.class);
    target.swipRefersh = Utils.findRequiredViewAsType(source, R.id.refersh_layout, "field 'swipRefersh'", SwipeRefreshLayout.class);
    target.ordersRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_orders, "field 'ordersRecycler'", RecyclerView.class);
    target.tvOrderProcess = Utils.findRequiredViewAsType(source, R.id.tv_orders_process_info, "field 'tvOrderProcess'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above and throw
    // IllegalStateException.
    this.target = null;

    target.tvNoRequests = null;
    target.swipRefersh = null;
    target.ordersRecycler = null;
    target.tvOrderProcess = null;
  }
}
