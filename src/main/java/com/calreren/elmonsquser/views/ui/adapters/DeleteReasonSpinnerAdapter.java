/*
 * Adapts ReasonModel entries for a Spinner with custom rows. getView builds the closed spinner's
 * row: black title text, a single line, and an arrow drawable placed left for Arabic and right
 * otherwise. getDropDownView delegates to getCustomView, which builds the open list's rows with
 * the same black title but no arrow. Both methods inflate item_reasone afresh on every call and
 * read titles by position from the list passed in.
 */
package com.calreren.elmonsquser.views.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.responseModels.ReasonModel;
import com.calreren.elmonsquser.utils.Util;

import java.util.List;

public class DeleteReasonSpinnerAdapter extends ArrayAdapter<ReasonModel> {
    public Resources res;
    /**
     * Holds the model of the row being built; each getView or getCustomView call overwrites it.
     */
    ReasonModel tempValues=null;
    LayoutInflater inflater;
    /**
     * The same list handed to ArrayAdapter, indexed directly by position.
     */
    private List<ReasonModel> data;
    private Activity activity;


    public DeleteReasonSpinnerAdapter(Activity activitySpinner, int resleaseSpinner, List<ReasonModel> data, Resources resLocal) {
        // Passing the list to super lets ArrayAdapter report the item count and items to the
        // spinner.
        super(activitySpinner, resleaseSpinner,data);
            /********** Take passed values **********/
        this.data = data;
        activity = activitySpinner;
        res = resLocal;

        /***********  Layout inflater for the item layout ***********/
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Inflating with the parent but attachToRoot false gives the row layout params while
        // leaving it to the spinner to add the row.
        View row = inflater.inflate(R.layout.item_reasone, parent, false);
        tempValues = null;
        tempValues = data.get(position);
        TextView tvTitle= row.findViewById(R.id.tv_reasone_title);
         tvTitle.setTextColor(getContext().getResources().getColor(R.color.colorBlack));

         // The arrow goes on the left for Arabic, matching right-to-left reading, and on the right
         // for any other language.
         if (Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_AR)){
             tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_icon,0,0,0);
         }else{
             tvTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_icon,0);

         }


        if(Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_EN)){
            if (tempValues.getTitle().equals("")){

                tvTitle.setText(tempValues.getTitle());
            }
            else {
                tvTitle.setText(tempValues.getTitle());
            }

        }
        else {
            tvTitle.setText(tempValues.getTitle());
        }
        // Single-line keeps a long reason from wrapping inside the closed spinner.
        tvTitle.setSingleLine(true);
        return row;
    }

    /********* Custom UI ****************/
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        View row = inflater.inflate(R.layout.item_reasone, parent, false);
        tempValues = null;
        tempValues = data.get(position);

            TextView tvTitle= row.findViewById(R.id.tv_reasone_title);
            // Dropdown rows share the black title color but carry no arrow and no single-line
            // limit.
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.colorBlack));
            tvTitle.setText(tempValues.getTitle());


        return row;
    }
}
