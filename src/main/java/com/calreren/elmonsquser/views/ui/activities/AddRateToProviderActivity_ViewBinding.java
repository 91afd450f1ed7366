/*
 * Wires AddRateToProviderActivity's widgets and click handlers from an inflated view tree using
 * ButterKnife, and undoes that wiring in unbind. The constructor looks up each required view by id
 * and stores it in the activity's package-visible fields. It also attaches debouncing click
 * listeners that call the activity's submit, back and rating-category methods. Each clicked view
 * is kept in this object's own fields, so unbind can detach its listener after nulling the
 * activity's fields. unbind may run only once; a second call throws.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class AddRateToProviderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here marks the bindings as already
   * released.
   */
  private AddRateToProviderActivity target;

  /**
   * Each of these View fields holds a view that got a click listener, so unbind can detach it; the
   * back view and the five category views are referenced only here, not on the activity.
   */
  private View addRateClickView;

  private View backClickView;

  private View excellentClickView;

  private View veryGoodClickView;

  private View goodClickView;

  private View badClickView;

  private View veryBadClickView;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * content view when this runs.
   */
  public AddRateToProviderActivity_ViewBinding(AddRateToProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRateToProviderActivity_ViewBinding(final AddRateToProviderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the tree or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
    target.tvRateVaue = Utils.findRequiredViewAsType(source, R.id.tv_rate_value, "field 'tvRateVaue'", TextView.class);
    target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", EditText.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'edComment'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    // The submit button is found once as a plain View, so the same instance can be cast into
    // btnAddRate and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_add_rate, "field 'btnAddRate' and method 'openRatingScreen'");
    target.btnAddRate = Utils.castView(view, R.id.btn_add_rate, "field 'btnAddRate'", Button.class);
    addRateClickView = view;
    // The debouncing listener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread has run, so a quick double tap reaches openRatingScreen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openRatingScreen();
      }
    });
    target.tvExcellent = Utils.findRequiredViewAsType(source, R.id.tv_excellent, "field 'tvExcellent'", TextView.class);
    // The line views under each rating category are bound as plain View, so no type check is made
    // on them.
    target.tvExcellentLine = Utils.findRequiredView(source, R.id.tv_excellent_line, "field 'tvExcellentLine'");
    target.tvVeryGood = Utils.findRequiredViewAsType(source, R.id.tv_very_good, "field 'tvVeryGood'", TextView.class);
    target.tvVeryGoodLine = Utils.findRequiredView(source, R.id.tv_very_good_line, "field 'tvVeryGoodLine'");
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvGoodLine = Utils.findRequiredView(source, R.id.tv_good_line, "field 'tvGoodLine'");
    target.tvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'tvBad'", TextView.class);
    target.tvBadLine = Utils.findRequiredView(source, R.id.tv_bad_line, "field 'tvBadLine'");
    target.tvVeryBad = Utils.findRequiredViewAsType(source, R.id.tv_very_bad, "field 'tvVeryBad'", TextView.class);
    target.tvVeryBadLine = Utils.findRequiredView(source, R.id.tv_very_bad_line, "field 'tvVeryBadLine'");
    // The back icon has only a handler and no field on the activity, so after this it is reachable
    // only through backClickView.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'backButton'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backButton();
      }
    });
    // Each of the five rating-category areas forwards to its own activity method; what choosing a
    // category changes is decided in those methods.
    view = Utils.findRequiredView(source, R.id.excelent_view, "method 'onExcellentViewClicked'");
    excellentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExcellentViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.very_good_view, "method 'onVeryGoodViewClicked'");
    veryGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVeryGoodViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.good_view, "method 'onGoodViewClicked'");
    goodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoodViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bad_view, "method 'onBadViewClicked'");
    badClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBadViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.very_bad_view, "method 'onVeryBadViewClicked'");
    veryBadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVeryBadViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddRateToProviderActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the click views already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so any later use of them on
    // the activity fails with a NullPointerException instead of touching a stale layout.
    target.tvTitle = null;
    target.tvRateVaue = null;
    target.edAmount = null;
    target.edComment = null;
    target.ratingBar = null;
    target.btnAddRate = null;
    target.tvExcellent = null;
    target.tvExcellentLine = null;
    target.tvVeryGood = null;
    target.tvVeryGoodLine = null;
    target.tvGood = null;
    target.tvGoodLine = null;
    target.tvBad = null;
    target.tvBadLine = null;
    target.tvVeryBad = null;
    target.tvVeryBadLine = null;

    // Listeners are detached because each one captures the activity and would keep it reachable
    // from the views.
    addRateClickView.setOnClickListener(null);
    addRateClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    excellentClickView.setOnClickListener(null);
    excellentClickView = null;
    veryGoodClickView.setOnClickListener(null);
    veryGoodClickView = null;
    goodClickView.setOnClickListener(null);
    goodClickView = null;
    badClickView.setOnClickListener(null);
    badClickView = null;
    veryBadClickView.setOnClickListener(null);
    veryBadClickView = null;
  }
}
