/*
 * Timer listener that, on each tick, fetches the user's purchases and watches for the fragment's
 * item to reach the "done" stage. When it does, it opens a new catalog detail screen for the same
 * category and item and finishes the current activity. A reply with no match or no finished stage
 * leaves the screen as is. A failed fetch also leaves it as is, but shows an error toast.
 */
package com.braronex.campusbuyback.fragments;

import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.RepeatingTimer;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.purchases.Datum;
import com.braronex.campusbuyback.utils.services.schemas.purchases.Purchases;

import java.util.Iterator;

final class RefreshPurchaseListener implements RepeatingTimer.Listener {
    final CatalogDetailFragment fragment;

    RefreshPurchaseListener(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTick() {
        // A null session is sent as an empty string; the cached user is read twice, once for the
        // check and once for the value.
        RestClient.fetchPurchases(UserDataCache.getUser(this.fragment.getContext()).getData().getSession() == null?"":UserDataCache.getUser(this.fragment.getContext()).getData().getSession(), new ApiSubscriber() {
            @Override
            public final void onNext(Object o) {
                Purchases result = (Purchases)o;
                super.onNext(result);
                if(result.isSuccess() && result.getData() != null) {
                    Datum model = null;
                    Iterator iterator = result.getData().iterator();

                    while(iterator.hasNext()) {
                        Datum candidate = (Datum)iterator.next();
                        if(candidate.getProductId().equals(RefreshPurchaseListener.this.fragment.item.getId())) {
                            model = candidate;
                            break;
                        }
                    }

                    // The first purchase with the item's product id decides, and later entries for
                    // the same product are not looked at.
                    if(model != null && model.getStage().equals("done")) {
                        Navigator.openCatalogDetail(RefreshPurchaseListener.this.fragment.getBaseActivity(), RefreshPurchaseListener.this.fragment.category, RefreshPurchaseListener.this.fragment.item);
                        RefreshPurchaseListener.this.fragment.getBaseActivity().finish();
                    }
                }

            }

            // Each failed tick shows its own error toast.
            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                AppHelpers.showErrorToast(e, RefreshPurchaseListener.this.fragment.error_general, RefreshPurchaseListener.this.fragment.getActivity());
            }
        });
    }
}
