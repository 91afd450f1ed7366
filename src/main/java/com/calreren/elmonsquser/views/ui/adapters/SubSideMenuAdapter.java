/*
 * Lists plain string labels inside an expanded side menu row, and maps each tap by position to a
 * MyOrdersFragment shown in the main container. Position n opens getInstance(n + 1) for positions
 * 0 to 3; later positions do nothing. The context must be a MainActivity for the fragment swap to
 * work.
 */
package com.calreren.elmonsquser.views.ui.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;
import com.calreren.elmonsquser.views.ui.fragments.MyOrdersFragment;
import com.calreren.elmonsquser.views.ui.holders.SubMenuHolder;

import java.util.ArrayList;
import java.util.List;

public class SubSideMenuAdapter extends RecyclerView.Adapter<SubMenuHolder>{

    private Context mContext;
    private List<String> sideMenuModels;

    public SubSideMenuAdapter(Context context, ArrayList<String> sideMenuModelArrayList) {
        mContext = context;
        sideMenuModels = sideMenuModelArrayList;
    }

    @Override
    public SubMenuHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_menu, null);
        return new SubMenuHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(final SubMenuHolder holder,final int position) {
        // The label and the click both use the position from this bind, so the list order decides
        // which orders view each label opens.
        holder.tvTitle.setText(sideMenuModels.get(position));
        holder.sectionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the third label, at position 2, opens MyOrdersFragment.getInstance(3).
                switch (position){
                    case 0:
                        changeFragment(MyOrdersFragment.getInstance(1));
                        break;
                    case 1:
                        changeFragment(MyOrdersFragment.getInstance(2));
                        break;
                    case 2:
                        changeFragment(MyOrdersFragment.getInstance(3));
                        break;
                    case 3:
                        changeFragment(MyOrdersFragment.getInstance(4));
                        break;
                }
            }
        });
    }

    /**
     * Adds the fragment with the tag "fragment" and names the back stack entry with its
     * toString().
     */
    private void changeFragment(Fragment fragment) {
        ((MainActivity)mContext).transactionFragments(fragment, R.id.main_container);
        ((MainActivity)mContext).getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment, "fragment")
                .addToBackStack(fragment.toString())
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    @Override
    public int getItemCount() {
        // A null label list yields zero rows.
        return sideMenuModels != null ? sideMenuModels.size() : 0;
    }
}
