/*
 * RecyclerView holder for one chat row: after a bold-font pass over the row, it caches the
 * technician name, time, last message and item layout, so binding does not search the view tree
 * again.
 */
package com.calreren.elmonsquser.views.ui.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;

public class ChatHolder extends RecyclerView.ViewHolder {
    public TextView tvTechName, tvTime, tvLastMessage;
    public LinearLayout item;

    public ChatHolder(View view, Context context) {
        super(view);
        FontChangeCrawler fontChanger = new FontChangeCrawler(context.getAssets(), Util.FontNames.FONT_BOLD);

        // The row root must be a ViewGroup, or this cast throws ClassCastException.
        fontChanger.replaceFonts((ViewGroup) view);

        tvTime = view.findViewById(R.id.tv_time);
        tvLastMessage = view.findViewById(R.id.tv_last_message);
        tvTechName = view.findViewById(R.id.tv_tech_name);
        item = view.findViewById(R.id.item);

    }
}
