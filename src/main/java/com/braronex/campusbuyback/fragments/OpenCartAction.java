/*
 * Snackbar action for the add-to-cart success message; a click calls Navigator.openCard with the
 * activity reached through subscriber, listener and fragment.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.utils.helpers.Navigator;

final class OpenCartAction implements android.view.View.OnClickListener {

    final AddToCartSubscriber subscriber;

    OpenCartAction(AddToCartSubscriber subcriber) {
        this.subscriber = subcriber;
    }

    @Override
    public final void onClick(View view) {
        Navigator.openCard(subscriber.listener.fragment.getActivity());
    }
}
