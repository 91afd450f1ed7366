/*
 * Binds city names into pickable rows. Each name is chosen by the app language and written back to
 * the model with setShowName, so whatever receives the model on selection can read the name that
 * was displayed. getItemViewType returns the position, so each row gets its own view type.
 */
package com.calreren.elmonsquser.views.ui.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.CitiesResponse;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.holders.CustomCountryHolder;

import java.util.List;

/**
 * Lists cities for picking. A tap hands the CityModel to the CityAction set through
 * setCityAction.
 */
public class CitiesSpinnerAdapter  extends RecyclerView.Adapter<CustomCountryHolder> {
    private Context mContext;
    List<CitiesResponse.CityModel> modelList;
    ProgressDialog progressDialog ;
    private int userId=-1;
    private CityAction cityAction;

    public CitiesSpinnerAdapter(Context context,List<CitiesResponse.CityModel> list){
        mContext=context;
        this.modelList=list;
    }

    public CityAction getCityAction() {
        return cityAction;
    }

    public void setCityAction(CityAction cityAction) {
        this.cityAction = cityAction;
    }




    @Override
    public CustomCountryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_country,null);
        return new CustomCountryHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(final CustomCountryHolder customHolder, int i) {
        final CitiesResponse.CityModel model = modelList.get(i);

        // In English the English name is shown unless it is empty, e.g. an empty nameEn with a
        // filled Arabic name shows the Arabic one; in any other language the Arabic name is always
        // used.
        if(Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_EN)){
            if (model.getNameEn().equals("")){
                customHolder.tvTitle.setText(model.getNameAr());
                // setShowName changes the model in the list, so the chosen display name travels
                // with it to onCitySelected.
                model.setShowName(model.getNameAr());
            }
            else {
                customHolder.tvTitle.setText(model.getNameEn());
                model.setShowName(model.getNameEn());
            }

        }
        else {
            customHolder.tvTitle.setText(model.getNameAr());
            model.setShowName(model.getNameAr());
        }



        customHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cityAction must be set before any row is tapped.
                cityAction.onCitySelected(model);
            }
        });

    }



    @Override
    public int getItemCount() {
        return this.modelList !=null?this.modelList.size():0;
    }


    @Override
    public long getItemId(int position) {
        // The item id is simply the row position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Because the type equals the position, RecyclerView pools holders per position and never
        // reuses one row's holder for another row.
        return position;
    }


    public interface  CityAction {

        void onCitySelected(CitiesResponse.CityModel model);

    }

}
