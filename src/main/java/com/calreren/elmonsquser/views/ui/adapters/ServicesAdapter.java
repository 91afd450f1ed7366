/*
 * Backs a grid of service categories, showing each ServiceItemModel in item_home_menu through
 * HomeMenuHolder with a name chosen by language and a photo loaded by Picasso. Tapping a cell
 * reads the stored user id and activation flag when the tap happens, then routes the user. A
 * logged-in, active user goes to ServiceRequestActivity with the category id. A logged-in user who
 * is not active goes to AccountActivationActivity, and anyone else goes to LoginActivity.
 */
package com.calreren.elmonsquser.views.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.ServiceItemModel;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.activities.AccountActivationActivity;
import com.calreren.elmonsquser.views.ui.activities.LoginActivity;
import com.calreren.elmonsquser.views.ui.activities.ServiceRequestActivity;
import com.calreren.elmonsquser.views.ui.holders.HomeMenuHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ServicesAdapter extends BaseAdapter {
    private Context context;
    private List<ServiceItemModel> HomeMenuModels;
    private SharedPrefManager sharedPrefManager;
    /**
     * Set inside each click from shared preferences, not at bind time, so it holds the value read
     * by the most recent tap.
     */
    private int userID;

    public ServicesAdapter(Context context, List<ServiceItemModel> HomeMenuModels, SharedPrefManager sharedPrefManager) {
        this.context = context;
        this.HomeMenuModels = HomeMenuModels;
        this.sharedPrefManager = sharedPrefManager;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null; its size is the cell count.
        return HomeMenuModels.size();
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

        // Inflated with a null root, so the grid's LayoutParams are not applied at inflation.
        View gridView = inflater.inflate(R.layout.item_home_menu, null);
        HomeMenuHolder holder = new HomeMenuHolder(gridView, context);
        final ServiceItemModel  model = HomeMenuModels.get(position);
        // Only English uses the English name; every other language shows the Arabic name.
        if (Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_EN)) {
            holder.tvName.setText(model.getNameEn());
        }else{
            holder.tvName.setText(model.getNameAr());
        }
        // A null or empty photo shows the logo directly, and a URL that fails to load falls back
        // to the same logo through error().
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
                // Read at tap time so a login or logout after the grid was built is seen without
                // rebinding.
                userID = sharedPrefManager.getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID);
                // A value above 0 counts as logged in; logout in SideMenuAdapter writes -1 here,
                // which fails this check.
                if (userID > 0) {
                    // Same activation key that SideMenuAdapter checks before opening the profile.
                    if (sharedPrefManager.getBooleanFromSharedPrederances("ACCOUNT_ACTIVE_user")){
                        Intent intent = new Intent(context, ServiceRequestActivity.class);
                        intent.putExtra(Util.IntentParams.MAIN_CAT_ID, model.getId());
                        context.startActivity(intent);
                    }else{
                        context.startActivity(new Intent(context, AccountActivationActivity.class));
                    }
                }else{
                    Intent intent = new Intent(context, LoginActivity.class);
                    // Passed as false on every route into LoginActivity from these adapters.
                    intent.putExtra(Util.IntentParams.RESTART_FROM_SPLASH, false);
                    context.startActivity(intent);
                }
            }
        });

        return gridView;
    }
}
