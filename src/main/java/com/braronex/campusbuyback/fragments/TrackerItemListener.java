/*
 * Opens a tapped tracker item: it shows progress, takes the product id at that position from the
 * fragment's adapter, and looks the product up through SearchSingleSubscriber.
 */
package com.braronex.campusbuyback.fragments;

import com.braronex.campusbuyback.adapters.RecyclerAdapterSellingTracker;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;

final class TrackerItemListener implements RecyclerAdapterSellingTracker.wActions {

    final MyProductsSubscriber subscriber;

    TrackerItemListener(MyProductsSubscriber mSubscriber) {
        subscriber = mSubscriber;
    }

    @Override
    public void open(int position) {
        subscriber.fragment.showProgress();
        // The adapter is read at tap time, so the position maps to the adapter set by the latest
        // products reply.
        RestClient.fetchSearchSingle(subscriber.fragment.sellingTrackerAdapter.getItem(position).getProductId(), new SearchSingleSubscriber(this) );
    }
}
