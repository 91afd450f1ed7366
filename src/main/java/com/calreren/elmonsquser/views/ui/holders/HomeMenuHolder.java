/*
 * Plain holder for one home-menu cell, not a RecyclerView.ViewHolder: it applies the bold font to
 * the cell and then caches its title, icon and item layout.
 */
package com.calreren.elmonsquser.views.ui.holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;

public class HomeMenuHolder {
    public TextView tvName;
    public ImageView imgPhoto;
    public LinearLayout item;

    public HomeMenuHolder(View view, Context context) {
        FontChangeCrawler fontChanger = new FontChangeCrawler(context.getAssets(), Util.FontNames.FONT_BOLD);

        // The cell root must be a ViewGroup; otherwise this cast throws ClassCastException.
        fontChanger.replaceFonts((ViewGroup) view);

        tvName = view.findViewById(R.id.tv_section_title);
        imgPhoto = view.findViewById(R.id.img_section_icon);
        item = view.findViewById(R.id.item);
    }
}
