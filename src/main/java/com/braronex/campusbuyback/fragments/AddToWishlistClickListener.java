/*
 * Click handler that adds the fragment's current item to the user's wishlist, after collapsing the
 * buyer options panel if it is open. For a logged-in user it shows progress and sends the item id
 * with the cached session, leaving the reply to AddToWishlistSubscriber. Otherwise it shows the
 * login prompt with the wishlist label.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;

final class AddToWishlistClickListener
        implements
        android.view.View.OnClickListener {
    final CatalogDetailFragment fragment;

    AddToWishlistClickListener(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.buyer_opt.isExpanded()) {
            fragment.buyer_opt.collapse();
        }
        if (AppHelpers.isUserLoggedIn(fragment.getBaseActivity())) {
            fragment.showProgress();
            RestClient.addToWishlist(UserDataCache.getUser(fragment.getContext()).getData().getSession(), fragment.item.getId(), new AddToWishlistSubscriber(this));
        } else {
            fragment.showLoginRequired(fragment.getString(R.string.addto_wishlist));
        }
    }
}
