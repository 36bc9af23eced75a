/*
 * Seller-side counterpart of the buyer rating handler: on a qualification result it titles the tab
 * "SELLER RATING". It adds a qualify page and selects tab 1 when rating is not allowed, or a chart
 * page otherwise. Unlike the buyer version, the pages get only the item and the role, not the
 * other user's id.
 */
package com.braronex.campusbuyback.fragments;

import android.support.design.widget.TabLayout;

import com.braronex.campusbuyback.utils.services.schemas.sellers.Userinfo;

final class SellerRatingCallback implements CatalogDetailFragment.QualificationCallback {
    final CatalogDetailFragment fragment;

    SellerRatingCallback(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onQualificationChecked(boolean canRate, Userinfo info) {
        if (!canRate) {
            this.fragment.setTabTitle("SELLER RATING");
            this.fragment.bottomTabAdapter.addFragment(QualifyFragment.newInstance(this.fragment.item, "seller"), "");
            this.fragment.bottomTabAdapter.notifyDataSetChanged();
            // Exceptions while selecting are only printed.
            try {
                TabLayout.Tab t = this.fragment.tabs.getTabAt(1);
                assert t != null;
                t.select();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.fragment.setTabTitle("SELLER RATING");
            this.fragment.bottomTabAdapter.addFragment(DetailChartFragment.newInstance(this.fragment.item, "seller"), "");
        }

        this.fragment.bottomTabAdapter.notifyDataSetChanged();
    }
}
