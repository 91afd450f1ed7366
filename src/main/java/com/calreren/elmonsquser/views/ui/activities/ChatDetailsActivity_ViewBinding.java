/*
 * Binds ChatDetailsActivity's title, pull-to-refresh layout, message list, input, send icon,
 * progress bar and refresh icon by id. It also attaches debouncing click listeners that forward to
 * onSendMessageClicked, onRefershButtonClicked and backButton. The three clicked views are held
 * here too, so unbind can detach their listeners after nulling the activity's fields; unbind may
 * be called only once.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class ChatDetailsActivity_ViewBinding implements Unbinder {
  private ChatDetailsActivity target;

  private View sendMessageClickView;

  private View refreshClickView;

  private View backClickView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set, as it is
   * in ChatDetailsActivity.onCreate before binding.
   */
  public ChatDetailsActivity_ViewBinding(ChatDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatDetailsActivity_ViewBinding(final ChatDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
    target.swipRefersh = Utils.findRequiredViewAsType(source, R.id.refersh_layout, "field 'swipRefersh'", SwipeRefreshLayout.class);
    target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_conversion, "field 'chatRecycler'", RecyclerView.class);
    target.edMessage = Utils.findRequiredViewAsType(source, R.id.ed_message, "field 'edMessage'", EditText.class);
    // The send and refresh icons are each looked up once and used both as a field and as a click
    // target; a missing id or a view that is not an ImageView throws.
    view = Utils.findRequiredView(source, R.id.img_send_message, "field 'imgSendMessage' and method 'onSendMessageClicked'");
    target.imgSendMessage = Utils.castView(view, R.id.img_send_message, "field 'imgSendMessage'", ImageView.class);
    sendMessageClickView = view;
    // Debounced, so a quick double tap on send calls onSendMessageClicked only once; after that,
    // the activity hides the icon while the request is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendMessageClicked();
      }
    });
    target.sendMessageProgress = Utils.findRequiredViewAsType(source, R.id.send_message_progress, "field 'sendMessageProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'imgRefersh' and method 'onRefershButtonClicked'");
    target.imgRefersh = Utils.castView(view, R.id.btn_refresh, "field 'imgRefersh'", ImageView.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefershButtonClicked();
      }
    });
    // The back icon has no activity field; only backClickView keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'backButton'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backButton();
      }
    });
  }

  @Override
  public void unbind() {
    ChatDetailsActivity target = this.target;
    // A second unbind throws here rather than failing on the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.swipRefersh = null;
    target.chatRecycler = null;
    target.edMessage = null;
    target.imgSendMessage = null;
    target.sendMessageProgress = null;
    target.imgRefersh = null;

    // Removing the listeners drops the reference to the activity that each one captured.
    sendMessageClickView.setOnClickListener(null);
    sendMessageClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
