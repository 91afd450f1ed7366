/*
 * RecyclerView holder for one side-menu section: after the bold-font pass it caches the section
 * title, notification text, icon, arrow image, item layout and a nested RecyclerView from
 * recycler_subMenu.
 */
package com.calreren.elmonsquser.views.ui.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;

public class SideMenuHolder extends RecyclerView.ViewHolder {
    public TextView tvTitle, tvNotification;
    public LinearLayout sectionItem;
    public ImageView imgSectionIcon;
    public ImageView imgArrow;
    /**
     * Each section row carries its own RecyclerView, which needs a layout manager and an adapter
     * set by whoever binds this holder before it can show any rows.
     */
    public RecyclerView subMenuRecycler;

    public SideMenuHolder(View view, Context context) {
        super(view);
        FontChangeCrawler fontChanger = new FontChangeCrawler(context.getAssets(), Util.FontNames.FONT_BOLD);

        fontChanger.replaceFonts((ViewGroup) view);

        tvTitle = view.findViewById(R.id.tv_section_title);
        tvNotification = view.findViewById(R.id.tv_section_notification);
        imgSectionIcon = view.findViewById(R.id.img_icon);
        sectionItem = view.findViewById(R.id.layout_item);
        subMenuRecycler = view.findViewById(R.id.recycler_subMenu);
        imgArrow = view.findViewById(R.id.img_arrow);


    }
}
