/*
 * Connects MaterialFragment to its grid for ButterKnife: the constructor looks up gv_stories in
 * the inflated view and stores it in storiesGrid, and unbind clears that field once.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class MaterialFragment_ViewBinding implements Unbinder {
  private MaterialFragment target;

  @UiThread
  public MaterialFragment_ViewBinding(MaterialFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view found is not a GridView.
    target.storiesGrid = Utils.findRequiredViewAsType(source, R.id.gv_stories, "field 'storiesGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    MaterialFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storiesGrid = null;
  }
}
