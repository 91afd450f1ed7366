/*
 * Backs a grid of stories, reusing the item_home_menu layout and HomeMenuHolder from
 * ServicesAdapter. Each cell shows the story's single name, with no language choice, and its
 * photo, falling back to the logo. Tapping a cell opens StoryProductsActivity with the story id
 * and name, with no login check.
 */
package com.calreren.elmonsquser.views.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.StorItemModel;
import com.calreren.elmonsquser.views.ui.activities.StoryProductsActivity;
import com.calreren.elmonsquser.views.ui.holders.HomeMenuHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StoriesAdapter extends BaseAdapter {
    private Context context;
    private List<StorItemModel> storItemModelList;

    public StoriesAdapter(Context context, List<StorItemModel> storItemModelList ) {
        this.context = context;
        this.storItemModelList = storItemModelList;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the cell count.
        return storItemModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View gridView = inflater.inflate(R.layout.item_home_menu, null);
        HomeMenuHolder holder = new HomeMenuHolder(gridView, context);
        final StorItemModel model = storItemModelList.get(position);
        holder.tvName.setText(model.getName());
        // A null or empty photo shows the logo; a failed load shows the logo through error().
        if (model.getPhoto()!=null && !model.getPhoto().equals("")){
            Picasso.with(context)
                    .load(model.getPhoto())
                    .error(R.drawable.ameen_logo)
                    .into(holder.imgPhoto);
        }else {
            holder.imgPhoto.setImageResource(R.drawable.ameen_logo);
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StoryProductsActivity.class);
                // Intent extras are matched by key, so the receiving activity must read "story_id"
                // and "title" under these exact names.
                intent.putExtra("story_id", model.getId());
                intent.putExtra("title" , model.getName());
                context.startActivity(intent);
            }
        });

        return gridView;
    }
}
