/*
 * Chat button handler: it folds the buyer options, shows progress and looks up the other party
 * before starting a chat. In seller mode it loads the buyer's status, and in buyer mode the
 * seller's status. Either way the qualification flag is ignored, and startChat gets the ids and
 * names of both sides.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.services.schemas.sellers.Userinfo;

final class RatingClickListener implements View.OnClickListener {
    final CatalogDetailFragment fragment;

    RatingClickListener(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View button) {
        if(this.fragment.buyer_opt.isExpanded()) {
            this.fragment.buyer_opt.collapse();
        }

        this.fragment.showProgress();
        // The rating key is the buyer id that MyProductsCallback stored for an owned item.
        if(this.fragment.sellerMode) {
            this.fragment.loadBuyerStatus(new CatalogDetailFragment.QualificationCallback() {
                @Override
                public final void onQualificationChecked(boolean canQualify, Userinfo userinfo) {
                    // In seller mode the looked-up user is passed first and the item's customer
                    // second.
                    String name = userinfo.getFirstname();
                    String uid = userinfo.getCustomerId();
                    String datumName = RatingClickListener.this.fragment.item.getCustomer_name();
                    String datumId = RatingClickListener.this.fragment.item.getCustomer_id();
                    RatingClickListener.this.fragment.startChat(uid, name, datumId, datumName);
                }
            }, this.fragment.ratingKey);
        } else {
            this.fragment.loadSellerStatus(new CatalogDetailFragment.QualificationCallback() {
                @Override
                public final void onQualificationChecked(boolean canQualify, Userinfo userinfo) {
                    // In buyer mode the cached current user is passed first and the looked-up
                    // seller second.
                    String name = UserDataCache.getUser(RatingClickListener.this.fragment.getBaseActivity()).getData().getFirstname();
                    String uid = UserDataCache.getUser(RatingClickListener.this.fragment.getBaseActivity()).getData().getCustomerId();
                    String datumName = userinfo.getFirstname();
                    String datumId = userinfo.getCustomerId();
                    RatingClickListener.this.fragment.startChat(uid, name, datumId, datumName);
                }
            });
        }
    }
}
