/*
 * Applies the add-to-cart reply to the CatalogDetailFragment, which it reaches through the
 * listener field. A true success flag refreshes the cart button and shows a green snackbar whose
 * action opens the cart. A false flag shows a red retry snackbar, and a transport error goes to
 * the shared error snackbar helper. Progress is hidden on every path.
 */
package com.braronex.campusbuyback.fragments;

import android.support.design.widget.Snackbar;

import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.schemas.Success;

/**
 * Handles the reply to the cart add request started by AddToCartClickListener.
 */
final class AddToCartSubscriber extends ApiSubscriber {

    /**
     * This is the only route back to the fragment's views, colors and strings.
     */
    final AddToCartClickListener listener;

    AddToCartSubscriber(AddToCartClickListener listener) {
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
        // The cast expects the cart call to emit a Success; any other type throws
        // ClassCastException before super.onNext runs.
        Success success = (Success) obj;
        super.onNext(success);
        if (success.isSuccess()) {
            listener.fragment.setupCartButton();
            Snackbar snackbar = SnackbarHelper.showSnackbar(listener.fragment.getBaseActivity().getRoot(), listener.fragment.complete, listener.fragment.green_color);
            // OpenCartAction keeps this subscriber so that its click can reach the fragment's
            // activity.
            snackbar.setAction(listener.fragment.goto_cart, new OpenCartAction(this));
            snackbar.show();
        } else {
            SnackbarHelper.showSnackbar(listener.fragment.getBaseActivity().getRoot(), listener.fragment.try_again, listener.fragment.red_color).show();
        }
        listener.fragment.hideProgress();
    }
}
