/*
 * Applies the watchlist-add reply to the CatalogDetailFragment reached through the listener. A
 * true success flag rebinds the watchlist control, shows a green snackbar with an action that
 * opens the watchlist, and subscribes to topics for the item's category. A false flag gives a red
 * retry snackbar, and an error goes to the shared error snackbar. Progress is hidden in every
 * case.
 */
package com.braronex.campusbuyback.fragments;

import android.support.design.widget.Snackbar;

import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.schemas.Success;

/**
 * Handles the reply to the watchlist add request started by AddToWatchlistClickListener.
 */
final class AddToWatchlistSubscriber extends ApiSubscriber {

    final AddToWatchlistClickListener listener;

    AddToWatchlistSubscriber(AddToWatchlistClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        listener.fragment.hideProgress();
        AppHelpers.showErrorSnackbar(e, listener.fragment.getBaseActivity().getRoot(), listener.fragment.try_again, listener.fragment.red_color, listener.fragment.getActivity());
    }

    @Override
    public final void onNext(Object obj) {
        Success success = (Success) obj;
        super.onNext(success);
        if (success.isSuccess()) {
            // This is the counterpart of bindWatchlistAdd, which RemoveFromWatchlistClickListener
            // calls after a successful removal.
            listener.fragment.bindWatchlistRemove();
            Snackbar snackbar = SnackbarHelper.showSnackbar(listener.fragment.getBaseActivity().getRoot(), listener.fragment.complete, listener.fragment.green_color);
            snackbar.setAction(listener.fragment.goto_watchlist, new OpenWatchlistAction(this));
            snackbar.show();
            // Topic subscription happens only after the server confirms the add;
            // RemoveFromWatchlistClickListener reverses it with unsubscribeFromTopics on the same
            // category.
            AppHelpers.subscribeToTopics(listener.fragment.item.getCategory());
        } else {
            SnackbarHelper.showSnackbar(listener.fragment.getBaseActivity().getRoot(), listener.fragment.try_again, listener.fragment.red_color).show();
        }

        listener.fragment.hideProgress();
    }
}
