/*
 * Holds the widgets of one RecyclerView row for a provider. The constructor first applies the bold
 * font to the whole row, then looks up the name, nationality, experience, address, hour and day
 * price, rating bar, profile and map images and accept button by id. It stores them in public
 * fields, which the adapter fills and wires each time it binds the row.
 */
package com.calreren.elmonsquser.views.ui.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;

public class AcceptedProviderHolder extends RecyclerView.ViewHolder {
    public TextView tvName, tvAddress, tvHourPrice, tvDayPrice, tvNatiomality, tvExperinace;
    public ImageView imgProviderProfile, imgOpenMap;
    public RatingBar ratingBar;
    public Button btnAccept;

    public AcceptedProviderHolder(View view, Context context) {
        super(view);
        FontChangeCrawler fontChanger = new FontChangeCrawler(context.getAssets(), Util.FontNames.FONT_BOLD);

        // The cast requires the inflated row's root to be a ViewGroup; a layout whose root is a
        // single widget would throw ClassCastException here.
        fontChanger.replaceFonts((ViewGroup) view);
        tvName = view.findViewById(R.id.tv_provider_name);
        tvNatiomality = view.findViewById(R.id.tv_provider_natiomality);
        tvExperinace = view.findViewById(R.id.tv_provider_experance);
        tvAddress = view.findViewById(R.id.tv_provider_address);
        tvHourPrice = view.findViewById(R.id.tv_provider_price_hour);
        tvDayPrice = view.findViewById(R.id.tv_provider_price_day);
        ratingBar = view.findViewById(R.id.rating_provider_bar);
        imgProviderProfile = view.findViewById(R.id.img_provider_logo);
        imgOpenMap = view.findViewById(R.id.img_open_map);
        btnAccept = view.findViewById(R.id.btn_accept);

    }
}
