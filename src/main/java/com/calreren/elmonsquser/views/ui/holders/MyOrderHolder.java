/*
 * RecyclerView holder for one order row that holds every widget the order card can show or hide:
 * order details, the provider block with its call, SMS and WhatsApp icons, and the cancel, rate,
 * approve and message buttons. The constructor runs one bold-font pass over the whole row, then
 * binds each field once by id. The adapter then only sets text, visibility and listeners on these
 * public fields when it binds an order.
 */
package com.calreren.elmonsquser.views.ui.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.utils.font.FontChangeCrawler;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyOrderHolder extends RecyclerView.ViewHolder {
    public TextView tvTecName, tvTecPhone, tvServiceNAme, tvTime, tvDesc, tvAddress, tvDate, tvOrderID, tvCancelReason, tvStatus;
    public Button btnCancelProvider, btnAddRate, btnAprrovale, btnSendMessage;
    public ImageView imgCancel, imgLocation, imgCall, imgSms, imgWhatsApp;
    public LinearLayout tecLayoutInfo, addressView;
    public RelativeLayout connectionView;
    /**
     * findViewById infers the field's type, so img_order_photo in the layout must really be a
     * CircleImageView, or the assignment throws ClassCastException.
     */
    public CircleImageView imgPhoto;

    public MyOrderHolder(View view, Context context) {
        super(view);
        FontChangeCrawler fontChanger = new FontChangeCrawler(context.getAssets(), Util.FontNames.FONT_BOLD);

        // The cast needs the row root to be a ViewGroup.
        fontChanger.replaceFonts((ViewGroup) view);

        tvAddress = view.findViewById(R.id.tv_reqyest_address);
        addressView = view.findViewById(R.id.address_view);
        tvServiceNAme = view.findViewById(R.id.tv_service_name);
        tvDate = view.findViewById(R.id.tv_date);
        tvCancelReason = view.findViewById(R.id.tv_cancel_reason);
        tvOrderID = view.findViewById(R.id.tv_order_id);
        // Ids and field names differ here: btnAprrovale reads btn_accept and imgCancel reads
        // img_delete_order, so search by id when editing the layout.
        btnAprrovale = view.findViewById(R.id.btn_accept);

        btnCancelProvider = view.findViewById(R.id.btn_cancel_provider);
        btnSendMessage = view.findViewById(R.id.btn_send_sms);
        btnAddRate = view.findViewById(R.id.btn_add_rate);

        tecLayoutInfo = view.findViewById(R.id.provider_layout);
        tvStatus = view.findViewById(R.id.tv_status);
        tvTime = view.findViewById(R.id.tv_time);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvTecName = view.findViewById(R.id.tv_provider_name);
        tvTecPhone = view.findViewById(R.id.tv_provider_phone);
        imgPhoto = view.findViewById(R.id.img_order_photo);
        imgLocation = view.findViewById(R.id.img_location);
        imgCall = view.findViewById(R.id.img_call);
        imgSms = view.findViewById(R.id.img_sms);
        imgWhatsApp = view.findViewById(R.id.img_whatsApp);
        imgCancel = view.findViewById(R.id.img_delete_order);
        connectionView = view.findViewById(R.id.connection_view);
    }
}
