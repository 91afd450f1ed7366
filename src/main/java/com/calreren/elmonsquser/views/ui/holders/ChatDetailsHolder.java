/*
 * Holds one chat message row for a RecyclerView: the constructor hands the row's view tree to
 * FontChangeCrawler with the bold font, then keeps the row's message and time text views for the
 * adapter to fill.
 */
package com.calreren.elmonsquser.views.ui.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;

/**
 * One message bubble. item_my_message and item_other_message both hold tv_message and tv_time.
 */
public class ChatDetailsHolder extends RecyclerView.ViewHolder {
    /**
     * tvDime holds the tv_time view and carries the message's time text.
     */
    public TextView tvMessage, tvDime;

    public ChatDetailsHolder(View view, Context context) {
        super(view);
        FontChangeCrawler fontChanger = new FontChangeCrawler(context.getAssets(), Util.FontNames.FONT_BOLD);

        // The cast needs the row layout's root to be a ViewGroup; a single-View root would throw
        // ClassCastException here.
        fontChanger.replaceFonts((ViewGroup) view);

        tvMessage = view.findViewById(R.id.tv_message);
        tvDime = view.findViewById(R.id.tv_time);
    }
}
