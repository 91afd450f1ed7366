/*
 * Drives the side menu RecyclerView from SideMenuModel items. Each bind sets the new-item badge,
 * title and icon, and for a row with sub-items it nests a SubSideMenuAdapter in a vertical list
 * with an expand arrow. A row tap is dispatched on the model's id, not its position. It can swap a
 * fragment into main_container, open an activity, share the app, toggle the sub-list or log out.
 * Several ids require Util.userId > 0 and send guests to LoginActivity instead. The context must
 * be a MainActivity for the fragment casts, and the logout and guest-logout paths finish the
 * static MainActivity.mainActivity.
 */
package com.calreren.elmonsquser.views.ui.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calreren.elmonsquser.R;
import com.calreren.elmonsquser.models.globalModels.SideMenuModel;
import com.calreren.elmonsquser.utils.EqualSpacingItemDecoration;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.activities.AccountActivationActivity;
import com.calreren.elmonsquser.views.ui.activities.LangaugeSettingsActivity;
import com.calreren.elmonsquser.views.ui.activities.LoginActivity;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;
import com.calreren.elmonsquser.views.ui.fragments.AboutAppFragment;
import com.calreren.elmonsquser.views.ui.fragments.ChatFragment;
import com.calreren.elmonsquser.views.ui.fragments.ContactUsFragment;
import com.calreren.elmonsquser.views.ui.fragments.NotificationFragment;
import com.calreren.elmonsquser.views.ui.fragments.ProfileFragment;
import com.calreren.elmonsquser.views.ui.fragments.QuestionsFragment;
import com.calreren.elmonsquser.views.ui.fragments.ServicesFragment;
import com.calreren.elmonsquser.views.ui.fragments.SettingsFragment;
import com.calreren.elmonsquser.views.ui.holders.SideMenuHolder;

import java.util.ArrayList;

public class SideMenuAdapter extends RecyclerView.Adapter<SideMenuHolder> {

    private Context mContext;
    ArrayList<SideMenuModel> sideMenuModels;
    SharedPrefManager sharedPrefManager;

    public SideMenuAdapter(Context context, ArrayList<SideMenuModel> sideMenuModelArrayList) {
        mContext = context;
        sideMenuModels = sideMenuModelArrayList;
        // Built from the adapter's context and used for the activation check and for clearing
        // stored login data on logout.
        sharedPrefManager = new SharedPrefManager(mContext);
    }

    @Override
    public SideMenuHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_side_menu, null);
        return new SideMenuHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(final SideMenuHolder holder, int pos) {
        final SideMenuModel menuModel = sideMenuModels.get(pos);
        // Both states are set because holders are recycled; otherwise a recycled row could keep
        // the badge of an earlier item.
        if (menuModel.isHasNew()){
            holder.tvNotification.setVisibility(View.VISIBLE);
        }else {
            holder.tvNotification.setVisibility(View.GONE);
        }
        try {
            // A null sub-list and an empty one are treated alike: the arrow and the nested list
            // are hidden.
            if (menuModel.getSubMenuItems()!=null && menuModel.getSubMenuItems().size()>0){
                // A GridLayoutManager with one span lays the sub-items out as a single vertical
                // column.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.subMenuRecycler.setLayoutManager(layoutManager);
                // Decorations accumulate on a RecyclerView, so without this check each rebind of a
                // recycled holder would add another 10-unit spacing. After three binds the gaps
                // would be 30.
                if (holder.subMenuRecycler.getItemDecorationCount() == 0)
                    holder.subMenuRecycler.addItemDecoration(new EqualSpacingItemDecoration(10, EqualSpacingItemDecoration.VERTICAL));
                // A new nested adapter is created on each bind from this row's sub-items.
                SubSideMenuAdapter recyclerAdapter = new SubSideMenuAdapter(mContext, menuModel.getSubMenuItems());
                holder.subMenuRecycler.setAdapter(recyclerAdapter);
                holder.imgArrow.setVisibility(View.VISIBLE);
                // The arrow follows the sub-list's state, which a rebind keeps.
                holder.imgArrow.setImageDrawable(mContext.getResources().getDrawable(holder.subMenuRecycler.getVisibility() == View.VISIBLE
                        ? R.drawable.ic_new_bottom_arrow : R.drawable.ic_new_top_arrow));
            }else{
                holder.imgArrow.setVisibility(View.GONE);
                holder.subMenuRecycler.setVisibility(View.GONE);
            }
            // An exception anywhere in this try block is only printed, and the remaining steps are
            // skipped, including the title and icon.
            holder.tvTitle.setText(menuModel.getTitle());
            holder.imgSectionIcon.setImageResource(menuModel.getIcon());
        } catch (Exception e) {
            System.out.println("******** error :" + e.getMessage());
        }

        // Replaced on every bind so the listener uses this row's model and holder rather than
        // those of a recycled row.
        holder.sectionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids 0 to 9 and 100 and 101 have cases; any other id does nothing on tap.
                switch (menuModel.getId()){
                    case 0:
                        changeFragment(new ServicesFragment(), "ServicesFragment");
                        break;
                    case 1:
                        // The login check reads the static Util.userId, while ServicesAdapter
                        // reads the id from shared preferences. The profile also requires the
                        // stored activation flag.
                        if (Util.userId > 0) {
                            if (sharedPrefManager.getBooleanFromSharedPrederances("ACCOUNT_ACTIVE_user")){
                                changeFragment(new ProfileFragment(), "ProfileFragment");
                            }else{
                                mContext.startActivity(new Intent(mContext, AccountActivationActivity.class));
                            }
                        }else{
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra(Util.IntentParams.RESTART_FROM_SPLASH, false);
                            mContext.startActivity(intent);
                        }
                        break;
                    case 2:
                        if (Util.userId > 0) {
                            changeFragment(new ChatFragment(), "ChatFragment");
                        }else{
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra(Util.IntentParams.RESTART_FROM_SPLASH, false);
                            mContext.startActivity(intent);
                        }
                        break;
                    case 3:
                        if (Util.userId > 0) {
                            // For a logged-in user, id 3 only toggles its sub-list, and does
                            // nothing when the row has no sub-items.
                            if (menuModel.getSubMenuItems()!=null && menuModel.getSubMenuItems().size()>0){
                                // The sub-list's visibility is the only expand state; the arrow is
                                // swapped to match it. A rebind keeps it on a row with sub-items.
                                if (holder.subMenuRecycler.getVisibility() == View.GONE){
                                    holder.subMenuRecycler.setVisibility(View.VISIBLE);
                                    holder.imgArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_new_bottom_arrow));
                                }else{
                                    holder.subMenuRecycler.setVisibility(View.GONE);
                                    holder.imgArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_new_top_arrow));
                                }
                            }
                        }else{
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra(Util.IntentParams.RESTART_FROM_SPLASH, false);
                            mContext.startActivity(intent);
                        }
                        break;

                    case 4:
                        if (Util.userId > 0) {
                            changeFragment(new NotificationFragment(), "NotificationFragment");
                        }else{
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra(Util.IntentParams.RESTART_FROM_SPLASH, false);
                            mContext.startActivity(intent);
                        }
                        break;
                    case 5:
                        changeFragment(new AboutAppFragment(), "AboutAppFragment");
                        break;
                    case 6:
                        changeFragment(new QuestionsFragment(), "QuestionsFragment");
                        break;
                    case 7:
                        changeFragment(new SettingsFragment(), "SettingsFragment");
                        break;
                    case 8:
                        shareApp();
                        break;
                    case 9:
                        changeFragment(new ContactUsFragment(), "ContactUsFragment");
                        break;
                    case 100:
                        // A logged-in user gets a confirmation dialog. A guest is sent to login
                        // and MainActivity is finished.
                        if (Util.userId > 0) {
                            showLogOutDialod();
                        }else{
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra(Util.IntentParams.RESTART_FROM_SPLASH, false);
                            mContext.startActivity(intent);
                            MainActivity.mainActivity.finish();
                        }
                        break;
                    case 101:
                        // Opens activation with no login or activation check.
                        mContext.startActivity(new Intent(mContext, AccountActivationActivity.class));
                        break;
                }

            }
        });
    }

    /**
     * Casts the context to MainActivity and calls its transactionFragments. It then commits a
     * replace into main_container with a fade, pushing a back stack entry named by title.
     */
    private void changeFragment(Fragment fragment, String title) {
        ((MainActivity)mContext).transactionFragments(fragment, R.id.main_container);
        ((MainActivity)mContext).getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).addToBackStack(title).setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return sideMenuModels != null ? sideMenuModels.size() : 0;
    }

    /**
     * Nothing changes until the positive button is pressed; the negative button has a null
     * listener, so it only dismisses the dialog. Failures while building or showing the dialog are
     * printed.
     */
    private void showLogOutDialod(){
        try {
            new AlertDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.confirm))
                    .setMessage(mContext.getString(R.string.log_out_message))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The id, phone, password and save-password values are overwritten
                            // before the whole store is cleared.
                            sharedPrefManager.addIntegerToSharedPrederances(Util.ShardPrefParams.USER_ID,-1);
                            sharedPrefManager.addStringToSharedPrederances(Util.ShardPrefParams.PHONE,"");
                            sharedPrefManager.addStringToSharedPrederances(Util.ShardPrefParams.PASSWORD,"");
                            sharedPrefManager.addBooleanToSharedPrederances(Util.ShardPrefParams.SAVE_PASSWORD,false);
                            // Reset in memory too, because the menu's login checks read this
                            // static and not the preferences.
                            Util.userId =-1;
                            sharedPrefManager.clearShardPref();
                            // After logout the user lands on LangaugeSettingsActivity, and the
                            // main activity is finished so Back does not return to it.
                            mContext.startActivity(new Intent(mContext, LangaugeSettingsActivity.class));
                            MainActivity.mainActivity.finish();
                        }})
                    .setNegativeButton(android.R.string.no, null).show();
        }catch (Exception e){
            System.out.println("Error in showLogOutDialod : "+e.getMessage());
        }
    }

    private void shareApp(){
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The body is the Android text and store link, a blank line, then the iOS text and its
            // link, each text on its own line above its link.
            String shareBody = mContext.getString(R.string.shar_content_android)+ "\n" + Util.STORE_URL + "\n \n" + mContext.getString(R.string.shar_content_ios) + "\n" + Util.STORE_URL_apple;
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.share_app));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // The chooser lets the user pick the target app; any exception here is swallowed
            // silently.
            mContext.startActivity(Intent.createChooser(sharingIntent, mContext.getString(R.string.share_via)));
        }catch (Exception e){ }
    }
}
