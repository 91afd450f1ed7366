/*
 * Binds AddRequestActivity's title, time, date, description field and three buttons from a view
 * tree by id, and nulls those fields again in unbind. No click listeners are attached here, so any
 * button handling must be set up by the activity itself.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class AddRequestActivity_ViewBinding implements Unbinder {
  private AddRequestActivity target;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  public AddRequestActivity_ViewBinding(AddRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view is not the requested type, so the layout
   * must contain all seven ids.
   */
  public AddRequestActivity_ViewBinding(AddRequestActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.edDesc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'edDesc'", EditText.class);
    target.btnAddVideo = Utils.findRequiredViewAsType(source, R.id.btn_add_video, "field 'btnAddVideo'", Button.class);
    target.btnAddhoto = Utils.findRequiredViewAsType(source, R.id.btn_add_photo, "field 'btnAddhoto'", Button.class);
    target.btnAddRequest = Utils.findRequiredViewAsType(source, R.id.btn_add_request, "field 'btnAddRequest'", Button.class);
  }

  @Override
  public void unbind() {
    AddRequestActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvDate = null;
    target.edDesc = null;
    target.btnAddVideo = null;
    target.btnAddhoto = null;
    target.btnAddRequest = null;
  }
}
