/*
 * Gives subclasses the MenuFragment obtained with -1, plus an empty refreshSideMenu hook.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public MenuFragment getMenuFragmentObject(){
        return (MenuFragment) MenuFragment.newSingleToneInstance(-1);
    }

    void refreshSideMenu() {
    }



}
