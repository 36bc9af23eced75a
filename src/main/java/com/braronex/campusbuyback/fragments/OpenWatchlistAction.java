/*
 * Snackbar action for the watchlist-add success message; a click calls Navigator.openWatchlist
 * with the activity reached through subscriber, listener and fragment.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.utils.helpers.Navigator;

final class OpenWatchlistAction implements android.view.View.OnClickListener {

    final AddToWatchlistSubscriber subscriber;

    OpenWatchlistAction(AddToWatchlistSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onClick(View view) {
        Navigator.openWatchlist(subscriber.listener.fragment.getActivity());
    }
}
