/*
 * Keeps the detail screen in step with the bottom tab bar: selecting a tab moves the bottom pager
 * to the same position. Tab 1 is reserved for logged-in users, and a guest who picks it is sent
 * back to tab 0 and shown the rating message. Other tabs restore the buyer buttons and the price.
 */
package com.braronex.campusbuyback.fragments;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;

import java.util.Objects;

final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final CatalogDetailFragment fragment;

    TabSelectedListener(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The pager moves before the login check, so for a guest it goes to page 1 until selecting
        // tab 0 moves it back.
        this.fragment.pagerBotton.setCurrentItem(tab.getPosition());
        if (tab.getPosition() == 1) {
            // Tab 1 is for logged-in users only. It hides buy options and price and tints the
            // background.
            if (AppHelpers.isUserLoggedIn(this.fragment.getBaseActivity())) {
                this.fragment.buyer_opt.setVisibility(View.GONE);
                this.fragment.master.setBackgroundColor(Objects.requireNonNull(this.fragment.getContext()).getResources().getColor(R.color.sellertab));
                this.fragment.buyer_btn_opt.setVisibility(View.GONE);
                this.fragment.price.setVisibility(View.GONE);
            } else {
                // getTabAt returns null for an index with no tab, hence the check before
                // selecting.
                if (this.fragment.tabs.getTabAt(0) != null) {
                    Objects.requireNonNull(this.fragment.tabs.getTabAt(0)).select();
                }

                this.fragment.showMessage(this.fragment.getString(R.string.rating));
            }
        } else {
            // The buy buttons and price return, and the background goes white.
            this.fragment.buyer_opt.setVisibility(View.GONE);
            this.fragment.buyer_btn_opt.setVisibility(View.VISIBLE);
            this.fragment.master.setBackgroundColor(Objects.requireNonNull(this.fragment.getContext()).getResources().getColor(R.color.white));
            this.fragment.price.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Unselecting or reselecting a tab changes nothing.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
