/*
 * Click handler that removes the fragment's item from the user's watchlist and handles the reply
 * in an anonymous ApiSubscriber. It collapses the buyer options panel if it is open, shows
 * progress and sends the item id with the cached session. A true success flag rebinds the control
 * for adding, shows a green snackbar and unsubscribes from the item's category topics. A false
 * flag shows a red retry snackbar, and an error goes to the shared error snackbar. Progress is
 * hidden on every path.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;

final class RemoveFromWatchlistClickListener implements
        android.view.View.OnClickListener {

    final CatalogDetailFragment fragment;

    RemoveFromWatchlistClickListener(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.buyer_opt.isExpanded()) {
            fragment.buyer_opt.collapse();
        }
        fragment.showProgress();
        RestClient.deleteFromWatchlist(UserDataCache.getUser(fragment.getContext())
                .getData().getSession(), fragment.item.getId(), new ApiSubscriber() {
            @Override
            public final void onNext(Object obj) {
                // The cast expects the delete call to emit a Success; any other type throws
                // ClassCastException before super.onNext runs.
                Success success = (Success) obj;
                super.onNext(success);
                if (success.isSuccess()) {
                    fragment.bindWatchlistAdd();
                    SnackbarHelper.showSnackbar(fragment.getBaseActivity().getRoot(), fragment.complete, fragment.green_color).show();
                    // This reverses the subscribeToTopics call that AddToWatchlistSubscriber makes
                    // after a successful add.
                    AppHelpers.unsubscribeFromTopics(fragment.item.getCategory());
                } else {
                    SnackbarHelper.showSnackbar(fragment.getBaseActivity().getRoot(), fragment.try_again, fragment.red_color).show();
                }
                fragment.hideProgress();
            }

            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                fragment.hideProgress();
                AppHelpers.showErrorSnackbar(e, fragment.getBaseActivity().getRoot(), fragment.try_again, fragment.red_color, fragment.getActivity());
            }
        });
    }
}
