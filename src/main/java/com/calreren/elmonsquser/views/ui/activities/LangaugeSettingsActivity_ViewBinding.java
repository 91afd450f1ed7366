/*
 * Wires the activity's two language buttons to startAppAsArabic and startAppAsEnglish, and undoes
 * that wiring on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredView throws if either id is missing from the layout, and the debouncing listener
 * ignores a repeat tap that arrives before the previous click has been handled.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class LangaugeSettingsActivity_ViewBinding implements Unbinder {
  private LangaugeSettingsActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View view2131296318;

  private View view2131296327;

  public LangaugeSettingsActivity_ViewBinding(LangaugeSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LangaugeSettingsActivity_ViewBinding(final LangaugeSettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_arabic, "method 'startAppAsArabic'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAppAsArabic();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_english, "method 'startAppAsEnglish'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAppAsEnglish();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
