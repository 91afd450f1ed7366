/*
 * Lists the user's conversations, one row per ChatModel showing the other party's name, the last
 * message and its creation time. Tapping a row opens ChatDetailsActivity with that party's id and
 * name, stored under keys defined by that activity.
 */
package com.calreren.elmonsquser.views.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.ConversionModel;
import com.calreren.elmonsquser.views.ui.activities.ChatDetailsActivity;
import com.calreren.elmonsquser.views.ui.holders.ChatHolder;

import java.util.List;

public class AllChatsAdapter extends RecyclerView.Adapter<ChatHolder>{

    private Context mContext;
    private List<ConversionModel.ChatModel> chatModelList;
    private String userId;

    public AllChatsAdapter(Context context, List<ConversionModel.ChatModel> list,String userId){
        this.mContext=context;
        this.userId=userId;
        this.chatModelList =list;
    }

    @Override
    public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat,null);
        return new ChatHolder(view,mContext);
    }


    @Override
    public void onBindViewHolder(ChatHolder holder, int position ) {
        final ConversionModel.ChatModel model = chatModelList.get(position);
        // Values are shown as the model holds them, with no null checks or formatting, so the time
        // appears exactly as the created text reads.
        holder.tvTechName.setText(model.getSentToName());
        holder.tvLastMessage.setText(model.getMsg());
        holder.tvTime.setText(model.getCreated());

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,ChatDetailsActivity.class);
                // The sent-to id and name identify the conversation partner, whose messages the
                // details screen shows.
                intent.putExtra(ChatDetailsActivity.TECH_ID_HOLDER,model.getSentToId());
                intent.putExtra(ChatDetailsActivity.TECH_NAME_HOLDER,model.getSentToName());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return this.chatModelList !=null?this.chatModelList.size():0;
    }
}
