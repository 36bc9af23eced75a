/*
 * Checks the user's purchases for the fragment's item and sets up the detail screen to match. A
 * matching purchase is kept on the fragment along with its product and order ids. An unfinished
 * purchase shows purchase actions and the sold state, while a finished one marks the sale state as
 * locked. With no match, a failed reply or an error, the watchlist, wishlist and cart buttons are
 * set up instead.
 */
package com.braronex.campusbuyback.fragments;

import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.schemas.purchases.Datum;
import com.braronex.campusbuyback.utils.services.schemas.purchases.Purchases;

import java.util.Iterator;

final class PurchasesCallback extends ApiSubscriber {
    final CatalogDetailFragment fragment;

    PurchasesCallback(CatalogDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        boolean isLocked = false;
        Purchases result = (Purchases) o;
        super.onNext(result);
        Iterator iterator;
        if (result.isSuccess() && result.getData() != null) {
            iterator = result.getData().iterator();

            while (iterator.hasNext()) {
                Datum d = (Datum) iterator.next();
                if (!d.getProductId().equals(this.fragment.item.getId())) {
                    continue;
                }
                this.fragment.purchaseDatum = d;
                this.fragment.itemId = this.fragment.purchaseDatum.getProductId();
                this.fragment.orderId = this.fragment.purchaseDatum.getOrderId();
                break;
            }

            // The check reads the fragment field, so a purchase stored by an earlier reply also
            // takes this branch.
            if (this.fragment.purchaseDatum != null) {
                // Any stage other than "done" counts as in progress; a "done" stage sets isLocked,
                // so setSaleState(false, true) runs.
                if (!this.fragment.purchaseDatum.getStage().equals("done")) {
                    this.fragment.showPurchaseActions();
                    this.fragment.showSoldState();
                    this.fragment.hideListButton();
                } else {
                    isLocked = true;
                }

                this.fragment.setSaleState(false, isLocked);
            } else {
                this.fragment.setupWatchlistButton();
                this.fragment.setupWishlistButton();
                this.fragment.setupCartButton();
                this.fragment.setSaleState(false, false);
            }
        } else {
            this.fragment.setupWatchlistButton();
            this.fragment.setupWishlistButton();
            this.fragment.setupCartButton();
            this.fragment.setSaleState(false, false);
        }

        this.fragment.hideProgress();
    }

    /**
     * Errors fall back to the same not-purchased setup as an empty reply, with no message shown.
     */
    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        this.fragment.setupWatchlistButton();
        this.fragment.setupWishlistButton();
        this.fragment.setupCartButton();
        this.fragment.hideProgress();
        this.fragment.setSaleState(false, false);
    }
}
