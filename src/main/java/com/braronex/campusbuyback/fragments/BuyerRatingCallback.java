/*
 * Receives the result of a buyer qualification check and adds a buyer rating page to the
 * fragment's bottom tab adapter. When rating is not allowed it adds a qualify page and selects tab
 * 1; otherwise it adds a chart page. Both pages get the item, the "buyer" role and the other
 * user's customer id.
 */
package com.braronex.campusbuyback.fragments;

import android.support.design.widget.TabLayout;

import com.braronex.campusbuyback.utils.services.schemas.sellers.Userinfo;

final class BuyerRatingCallback implements CatalogDetailFragment.QualificationCallback {
    final CatalogDetailFragment fragment;

    BuyerRatingCallback(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onQualificationChecked(boolean canRate, Userinfo info) {
        if (!canRate) {
            this.fragment.setTabTitle("BUYER RATING");
            this.fragment.bottomTabAdapter.addFragment(QualifyFragment.newInstance(this.fragment.item, "buyer", info.getCustomerId(), info.getFirstname()), "");
            this.fragment.bottomTabAdapter.notifyDataSetChanged();
            try {
                // Any exception while selecting the tab is only printed, so the new page stays
                // added even if tab 1 can't be selected.
                TabLayout.Tab t = this.fragment.tabs.getTabAt(1);
                assert t != null;
                t.select();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.fragment.setTabTitle("BUYER RATING");
            this.fragment.bottomTabAdapter.addFragment(DetailChartFragment.newInstance(this.fragment.item, "buyer", info.getCustomerId()), "");
        }

        this.fragment.bottomTabAdapter.notifyDataSetChanged();
    }
}
