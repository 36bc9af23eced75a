/*
 * Receives the seller's own products and shows them in a horizontal tracker list. A successful,
 * non-empty reply is stored on the fragment and appended to trackerItems, and a new layout
 * manager, item animator and RecyclerAdapterSellingTracker are attached, with item clicks going to
 * TrackerItemListener. Any other reply hides the tracker, and the loading bar is hidden at the end
 * of onNext.
 */
package com.braronex.campusbuyback.fragments;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.braronex.campusbuyback.adapters.RecyclerAdapterSellingTracker;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.schemas.own.Datum;
import com.braronex.campusbuyback.utils.services.schemas.own.MyProducts;

final class MyProductsSubscriber extends ApiSubscriber <MyProducts> {

    final DarkMainFragment fragment;

    MyProductsSubscriber(DarkMainFragment fragmento) {
        fragment = fragmento;
    }

    @Override
    public final void onNext(MyProducts response) {
        super.onNext(response);
        if( response.isSuccess() && response.getData() != null ){
            fragment.products = response.getData();

            if(fragment.products.size()>0){
                fragment.RelativeLayout_tracker.setVisibility(View.VISIBLE);

                // Initialize Create Tracker Layout Manager
                fragment.trackerLayoutManager  = new LinearLayoutManager(fragment.getActivity(), 0, false);

                for (Datum product: fragment.products) {
                }
                fragment.trackerItems.addAll(fragment.products);

                if(fragment.trackerItems.size() <= 0 ){
                    fragment.RelativeLayout_tracker.setVisibility(View.INVISIBLE);
                }

                // TrackerItemListener receives this subscriber so it can reach the fragment and
                // the adapter through it.
                fragment.sellingTrackerAdapter =  new RecyclerAdapterSellingTracker(fragment.getActivity(), fragment.trackerItems, new TrackerItemListener(this) );
                fragment.RecyclerView_tracker.setLayoutManager(fragment.trackerLayoutManager);
                fragment.RecyclerView_tracker.setItemAnimator(new DefaultItemAnimator());
                fragment.RecyclerView_tracker.setAdapter(fragment.sellingTrackerAdapter);


            }else{
                // INVISIBLE rather than GONE, so the tracker area keeps its layout space.
                fragment.RelativeLayout_tracker.setVisibility(View.INVISIBLE);
            }
        }else{
            fragment.RelativeLayout_tracker.setVisibility(View.INVISIBLE);
        }
        fragment.ProgressBar_loading.setVisibility(View.GONE);
    }

}
