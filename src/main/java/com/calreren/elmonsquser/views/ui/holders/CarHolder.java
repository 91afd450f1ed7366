/*
 * Caches the title text, icon image and item layout of one section view; it is not a
 * RecyclerView.ViewHolder and applies no font, so the caller has to create and keep it.
 */
package com.calreren.elmonsquser.views.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calreren.elmonsquser.R;

public class CarHolder {
    public TextView tvName;
    public ImageView imgPhoto;
    public LinearLayout item;

    public CarHolder(View view) {

        tvName = view.findViewById(R.id.tv_section_title);
        imgPhoto = view.findViewById(R.id.img_section_icon);
        item = view.findViewById(R.id.item);

    }
}
