/*
 * Click handler that starts the transaction flow after collapsing the buyer options panel and
 * showing progress. In seller mode it goes straight to the Stripe account lookup. Otherwise it
 * first fetches card details, and CardDetailsSubscriber calls loadStripeAccount back on success.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;

final class InsertTransactionClickListener implements
        android.view.View.OnClickListener {
    final CatalogDetailFragment fragment;

    InsertTransactionClickListener(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.buyer_opt.isExpanded()) {
            fragment.buyer_opt.collapse();
        }
        fragment.showProgress();

        if (fragment.sellerMode) {
            loadStripeAccount();
        } else {
            RestClient.fetchCardDetails(UserDataCache.getUser(fragment.getBaseActivity()).getData().getSession(), new CardDetailsSubscriber(this));
        }
    }

    /**
     * This is package-visible so CardDetailsSubscriber can reuse it; StripeAccountSubscriber
     * handles its reply.
     */
    final void loadStripeAccount() {
        RestClient.fetchStripeAccount(UserDataCache.getUser(fragment.getBaseActivity()).getData().getSession(), new StripeAccountSubscriber(this));
    }
}
