/*
 * Binds TermsActivity's tv_bar_title and tv_terms text views to tvTitle and tvTerms, and routes
 * img_bar_back clicks to backButton. unbind may be called once and reverses all three bindings.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class TermsActivity_ViewBinding implements Unbinder {
  private TermsActivity target;

  private View view2131230980;

  public TermsActivity_ViewBinding(TermsActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public TermsActivity_ViewBinding(final TermsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'backButton'");
    // The back view is stored only so unbind can remove its listener.
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
  }

  @Override
  public void unbind() {
    TermsActivity target = this.target;
    // A repeated unbind throws rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTerms = null;

    view2131230980.setOnClickListener(null);
    view2131230980 = null;
  }
}
