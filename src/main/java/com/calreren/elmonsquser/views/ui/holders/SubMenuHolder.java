/*
 * RecyclerView holder for one sub-menu row, caching its title and item layout after a bold-font
 * pass over the row.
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

public class SubMenuHolder extends RecyclerView.ViewHolder {
    public TextView tvTitle;
    public LinearLayout sectionItem;

    public SubMenuHolder(View view, Context context) {
        super(view);
        FontChangeCrawler fontChanger = new FontChangeCrawler(context.getAssets(), Util.FontNames.FONT_BOLD);
        // The row root must be a ViewGroup, otherwise the cast throws ClassCastException; the
        // context only supplies the assets for the font.
        fontChanger.replaceFonts((ViewGroup) view);

        sectionItem = view.findViewById(R.id.layout_item);
        tvTitle = view.findViewById(R.id.tv_sub_section_title);

    }
}
