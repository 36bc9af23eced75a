/*
 * Settings menu with four buttons, each opening a screen through Navigator with the hosting
 * activity; initViews does nothing because the layout needs no setup.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.os.Bundle;

import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;

public class MySettingsFragment extends MasterBaseFragment {

    public static MySettingsFragment newInstance() {
        MySettingsFragment fragment = new MySettingsFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mysettings;
    }


    @Override
    public final void initViews(Bundle savedState) {

    }

    /**
     * No id is given here; the binding class wires each of these methods to the view whose id
     * matches its name, such as watchlist_btn.
     */
    @OnClick
    void watchlist_btn() {
        Navigator.openWatchlist(getActivity());
    }

    @OnClick
    void wishlist_btn() {
        Navigator.openWishlist(getActivity());
    }

    @OnClick
    void mycard_btn() {
        Navigator.openCard(getActivity());
    }

    @OnClick
    void purchases_btn() {
        Navigator.openPurchases(getActivity());
    }

    @Override
    public String getDebugTag() {
        return MySettingsFragment.class.getSimpleName();
    }
}
