/*
 * Connects AboutAppFragment to its layout: the constructor looks up the photo, title and content
 * views by id and stores them in the fragment's fields, and unbind sets them back to null.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class AboutAppFragment_ViewBinding implements Unbinder {
  private AboutAppFragment target;

  public AboutAppFragment_ViewBinding(AboutAppFragment target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutAppFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
