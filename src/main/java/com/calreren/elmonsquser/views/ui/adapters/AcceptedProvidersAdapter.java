/*
 * Shows the providers who accepted an order as cards. From each card the user can open the
 * provider's details, open the provider's address in a map app, or confirm the provider for the
 * order. onBindViewHolder fills each card from an AcceptedProviderModel, hides the optional fields
 * that are empty, and attaches three click handlers that capture the bound model. The accept
 * button calls acceptProvider, which sends the order id and provider id through Retrofit; when the
 * response status is true, it reopens MainActivity and finishes the hosting activity. Every row
 * shares the one order id given to the constructor.
 */
package com.calreren.elmonsquser.views.ui.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.AcceptedProviderModel;
import com.calreren.elmonsquser.models.responseModels.DefaultResponseModel;
import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.activities.AcceptedProvidersActivity;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;
import com.calreren.elmonsquser.views.ui.activities.ProvidersDetailsActivity;
import com.calreren.elmonsquser.views.ui.holders.AcceptedProviderHolder;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcceptedProvidersAdapter extends RecyclerView.Adapter<AcceptedProviderHolder>{

    private Context mContext;
   /**
    * Backing list, read as passed in; a null list yields zero rows in getItemCount.
    */
   private List<AcceptedProviderModel> providerModelList;
    /**
     * The order these providers answered; it is sent with the detail intent and must be positive
     * before an accept request is made.
     */
    private int orderId;
    /**
     * Kept in a field so both Retrofit callbacks can dismiss the same dialog that was shown before
     * the call was enqueued.
     */
    ProgressDialog progressDialog;
    /**
     * Supplies strings and toasts, and is finished after a successful accept; mContext is used
     * instead to start the detail and map activities.
     */
    AcceptedProvidersActivity activity;
    public AcceptedProvidersAdapter(Context context, List<AcceptedProviderModel> list,int orderId, AcceptedProvidersActivity activity,int orderStatus){
        mContext=context;
        this.providerModelList =list;
        this.activity=activity;
        this.orderId=orderId;
    }

    @Override
    public AcceptedProviderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider,null);
        return new AcceptedProviderHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(AcceptedProviderHolder holder, int position) {
        final AcceptedProviderModel model =providerModelList.get(position);
        // Each price line reads label, " : ", value, then the currency string, e.g. a label, 50
        // and the currency give "label : 50 currency"; a null or empty price hides the line rather
        // than showing it blank.
        if (model.getPricePerHour()!=null &&!model.getPricePerHour().isEmpty()) {
            holder.tvHourPrice.setText(activity.getString(R.string.price_per_hour)+" : "+model.getPricePerHour()+" "+activity.getString(R.string.sr));
            holder.tvHourPrice.setVisibility(View.VISIBLE);
        }
        else {holder.tvHourPrice.setVisibility(View.GONE);}

        if (model.getPricePerDay()!=null && !model.getPricePerDay().isEmpty()) {
            holder.tvDayPrice.setText(activity.getString(R.string.price_per_day)+" : "+model.getPricePerDay()+" "+activity.getString(R.string.sr));
            holder.tvDayPrice.setVisibility(View.VISIBLE);
        }
        else {holder.tvDayPrice.setVisibility(View.GONE);}

        if (!TextUtils.isEmpty(model.getExprince())) {
            holder.tvExperinace.setText(activity.getString(R.string.exprince)+" : "+model.getExprince());
            holder.tvExperinace.setVisibility(View.VISIBLE);
        }
        else {holder.tvExperinace.setVisibility(View.GONE);}

        // Unlike the other optional fields, the address line always stays visible and falls back
        // to the bare label when the address is empty.
        if (!TextUtils.isEmpty(model.getAddress())) {
            holder.tvAddress.setText(activity.getString(R.string.address)+" : "+model.getAddress());
        }
            else {holder.tvAddress.setText(activity.getString(R.string.address));}



        if (!TextUtils.isEmpty(model.getNationality())) {
            holder.tvNatiomality.setText(activity.getString(R.string.nationality)+" : "+model.getNationality());
            holder.tvNatiomality.setVisibility(View.VISIBLE);
        }
        else {
            holder.tvNatiomality.setVisibility(View.GONE);
        }
        // getRate is cast because RatingBar takes a float rating.
        holder.ratingBar.setRating((float) model.getRate());





        if (model.getName()!=null && !model.getName().isEmpty()){
            // The name is appended directly to the holder string, with no " : " separator between
            // them.
            holder.tvName.setText(activity.getString(R.string.name_holder) + model.getName());
            holder.tvName.setVisibility(View.VISIBLE);

        }else {
            holder.tvName.setVisibility(View.GONE);        }

        // If the load fails, Picasso shows the cover placeholder drawable instead.
        if (!model.getImage().equals("")&&!model.getImage().isEmpty()){
            Picasso.with(activity).load(model.getImage()).error(R.drawable.ic_cover_placeheader).into(holder.imgProviderProfile);
        }

        holder.imgOpenMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (TextUtils.isEmpty(model.getAddress())) {
                        Toasty.warning(mContext, mContext.getString(R.string.no_address), Toast.LENGTH_LONG).show();
                    } else {
                        // A geo URI with 0,0 coordinates and a q query asks the map app to search
                        // for the encoded address text; setPackage limits the intent to Google
                        // Maps, and if that app is absent startActivity throws into the catch
                        // below.
                        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(model.getAddress()));
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        mapIntent.setPackage("com.google.android.apps.maps");
                        mContext.startActivity(mapIntent);
                    }

                }catch (Exception e){
                 System.out.println();
                }
            }

        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProvidersDetailsActivity.class);
                // putExtra needs the model to be Serializable or Parcelable to match an overload;
                // the details screen receives the same order id as this adapter.
                intent.putExtra(Util.IntentParams.ACCEPT_PROVIDER_MODEL, model);
                intent.putExtra(Util.IntentParams.OREDER_ID, orderId);
                mContext.startActivity(intent);
            }
        });

        holder.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks must pass: an order id of 0 or less, or an empty provider id, shows
                // a warning and sends no request.
                if (orderId > 0 && !TextUtils.isEmpty(model.getId())) {
                     acceptProvider(orderId, model.getId());

                }
                else {
                    Toasty.warning(activity, activity.getResources().getString(R.string.cant_find_tec_id),
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

    }





    /**
     * Runs only when a connection is available. The progress dialog is shown before the call and
     * hidden in both onResponse and onFailure, so every reply dismisses it.
     */
    private void acceptProvider(int reservationId,String techId){
        try {
            if (Util.isConnectingToInternet(activity)){
                progressDialog=Util.showDialog(activity);
                EndPointInterfaces endPointInterfaces= ApiClient.getClient().create(EndPointInterfaces.class);
                // The provider id is held as text and parsed here; a non-numeric id throws
                // NumberFormatException, which the outer catch prints.
                Call<DefaultResponseModel> call=endPointInterfaces.acceptOnProvider(reservationId,Integer.parseInt(techId));
                call.enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                        Util.hideDialog(progressDialog);
                        DefaultResponseModel data=response.body();
                        // Success means the status field equals the string "true", not the HTTP
                        // code alone; a null body, such as from an error response, falls through
                        // to the error toast with the generic message.
                        if (data!=null&&data.getStatus().equals("true")){
                           Toasty.success(activity,data.getMessage(),Toast.LENGTH_SHORT).show();
                           Intent intent=new Intent(activity,MainActivity.class);
                           // Opens MainActivity with fragment_open set to 3, then finishes this
                           // screen so Back does not return to the accepted list.
                           intent.putExtra("fragment_open",3);
                           activity.startActivity(intent);
                           activity.finish();
                        }else {
                            Toasty.error(activity,data!=null?data.getMessage():activity.getString(R.string.error_in_response),Toast.LENGTH_SHORT,true).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        Util.hideDialog(progressDialog);
                        // Network and conversion failures show the throwable's own message.
                        Toasty.error(activity,t.getMessage(),Toast.LENGTH_SHORT,true).show();

                    }
                });
            }else {
                Util.hideDialog(progressDialog);
            }
        }catch (Exception e){
            System.out.println("  Error in Reservation Acception : "+e.getMessage());
        }
    }



    @Override
    public int getItemCount() {
        return this.providerModelList !=null?this.providerModelList.size():0;
}}
