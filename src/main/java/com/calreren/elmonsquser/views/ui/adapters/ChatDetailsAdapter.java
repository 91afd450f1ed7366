/*
 * Shows the messages of one conversation, using one of two row layouts per message.
 * getItemViewType compares each message's sender with the userId given at construction.
 * onCreateViewHolder inflates the own-message or other-message layout from that type, and
 * onBindViewHolder fills the text and time the same way for both.
 */
package com.calreren.elmonsquser.views.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.ConversionDetailsModel;
import com.calreren.elmonsquser.views.ui.holders.ChatDetailsHolder;

import java.util.List;

public class ChatDetailsAdapter extends RecyclerView.Adapter<ChatDetailsHolder>{

    private Context mContext;
    private List<ConversionDetailsModel.ChatDetailsModel> chatModelList;
    private String userId;
    /**
     * View type codes returned by getItemViewType; any other type falls back to the own-message
     * layout.
     */
    private final static int MY_MESSAGE=1;
    private final static int OTHER_MESSAGE=2;

    public ChatDetailsAdapter(Context context, List<ConversionDetailsModel.ChatDetailsModel> list, String userId){
        this.mContext=context;
        this.userId=userId;
        this.chatModelList = list;

    }

    @Override
    public ChatDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case MY_MESSAGE:
                return new ChatDetailsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_message,null),mContext);
            case OTHER_MESSAGE:
                return new ChatDetailsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_message,null),mContext);

            default:
                return new ChatDetailsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_message,null),mContext);
        }

    }


    @Override
    public void onBindViewHolder(ChatDetailsHolder holder, int position) {

         // Binding is identical for both view types; only the inflated layout differs.
         ConversionDetailsModel.ChatDetailsModel model = chatModelList.get(position);
         holder.tvMessage.setText(model.getMsg());
         holder.tvDime.setText(model.getCreated());

    }

    @Override
    public int getItemCount() {
        return this.chatModelList !=null?this.chatModelList.size():0;
    }

    @Override
    public int getItemViewType(int position) {
         // Plain string equality decides the side, e.g. sender "12" with userId "12" is own, while
         // any other value shows as other; a null sender throws here.
         if (chatModelList.get(position).getSent_from().equals(userId)){
             return MY_MESSAGE;
         }
         else {
             return OTHER_MESSAGE;
         }
    }
}
