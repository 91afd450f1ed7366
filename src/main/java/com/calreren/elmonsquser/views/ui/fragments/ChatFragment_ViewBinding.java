/*
 * Connects ChatFragment to its layout: the constructor finds the swipe-refresh container and the
 * chat RecyclerView by id and stores them in the fragment's fields; unbind nulls them and throws
 * if the bindings were already cleared.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    target.swipRefersh = Utils.findRequiredViewAsType(source, R.id.refersh_layout, "field 'swipRefersh'", SwipeRefreshLayout.class);
    target.chatsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_chat, "field 'chatsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipRefersh = null;
    target.chatsRecycler = null;
  }
}
