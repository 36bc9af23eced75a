/*
 * Handles the single-product lookup started by tapping a tracker item, reaching the fragment
 * through TrackerItemListener and its MyProductsSubscriber. A successful reply with data opens the
 * catalog detail screen. Any other reply, or an error, shows the try-again snackbar.
 */
package com.braronex.campusbuyback.fragments;

import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.schemas.search.SearchSingle;

final class SearchSingleSubscriber extends ApiSubscriber <SearchSingle> {

    final TrackerItemListener parent;

    SearchSingleSubscriber(TrackerItemListener mParent) {
        parent = mParent;
    }

    @Override
    public final void onNext(SearchSingle response) {
        super.onNext(response);
        // Progress is hidden before branching, so both outcomes clear the indicator shown by
        // TrackerItemListener.
        parent.subscriber.fragment.hideProgress();
        if( response.isSuccess() && response.getData() != null && response.getData() != null){
            Navigator.openCatalogDetail(parent.subscriber.fragment.getBaseActivity(), null, response.getData());
        }else{
            SnackbarHelper.showSnackbar(parent.subscriber.fragment.getBaseActivity().getRoot(), parent.subscriber.fragment.try_again, parent.subscriber.fragment.red_color).show();
        }
    }

    @Override
    public final void onCompleted() {
        super.onCompleted();
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        parent.subscriber.fragment.hideProgress();
        SnackbarHelper.showSnackbar(parent.subscriber.fragment.getBaseActivity().getRoot(), parent.subscriber.fragment.try_again, parent.subscriber.fragment.red_color).show();
    }

}
