/*
 * Binds MainActivity's back icon to the imgBack field and to BackToStackOfContainer, and its menu
 * icon to menuToggel. Both lookups are required, so a layout lacking either id throws during
 * binding. unbind can run only once; it clears the field and both listeners.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131296486;

  private View view2131296487;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The back icon's single lookup is used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "field 'imgBack' and method 'BackToStackOfContainer'");
    target.imgBack = Utils.castView(view, R.id.img_bar_back, "field 'imgBack'", ImageView.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackToStackOfContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bar_menu, "method 'menuToggel'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuToggel();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing imgBack after this.target is
    // nulled.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;

    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
