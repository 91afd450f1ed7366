/*
 * Binds StoryProductsActivity's gv_products grid and tv_bar_title text view to productsGrid and
 * tvTitle, and sends clicks on img_bar_back to backButton. unbind may be called once; it nulls
 * both fields and removes the back listener.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class StoryProductsActivity_ViewBinding implements Unbinder {
  private StoryProductsActivity target;

  private View view2131230980;

  public StoryProductsActivity_ViewBinding(StoryProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoryProductsActivity_ViewBinding(final StoryProductsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.productsGrid = Utils.findRequiredViewAsType(source, R.id.gv_products, "field 'productsGrid'", GridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'backButton'");
    view2131230980 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset, so a double
    // tap calls backButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
  }

  @Override
  public void unbind() {
    StoryProductsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productsGrid = null;
    target.tvTitle = null;

    view2131230980.setOnClickListener(null);
    view2131230980 = null;
  }
}
