/*
 * RecyclerView holder whose row shows one title: the constructor runs the bold-font pass over the
 * row and keeps the title TextView for the adapter to set.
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

public class CustomCountryHolder extends RecyclerView.ViewHolder {
    public TextView tvTitle;

    public CustomCountryHolder(View view, Context context) {
        super(view);
        FontChangeCrawler fontChanger = new FontChangeCrawler(context.getAssets(), Util.FontNames.FONT_BOLD);

        fontChanger.replaceFonts((ViewGroup) view);
        // findViewById returns null if the row has no tv_title, which only fails later, when the
        // adapter sets text.
        tvTitle = view.findViewById(R.id.tv_title);


    }
}
