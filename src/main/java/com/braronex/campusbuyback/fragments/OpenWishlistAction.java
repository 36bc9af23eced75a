/*
 * Snackbar action for the wishlist-add success message; a click calls Navigator.openWishlist with
 * the activity reached through subscriber, listener and fragment.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.utils.helpers.Navigator;

final class OpenWishlistAction implements android.view.View.OnClickListener {

    final AddToWishlistSubscriber subscriber;

    OpenWishlistAction(AddToWishlistSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onClick(View view) {
        Navigator.openWishlist(subscriber.listener.fragment.getActivity());
    }
}
