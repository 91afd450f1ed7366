/*
 * Binds FullImageActivity's photo view and sends debounced clicks on the close icon to
 * closeActivity; unbind clears the photo field and the listener, and throws if it is called twice.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class FullImageActivity_ViewBinding implements Unbinder {
  private FullImageActivity target;

  private View closeClickView;

  /**
   * Uses the decor view as the search root, so the layout must be set first.
   */
  public FullImageActivity_ViewBinding(FullImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullImageActivity_ViewBinding(final FullImageActivity target, View source) {
    this.target = target;

    View view;
    target.imPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imPhoto'", ImageView.class);
    // The close icon has no activity field, so closeClickView is the only reference unbind can use
    // to remove its listener.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'closeActivity'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    FullImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPhoto = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
