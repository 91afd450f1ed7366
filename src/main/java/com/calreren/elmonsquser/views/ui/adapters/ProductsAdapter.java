/*
 * Feeds product cards to an AdapterView through BaseAdapter, choosing English or Arabic names,
 * store names and descriptions from the app-wide language setting. On tap, the stored user id and
 * activation flag decide the next screen: the product request screen for an active signed-in user,
 * account activation for an inactive one, or login otherwise. The store id given to the
 * constructor goes unchanged to the request screen.
 */
package com.calreren.elmonsquser.views.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.requestModels.ProductModel;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.activities.AccountActivationActivity;
import com.calreren.elmonsquser.views.ui.activities.LoginActivity;
import com.calreren.elmonsquser.views.ui.activities.ProductRequestActivity;
import com.calreren.elmonsquser.views.ui.holders.ProductHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductsAdapter extends BaseAdapter {

    private Context context;
    private List<ProductModel> productModelList;
    /**
     * storId is fixed per adapter and passed on to ProductRequestActivity. userID is read again
     * from shared preferences on each tap.
     */
    private int storId, userID;
    private SharedPrefManager sharedPrefManager;

    public ProductsAdapter(Context context, List<ProductModel> productModelList, int storId) {
        this.context = context;
        this.productModelList = productModelList;
        this.storId = storId;
        this.sharedPrefManager = new SharedPrefManager(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return productModelList.size();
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        // Each call inflates and binds a new view without reusing convertView, so no state from
        // another row carries over.
        LayoutInflater inflater = (LayoutInflater) this.context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_product, null);

        ProductHolder productHolder = new ProductHolder(view);

        final ProductModel productModel = productModelList.get(position);

        // Only an exact match with the English constant picks the English fields. Any other
        // language value shows the Arabic fields.
        if (Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_EN)) {
            productHolder.tvName.setText(context.getString(R.string.product_name) + productModel.getNameEn());
            productHolder.tvStoreName.setText(context.getString(R.string.store_name) + productModel.getStorNameEn());
            productHolder.tvDesc.setText(context.getString(R.string.desc) + productModel.getDescEn());
        } else {
            productHolder.tvName.setText(context.getString(R.string.product_name) + productModel.getNameAr());
            productHolder.tvStoreName.setText(context.getString(R.string.store_name) + productModel.getStorNameAr());
            productHolder.tvDesc.setText(context.getString(R.string.desc) + productModel.getDescAr());
        }

        // Shows the price label, the price, a space, and the localized currency string.
        productHolder.tvPrice.setText(context.getString(R.string.price) + productModel.getPrice() + " " + context.getString(R.string.sr));

        // A null or empty image URL shows the logo directly. A failed load also falls back to the
        // logo.
        if (productModel.getImage() != null && !productModel.getImage().equals("")) {
            Picasso.with(context).load(productModel.getImage()).error(R.drawable.ameen_logo).into(productHolder.imgPhoto);
        } else {
            productHolder.imgPhoto.setImageResource(R.drawable.ameen_logo);
        }



        productHolder.item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The user id is read at tap time, so signing in after the list was shown takes
                // effect. A value above zero counts as signed in, and zero or a negative value
                // leads to login.
                userID = sharedPrefManager.getIntegerFromSharedPrederances(Util.ShardPrefParams.USER_ID);
                if (userID > 0) {
                    // The ACCOUNT_ACTIVE_user preference flag decides between the request screen
                    // and account activation.
                    if (sharedPrefManager.getBooleanFromSharedPrederances("ACCOUNT_ACTIVE_user")) {

                        Intent intent = new Intent(context, ProductRequestActivity.class);
                        intent.putExtra("stor_id", storId);
                        // The product is passed whole as an extra, so ProductModel must be
                        // Serializable or Parcelable for this putExtra overload to compile.
                        intent.putExtra("product_model", productModel);
                        context.startActivity(intent);
                    } else {
                        context.startActivity(new Intent(context, AccountActivationActivity.class));
                    }
                } else {
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    // RESTART_FROM_SPLASH is set to false for the login screen.
                    loginIntent.putExtra(Util.IntentParams.RESTART_FROM_SPLASH, false);
                    context.startActivity(loginIntent);
                }
            }
        });
        return view;
    }
}
