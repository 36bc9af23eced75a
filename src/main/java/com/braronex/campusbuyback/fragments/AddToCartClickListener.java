/*
 * Click handler that adds one unit of the fragment's current item to the user's cart. It first
 * collapses the buyer options panel if it is open. A logged-out user gets the login prompt with
 * the cart label instead, and AddToCartSubscriber takes the server's reply.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.cart.Payload;

final class AddToCartClickListener implements
        android.view.View.OnClickListener {
    final CatalogDetailFragment fragment;

    AddToCartClickListener(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        if (fragment.buyer_opt.isExpanded()) {
            fragment.buyer_opt.collapse();
        }
        if (AppHelpers.isUserLoggedIn(fragment.getBaseActivity())) {
            fragment.showProgress();
            // Progress is shown before the call so the subscriber can hide it on either outcome;
            // the quantity goes to the server as the string "1".
            RestClient.modifyCart(UserDataCache.getUser(fragment.getContext()).getData().getSession(), new Payload(fragment.item.getId(), "1"), new AddToCartSubscriber(this));
        } else {
            fragment.showLoginRequired(fragment.getString(R.string.add_to_cart));
        }
    }
}
