/*
 * RecyclerView holder for one notification row: the bold font is applied across the row, then the
 * item layout, message text and date text are cached for the adapter to fill on each bind.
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

public class NotificationHolder extends RecyclerView.ViewHolder {
    public TextView tvDate, tvNotifiactionText;
    public LinearLayout item;

    public NotificationHolder(View view, Context context) {
        super(view);
        FontChangeCrawler fontChanger = new FontChangeCrawler(context.getAssets(), Util.FontNames.FONT_BOLD);

        // The row root must be a ViewGroup, or this cast throws ClassCastException.
        fontChanger.replaceFonts((ViewGroup) view);
        item = view.findViewById(R.id.item);
        tvNotifiactionText = view.findViewById(R.id.tv_notification_text);
        tvDate = view.findViewById(R.id.tv_notification_date);
    }
}
