package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.utils.helpers.Navigator;

/**
 * Action on the snackbar shown after a wishlist add succeeds. It opens the wishlist screen from
 * the fragment's activity.
 */
final class CatalogDetailFragment$15$1$1 implements android.view.View.OnClickListener {

    final CatalogDetailFragment$15$1 subscriber;

    CatalogDetailFragment$15$1$1(CatalogDetailFragment$15$1 subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onClick(View view) {
        Navigator.openWishlist(subscriber.listener.fragment.getActivity());
    }
}
