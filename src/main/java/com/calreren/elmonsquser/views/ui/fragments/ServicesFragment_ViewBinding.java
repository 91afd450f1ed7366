/*
 * ButterKnife's binder for ServicesFragment, created by ButterKnife.bind. It looks up
 * gv_categories in the inflated view and stores it as photographersGrid, and unbind clears that
 * field again.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class ServicesFragment_ViewBinding implements Unbinder {
  private ServicesFragment target;

  @UiThread
  public ServicesFragment_ViewBinding(ServicesFragment target, View source) {
    this.target = target;

    target.photographersGrid = Utils.findRequiredViewAsType(source, R.id.gv_categories, "field 'photographersGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    ServicesFragment target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photographersGrid = null;
  }
}
