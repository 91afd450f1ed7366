/*
 * Binds notification entries into rows of a RecyclerView, showing each one's text and creation
 * time as received from the server.
 */
package com.calreren.elmonsquser.views.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.NotificationResponse;
import com.calreren.elmonsquser.views.ui.holders.NotificationHolder;

import java.util.ArrayList;
import java.util.List;

public class NotifiactionAdapter extends RecyclerView.Adapter<NotificationHolder> {

    private Context mContext;
    private List<NotificationResponse.NotificationModel> notificationModelList;


    /**
     * The given list is stored as is; later changes by the caller show after a notify call.
     */
    public NotifiactionAdapter(Context context, ArrayList<NotificationResponse.NotificationModel> notificationModelList) {
        this.mContext = context;
        this.notificationModelList = notificationModelList;
    }


    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null root, so the row layout's layout_ attributes are not resolved
        // against the parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification, null);
        return new NotificationHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder notificationHolder, int i) {
        final NotificationResponse.NotificationModel notificationModel = notificationModelList.get(i);


        // Both values are set on every bind, so a recycled holder always shows the current entry.
        notificationHolder.tvNotifiactionText.setText(notificationModel.getText());
        notificationHolder.tvDate.setText(notificationModel.getCreated());

        notificationHolder.item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return notificationModelList != null ? notificationModelList.size() : 0;
    }

}
