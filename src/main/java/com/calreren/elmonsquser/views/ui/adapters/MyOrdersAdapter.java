/*
 * Binds a list of OrderModel entries into order cards in a RecyclerView, choosing the status text,
 * technician details and action buttons from each order's numeric status. Click handlers on a card
 * open other screens (provider approval, rating, chat, full image, map, phone, SMS, WhatsApp) and
 * pass the order id and technician id as extras. Cancelling an order goes through a reason dialog
 * and then a Retrofit delete call. Dropping the assigned technician uses a separate Retrofit call.
 * Both calls change the shared list on success and then refresh the whole adapter. deleteOrder
 * casts the context to Activity, so the adapter must be built with an Activity context.
 */
package com.calreren.elmonsquser.views.ui.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.DefaultResponseModel;
import com.calreren.elmonsquser.models.responseModels.OrderModel;
import com.calreren.elmonsquser.models.responseModels.ReasonModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.activities.AcceptedProvidersActivity;
import com.calreren.elmonsquser.views.ui.activities.AddRateToProviderActivity;
import com.calreren.elmonsquser.views.ui.activities.ChatDetailsActivity;
import com.calreren.elmonsquser.views.ui.activities.FullImageActivity;
import com.calreren.elmonsquser.views.ui.holders.MyOrderHolder;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrderHolder> {

    /**
     * Progress dialog shown while a delete request is in flight. It is held in a field so the
     * Retrofit callbacks can hide it, and only deleteOrder sets it.
     */
    ProgressDialog progressDialog;
    /**
     * Used for string lookups, starting activities, building dialogs and the geocoder; deleteOrder
     * also casts it to Activity.
     */
    private Context mContext;
    /**
     * The caller's list is kept as given. Deletes remove from it and cancelProvider edits its
     * entries in place, so the caller sees both kinds of change.
     */
    private List<OrderModel> orderModelList;
    /**
     * Sent with every delete request as the owner of the order.
     */
    private String userId;
    int reasoneId = 0;


    public MyOrdersAdapter(Context context, List<OrderModel> orderModelList, String userId) {
        this.mContext = context;
        this.userId = userId;
        this.orderModelList = orderModelList;
    }

    /**
     * Builds a new list on each call: a placeholder with id -1, followed by reasons 1 to 6 whose
     * titles come from string resources in the current locale.
     */
    private List<ReasonModel> getReasonsList() {
        List<ReasonModel> list = new ArrayList<>();
        list.add(new ReasonModel(-1, mContext.getString(R.string.choose_reasone)));
        list.add(new ReasonModel(1, mContext.getString(R.string.reasone_1)));
        list.add(new ReasonModel(2, mContext.getString(R.string.reasone_2)));
        list.add(new ReasonModel(3, mContext.getString(R.string.reasone_3)));
        list.add(new ReasonModel(4, mContext.getString(R.string.reasone_4)));
        list.add(new ReasonModel(5, mContext.getString(R.string.reasone_5)));
        list.add(new ReasonModel(6, mContext.getString(R.string.reasone_6)));
        return list;
    }

    /**
     * Searches a freshly built reasons list in order and returns the title of the first matching
     * id, or an empty string if none match. For example, 3 gives the reasone_3 text, 7 gives "",
     * and -1 gives the placeholder title.
     */
    private String getCancelReasonById(int reasoneId) {
        for (ReasonModel reasonModel : getReasonsList()) {
            if (reasonModel.getId() == reasoneId) {
                return reasonModel.getTitle();
            }
        }
        return "";
    }


    @NonNull
    @Override
    public MyOrderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view is inflated with a null root, so the item layout's layout_ attributes are not
        // resolved against the RecyclerView parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_new, null);
        return new MyOrderHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderHolder myOrderHolder, int i) {
        // Captured as final so the click handlers can use it as the list index. Every list change
        // in this adapter is followed by notifyDataSetChanged, which rebinds all rows and
        // refreshes this value.
        final OrderModel orderModel = orderModelList.get(i);
        final int position = i;

        // The order id is appended as it arrives, after the localized label.
        myOrderHolder.tvOrderID.setText(mContext.getString(R.string.ordr_id)+ " : " + orderModel.getId());
        // Text fields are set even when the value is missing, so a recycled holder never keeps the
        // previous order's date or time.
        if (orderModel.getServiceDate() != null && !orderModel.getServiceDate().isEmpty()) {
            myOrderHolder.tvDate.setText(orderModel.getServiceDate());
        } else {
            myOrderHolder.tvDate.setText("");
        }
        if (orderModel.getServiceTime() != null && !orderModel.getServiceTime().isEmpty()) {
            myOrderHolder.tvTime.setText(orderModel.getServiceTime());
        } else {
            myOrderHolder.tvTime.setText("");
        }
        
        // The description label is joined to the value with no separator, and the whole line is
        // hidden when there is no description.
        if (orderModel.getDesc() != null && !orderModel.getDesc().isEmpty()) {
            myOrderHolder.tvDesc.setText(mContext.getString(R.string.desc)+orderModel.getDesc());
            myOrderHolder.tvDesc.setVisibility(View.VISIBLE);
        } else {
            myOrderHolder.tvDesc.setVisibility(View.GONE);
        }

        // The phone and name labels stay visible with an empty value when the technician data is
        // missing, for example after cancelProvider clears it.
        if (orderModel.getTecPhone() != null && !orderModel.getTecPhone().isEmpty()) {
            myOrderHolder.tvTecPhone.setText(mContext.getString(R.string.phone) +" : "+orderModel.getTecPhone());
        } else {
            myOrderHolder.tvTecPhone.setText(mContext.getString(R.string.phone) + " : ");
        }

        if (orderModel.getTecName() != null && !orderModel.getTecName().isEmpty()) {
            myOrderHolder.tvTecName.setText(mContext.getString(R.string.name) + " : "+orderModel.getTecName()  );
        } else {
            myOrderHolder.tvTecName.setText(mContext.getString(R.string.name)+ " : ");
        }


        // A stored address takes precedence and uses the address_2 label. Only when it is null or
        // empty are the coordinates reverse-geocoded, and that result is shown under the address
        // label.
        if (!TextUtils.isEmpty(orderModel.getAddress())) {
            myOrderHolder.tvAddress.setText(mContext.getString(R.string.address_2) + " : "+orderModel.getAddress());
            myOrderHolder.addressView.setVisibility(View.VISIBLE);
        }else {
            // No stored address: fall back to reverse geocoding the coordinates
            String address = getAddressFromLatLng(orderModel.getLat(),orderModel.getLng());
            // A null result from getAddressFromLatLng (bad or zero coordinates, or no match)
            // counts as empty, which hides the whole address row.
            if (TextUtils.isEmpty(address)) {
                myOrderHolder.addressView.setVisibility(View.GONE);
            }else {
                myOrderHolder.tvAddress.setText(mContext.getString(R.string.address) + " : "+address);
                myOrderHolder.addressView.setVisibility(View.VISIBLE);
            }
        }


        // The service line is hidden only when both parts are null or empty.
        if (!TextUtils.isEmpty(orderModel.getSubCat()) || !TextUtils.isEmpty(orderModel.getMainCat())) {
            myOrderHolder.tvServiceNAme.setText(mContext.getString(R.string.service) + " : " + orderModel.getMainCat()+"-"+orderModel.getSubCat());
            myOrderHolder.tvServiceNAme.setVisibility(View.VISIBLE);
        }else {
            myOrderHolder.tvServiceNAme.setVisibility(View.GONE);
        }

        // Technician info is shown by default. Statuses 1, 4 and 5 hide it again below. The cancel
        // reason line is hidden unless status 5 shows it.
        myOrderHolder.tecLayoutInfo.setVisibility(View.VISIBLE);
        myOrderHolder.tvCancelReason.setVisibility(View.GONE);

        System.out.println("Des: "+orderModel.getDesc() + " , Status: "+orderModel.getStatus());
        // Status drives the card: 1 is awaiting approval, 2 is pending, 3 and 4 show the completed
        // label, 5 is cancelled, and any other value falls to the last branch. Each branch sets
        // the visibility of the buttons it handles, so a recycled holder does not keep the
        // previous order's state.
        if (orderModel.getStatus() == 1 || orderModel.getStatus() == 2) {
            myOrderHolder.btnAddRate.setVisibility(View.GONE);
            myOrderHolder.connectionView.setVisibility(View.VISIBLE);
            if (orderModel.getStatus() == 1) {
                // For status 1, the approval button (to pick among accepted providers) and the
                // cancel icon are shown. Technician info, chat and the provider-cancel button are
                // hidden.
                myOrderHolder.tvStatus.setText(R.string.witting_approvale);
                myOrderHolder.btnAprrovale.setVisibility(View.VISIBLE);
                myOrderHolder.tecLayoutInfo.setVisibility(View.GONE);

                myOrderHolder.btnCancelProvider.setVisibility(View.GONE);
                myOrderHolder.imgCancel.setVisibility(View.VISIBLE);
                myOrderHolder.btnSendMessage.setVisibility(View.GONE);
                myOrderHolder.imgCancel.setVisibility(View.VISIBLE);

            } else if (orderModel.getStatus() == 2) {

                myOrderHolder.btnAprrovale.setVisibility(View.GONE);
                myOrderHolder.imgCancel.setVisibility(View.GONE);
                // The rating button appears only when feedBack is exactly the string "true". A
                // null value or any other text hides it.
                if (orderModel.getFeedBack() != null && orderModel.getFeedBack().equals("true")) {
                    myOrderHolder.btnAddRate.setVisibility(View.VISIBLE);
                }else {
                    myOrderHolder.btnAddRate.setVisibility(View.GONE);
                }
                // For status 2, the user can message the assigned technician or drop them through
                // the provider-cancel button.
                myOrderHolder.btnSendMessage.setVisibility(View.VISIBLE);
                myOrderHolder.btnCancelProvider.setVisibility(View.VISIBLE);
                myOrderHolder.tvStatus.setText(R.string.pending);
            }
        } else if (orderModel.getStatus() == 3) {
            // For status 3, the same feedBack rule decides the rating button. Chat stays
            // available, while the contact row and the cancel controls are hidden.
            if (orderModel.getFeedBack() != null && orderModel.getFeedBack().equals("true")) {
                myOrderHolder.btnAddRate.setVisibility(View.VISIBLE);
            }else {
                myOrderHolder.btnAddRate.setVisibility(View.GONE);
            }
            myOrderHolder.btnSendMessage.setVisibility(View.VISIBLE);
            myOrderHolder.btnAprrovale.setVisibility(View.GONE);
            myOrderHolder.btnCancelProvider.setVisibility(View.GONE);
            myOrderHolder.tvStatus.setText(R.string.completed);
            myOrderHolder.imgCancel.setVisibility(View.GONE);
            myOrderHolder.connectionView.setVisibility(View.GONE);
        } else if (orderModel.getStatus() == 4) {

            // Status 4 shows the completed label like status 3, but it also hides technician info,
            // chat and rating.
            myOrderHolder.btnAddRate.setVisibility(View.GONE);
            myOrderHolder.btnAprrovale.setVisibility(View.GONE);
            myOrderHolder.btnCancelProvider.setVisibility(View.GONE);
            myOrderHolder.tvStatus.setText(R.string.completed);
            myOrderHolder.imgCancel.setVisibility(View.GONE);
            myOrderHolder.tecLayoutInfo.setVisibility(View.GONE);
            myOrderHolder.connectionView.setVisibility(View.GONE);

            myOrderHolder.btnSendMessage.setVisibility(View.GONE);
        } else if (orderModel.getStatus() == 5) {

            myOrderHolder.btnAddRate.setVisibility(View.GONE);
            myOrderHolder.btnAprrovale.setVisibility(View.GONE);
            myOrderHolder.btnCancelProvider.setVisibility(View.GONE);
            myOrderHolder.tvStatus.setText(R.string.orders_cancel);
            myOrderHolder.tecLayoutInfo.setVisibility(View.GONE);
            myOrderHolder.imgCancel.setVisibility(View.GONE);
            myOrderHolder.connectionView.setVisibility(View.GONE);
            myOrderHolder.btnSendMessage.setVisibility(View.GONE);

            // The cancel reason line, hidden by default above, is shown only when the server sent
            // a non-empty reason. The reason goes on its own indented line below the label.
            if (!TextUtils.isEmpty(orderModel.getReason())) {
                myOrderHolder.tvCancelReason.setVisibility(View.VISIBLE);
                myOrderHolder.tvCancelReason.setText(mContext.getString(R.string.order_cancel_reason)+"\n   "+orderModel.getReason());
            }

        } else {
            // Any status not handled above shows the completed label with technician info left
            // visible. Rating follows the feedBack rule, and chat and the contact row are hidden.
            myOrderHolder.btnCancelProvider.setVisibility(View.GONE);
            if (orderModel.getFeedBack() != null && orderModel.getFeedBack().equals("true")) {
                myOrderHolder.btnAddRate.setVisibility(View.VISIBLE);
            }else {
                myOrderHolder.btnAddRate.setVisibility(View.GONE);
            }
            myOrderHolder.btnAprrovale.setVisibility(View.GONE);
            myOrderHolder.tvStatus.setText(R.string.completed);
            myOrderHolder.imgCancel.setVisibility(View.GONE);
            myOrderHolder.connectionView.setVisibility(View.GONE);
            myOrderHolder.btnSendMessage.setVisibility(View.GONE);

        }
        // When there is no image, any pending Picasso load into this recycled ImageView is
        // cancelled first, so a late result for the previous order cannot replace the placeholder.
        if (!orderModel.getImage().equals("") && !orderModel.getImage().isEmpty()) {
            Picasso.with(mContext).load(orderModel.getImage()).error(R.drawable.ic_cover_placeheader).into(myOrderHolder.imgPhoto);
        } else {
            Picasso.with(mContext).cancelRequest(myOrderHolder.imgPhoto);
            myOrderHolder.imgPhoto.setImageResource(R.drawable.ic_cover_placeheader);
        }

        // Opens any app that handles geo URIs, with a pin at the order's coordinates.
        myOrderHolder.imgLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The query carries the order's coordinates, with the request_pace string in
                // parentheses as the pin label (encoded: it holds a space, or Arabic text).
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("geo:0,0?q=" + orderModel.getLat() + "," + orderModel.getLng() + "("+Uri.encode(mContext.getString(R.string.request_pace))+")"));
                mContext.startActivity(intent);


            }
        });

        // Opens the accepted-providers screen for this order. The order id string must be numeric,
        // otherwise parseInt throws inside the click.
        myOrderHolder.btnAprrovale.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AcceptedProvidersActivity.class);
                intent.putExtra(
                        Util.IntentParams.REQUEST_ID_PARAM,
                        Integer.parseInt(orderModel.getId()));
                mContext.startActivity(intent);
            }
        });
        // The cancel icon only opens the reason dialog. Nothing is deleted until the user confirms
        // there with a reason.
        myOrderHolder.imgCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                reasonDialog(orderModel.getId(), position);
            }
        });
        myOrderHolder.btnCancelProvider.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(String.valueOf(orderModel.getTecId())))
                    return;
                // Sends the order id and the technician id. On success, cancelProvider returns
                // this entry to status 1.
                cancelProvider(orderModel.getId(), String.valueOf(orderModel.getTecId()), position);
            }
        });
        myOrderHolder.btnAddRate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The rating screen gets the technician id as a string and the order id as an int,
                // so the order id must be numeric here too.
                Intent intent = new Intent(mContext, AddRateToProviderActivity.class);
                intent.putExtra(Util.IntentParams.ACCEPT_PROVIDER_ID,orderModel.getTecId()+"");
                intent.putExtra(Util.IntentParams.OREDER_ID,Integer.parseInt(orderModel.getId()));
                mContext.startActivity(intent);
            }
        });

        myOrderHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only a non-empty image URL opens the full-image screen. Otherwise the tap does
                // nothing.
                if (!orderModel.getImage().equals("") && !orderModel.getImage().isEmpty()) {
                    Intent intent = new Intent(mContext, FullImageActivity.class);
                    intent.putExtra("url", orderModel.getImage());
                    mContext.startActivity(intent);
                }
            }
        });

        myOrderHolder.imgCall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The call, SMS and WhatsApp actions below each do nothing when there is no
                // technician phone.
                if (!TextUtils.isEmpty(orderModel.getTecPhone()))
                    Util.callPhone(orderModel.getTecPhone(), mContext);
            }
        });

        myOrderHolder.imgSms.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(orderModel.getTecPhone()))
                    Util.sendSms(orderModel.getTecPhone(), mContext);
            }
        });

        myOrderHolder.imgWhatsApp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(orderModel.getTecPhone()))
                    Util.sendWhatsAppSms(orderModel.getTecPhone(), mContext);
            }
        });

        myOrderHolder.btnSendMessage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The chat screen receives the technician name, the technician id as a string, and
                // the order id as a string.
                Intent intent = new Intent(mContext, ChatDetailsActivity.class);
                intent.putExtra(ChatDetailsActivity.TECH_NAME_HOLDER, orderModel.getTecName());
                intent.putExtra(ChatDetailsActivity.TECH_ID_HOLDER, orderModel.getTecId() + "");
                intent.putExtra(ChatDetailsActivity.SERVER_ID_HOLDER, orderModel.getId() + "");
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Shows a dialog with no title and a transparent window background, which asks for a free-text
     * cancellation reason. The reason text is sent to the server as typed. Any exception while
     * building the dialog is printed, and the dialog is then not shown.
     */
    private void reasonDialog(String id, int position) {
        try {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_select_reason);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button delete_order = dialog.findViewById(R.id.btn_delete_order);
            EditText edReason= dialog.findViewById(R.id.ed_cancel_reason);

            delete_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // An empty reason puts an error on the field and leaves the dialog open. Only
                    // non-empty text reaches deleteOrder.
                    if (TextUtils.isEmpty(edReason.getText().toString())) {
                        edReason.setError(mContext.getString(R.string.cancellation_reasone));
                    }else {
                        // The dialog closes as soon as the request is queued. The outcome is
                        // reported later by a toast.
                        deleteOrder(id,position,edReason.getText().toString());
                        dialog.dismiss();
                    }

                }
            });


            dialog.show();
        } catch (Exception e) {
            System.out.println("Error in rate dialog : " + e.getMessage());
        }
    }

    /**
     * Does nothing, with no message, when there is no connection. Otherwise it shows a progress
     * dialog and enqueues the delete with the order id, userId and reason. Retrofit on Android
     * runs the callbacks on the main thread, so they can change the list and the views directly.
     */
    private void deleteOrder(String orderId, final int position, String reasonStr) {
        try {
            if (Util.isConnectingToInternet(mContext)) {

                progressDialog = Util.showDialog((Activity) mContext);

                EndPointInterfaces apiService = ApiClient.getClient().create(EndPointInterfaces.class);
                Call<DefaultResponseModel> responseCall = apiService.deleteRequest(orderId, userId, reasonStr);
                responseCall.enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(@NonNull Call<DefaultResponseModel> call, @NonNull Response<DefaultResponseModel> response) {
                        Util.hideDialog(progressDialog);
                        final DefaultResponseModel defaultResponseModel = response.body();
                        // Success needs a non-null body whose status field is the string "true". A
                        // missing body, for example on a non-2xx reply, takes the error branch.
                        if (defaultResponseModel != null && defaultResponseModel.getStatus().equals("true")) {

                            Toasty.success(mContext, defaultResponseModel.getMessage(), Toast.LENGTH_LONG, true).show();
                            // Removes the entry at the position captured when the row was bound,
                            // then rebinds every row so the positions captured for later clicks
                            // move up by one.
                            orderModelList.remove(position);
                            notifyDataSetChanged();
                        } else {
                            // Shows the server's message when a body exists, and the generic
                            // error_in_response string otherwise.
                            Toasty.error(mContext, defaultResponseModel != null ? defaultResponseModel.getMessage() : mContext.getString(R.string.error_in_response), Toast.LENGTH_SHORT, true).show();
                        }
                    }


                    @Override
                    public void onFailure(@NonNull Call<DefaultResponseModel> call, @NonNull Throwable t) {
                        // On a network failure, the progress dialog is hidden before the
                        // throwable's message is shown.
                        Util.hideDialog(progressDialog);
                        Toasty.error(mContext, t.getMessage(), Toast.LENGTH_SHORT, true).show();
                    }
                });
            }

        } catch (Exception e) {
            System.out.println("Kim Error in delete order: " + e.getMessage());
        }
    }

    /**
     * Unlike deleteOrder, no progress dialog is shown. On success, the entry's technician fields
     * are cleared (id -1, empty name and phone) and its status goes back to 1. After the rebind,
     * the card again shows the approval button and the cancel icon, and hides technician info.
     */
    private void cancelProvider(String orderId, String techId, final int position) {
        try {
            if (Util.isConnectingToInternet(mContext)) {

                EndPointInterfaces apiService = ApiClient.getClient().create(EndPointInterfaces.class);
                Call<DefaultResponseModel> responseCall = apiService.cancelProviderSelected(orderId, techId);
                responseCall.enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                        final DefaultResponseModel defaultResponseModel = response.body();
                        if (defaultResponseModel != null && defaultResponseModel.getStatus().equals("true")) {

                            Toasty.success(mContext, defaultResponseModel.getMessage(), Toast.LENGTH_LONG, true).show();
                            orderModelList.get(position).setTecId(-1);
                            orderModelList.get(position).setTecName("");
                            orderModelList.get(position).setTecPhone("");
                            orderModelList.get(position).setStatus(1);
                            notifyDataSetChanged();
                        } else {
                            Toasty.error(mContext, defaultResponseModel != null ? defaultResponseModel.getMessage() : mContext.getString(R.string.error_in_response), Toast.LENGTH_SHORT, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        Toasty.error(mContext, t.getMessage(), Toast.LENGTH_SHORT, true).show();
                    }
                });
            }

        } catch (Exception e) {
            System.out.println("Kim Error in delete order: " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return orderModelList != null ? orderModelList.size() : 0;
    }

    @Nullable
    private String getAddressFromLatLng(String lat, String lng) {
        try {
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lng);

            // A zero in either coordinate counts as no location. For example, "0" with "31.2"
            // returns null without a geocoder lookup.
            if (latitude == 0 || longitude == 0) return null;

            Geocoder geocoder;
            List<Address> addresses;
            // The application context is used for the Geocoder rather than the adapter's context.
            geocoder = new Geocoder(mContext.getApplicationContext());

            addresses = geocoder.getFromLocation(latitude, longitude, 1);

            return addresses.get(0).getAddressLine(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

}
