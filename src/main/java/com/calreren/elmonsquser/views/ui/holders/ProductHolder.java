/*
 * Plain holder for one product view, outside RecyclerView, caching the title, store name,
 * description, price, photo and item layout; unlike most holders here it applies no font pass.
 */
package com.calreren.elmonsquser.views.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calreren.elmonsquser.R;

public class ProductHolder {
    public TextView tvName, tvDesc, tvPrice, tvStoreName;
    public ImageView imgPhoto;
    public RelativeLayout item;

    public ProductHolder(View view) {

        tvName = view.findViewById(R.id.tv_title);
        tvStoreName = view.findViewById(R.id.tv_store_name);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvPrice = view.findViewById(R.id.tv_price);


        imgPhoto = view.findViewById(R.id.img_photo);
        item = view.findViewById(R.id.item);

    }
}
