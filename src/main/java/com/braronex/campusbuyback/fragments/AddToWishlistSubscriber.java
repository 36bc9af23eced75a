/*
 * Applies the wishlist-add reply to the CatalogDetailFragment reached through the listener. A true
 * success flag shows the favourite flag, rebinds the wishlist control and shows a green snackbar
 * whose action opens the wishlist. A false flag shows a red retry snackbar, and an error goes to
 * the shared error snackbar helper. Progress is hidden on every path.
 */
package com.braronex.campusbuyback.fragments;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.schemas.Success;

/**
 * Handles the reply to the wishlist add request started by AddToWishlistClickListener.
 */
final class AddToWishlistSubscriber extends ApiSubscriber {

    final AddToWishlistClickListener listener;

    AddToWishlistSubscriber(AddToWishlistClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable t) {
        super.onError(t);
        listener.fragment.hideProgress();
        AppHelpers.showErrorSnackbar(t, listener.fragment.getBaseActivity().getRoot(), listener.fragment.try_again, listener.fragment.red_color, listener.fragment.getActivity());
    }

    @Override
    public final void onNext(Object obj) {
        Success success = (Success) obj;
        super.onNext(success);
        if (success.isSuccess()) {
            // RemoveFromWishlistClickListener hides the same flag with GONE after a successful
            // removal, so the flag follows the server's state.
            listener.fragment.favFlag.setVisibility(View.VISIBLE);
            // This is the counterpart of bindWishlistAdd, which the removal listener calls.
            listener.fragment.bindWishlistRemove();
            Snackbar snackbar = SnackbarHelper.showSnackbar(listener.fragment.getBaseActivity().getRoot(), listener.fragment.complete, listener.fragment.green_color);
            // OpenWishlistAction holds this subscriber to reach the fragment's activity when
            // tapped.
            snackbar.setAction(listener.fragment.goto_wishlist, new OpenWishlistAction(this));
            snackbar.show();
        } else {
            SnackbarHelper.showSnackbar(listener.fragment.getBaseActivity().getRoot(), listener.fragment.try_again, listener.fragment.red_color).show();
        }
        listener.fragment.hideProgress();
    }
}
