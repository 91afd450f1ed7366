/*
 * Supplies the rows of a spinner of CategoryModel items, inflating item_reasone for both the
 * closed spinner and each dropdown row and filling its title by app language. The closed view from
 * getView also puts an arrow drawable on the label, left for Arabic and right otherwise, and keeps
 * the label on one line. Dropdown rows come from getCustomView, which sets only the text. Both
 * read the list given to the constructor, and that same list is handed to ArrayAdapter, which
 * supplies the row count.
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
import com.calreren.elmonsquser.models.responseModels.CategoryModel;
import com.calreren.elmonsquser.utils.Util;

import java.util.List;

public class ServiceTypesSpinnerAdapter  extends ArrayAdapter<CategoryModel> {

    private Activity activity;
    private List<CategoryModel> data;
    public Resources res;
    /**
     * Shared by getView and getCustomView; it holds the item of whichever row was built last, so
     * it only means the current position while one of those calls runs.
     */
    CategoryModel tempValues=null;
    LayoutInflater inflater;

    public ServiceTypesSpinnerAdapter(Activity activitySpinner, int textViewResourceId, List<CategoryModel> objects, Resources resLocal) {
        super(activitySpinner, textViewResourceId, objects);

        data=objects;
        activity = activitySpinner;
        res = resLocal;

        // Fetched once from the activity and reused by both row builders.
        inflater = ( LayoutInflater )activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Dropdown rows are built by getCustomView
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(R.layout.item_reasone, parent, false);
        tempValues = null;
        tempValues = data.get(position);

        TextView label = row.findViewById(R.id.tv_reasone_title);
        // The arrow goes in the left slot for Arabic; otherwise it goes in the right slot. The
        // other three slots are 0, which leaves them empty.
        if (Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_AR)){
            label.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_arrow_icon, 0, 0, 0);
        }else{
            label.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_arrow_icon, 0);
        }
        // In English an empty English title falls back to the Arabic one, so the row is never left
        // blank. Any other language shows the Arabic title.
        if(Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_EN)){
            if (tempValues.getTitleEn().equals("")){
                label.setText(tempValues.getTitleAr());
            }else{
                label.setText(tempValues.getTitleEn());
            }
        }else{
            label.setText(tempValues.getTitleAr());
        }
        // Applies only to the closed spinner view; dropdown rows from getCustomView keep the
        // layout's default line setting.
        label.setSingleLine(true);

        return row;
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(R.layout.item_reasone, parent, false);
        tempValues = null;
        tempValues = data.get(position);

        TextView label = row.findViewById(R.id.tv_reasone_title);
        // Uses the same title choice as getView, but without the arrow drawable or the single-line
        // setting.
        if(Util.Language.APP_LANGAUGE.equals(Util.Language.APP_LANGAUGE_EN)){
            if (tempValues.getTitleEn().equals("")){
                label.setText(tempValues.getTitleAr());
            }else{
                label.setText(tempValues.getTitleEn());
            }
        }else{
            label.setText(tempValues.getTitleAr());
        }

        return row;
    }
}
