/*
 * Binds country names into selectable rows using the same scheme as the city list. Each displayed
 * name is picked from the app language and stored on the model through setShowName before any tap.
 * A tap then passes that model, with its shown name filled in, to the listener held in
 * countryAction.
 */
package com.calreren.elmonsquser.views.ui.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.CountriesResponse;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.holders.CustomCountryHolder;

import java.util.List;

/**
 * Lists countries for picking. A tap passes the CountryModel to the CountryAction set through
 * setCountryAction.
 */
public class CountriesSpinnerAdapter extends RecyclerView.Adapter<CustomCountryHolder> {
    private Context mContext;
    List<CountriesResponse.CountryModel> modelList;
    ProgressDialog progressDialog ;
    private int userId=-1;
    private CountryAction countryAction;

    public CountriesSpinnerAdapter(Context context,List<CountriesResponse.CountryModel> list){
        mContext=context;
        this.modelList=list;
    }

    public CountryAction getCountryAction() {
        return countryAction;
    }

    public void setCountryAction(CountryAction countryAction) {
        this.countryAction = countryAction;
    }



    @Override
    public CustomCountryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_country,null);
        return new CustomCountryHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(final CustomCountryHolder customHolder, int i) {
        final CountriesResponse.CountryModel model = modelList.get(i);

        // With English active, an empty English name falls back to Arabic, e.g. nameEn "" and an
        // Arabic name show the Arabic text; every other language shows the Arabic name.
        if(Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_EN)){
            if (model.getNameEn().equals("")){
                customHolder.tvTitle.setText(model.getNameAr());
                model.setShowName(model.getNameAr());
            }
            else {
                customHolder.tvTitle.setText(model.getNameEn());
                // Recording the shown name on the model lets onCountrySelected read exactly what
                // the row displayed.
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
                // countryAction must be assigned before the first tap.
                countryAction.onCountrySelected(model);
            }
        });

    }



    @Override
    public int getItemCount() {
        return this.modelList !=null?this.modelList.size():0;
    }


    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder made for one
        // position is never recycled into a different one.
        return position;
    }


    public interface  CountryAction {

        void onCountrySelected(CountriesResponse.CountryModel model);

    }

}
