/*
 * Decides from the sell history whether the fragment's item is listed for sale. A row with the
 * item's product id sets the on-sale state. Otherwise, and on an empty reply or an error,
 * refreshSaleStatus resets the action buttons and shows either the sold state or the list button.
 * Progress is hidden in every case.
 */
package com.braronex.campusbuyback.fragments;

import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.schemas.sellhistory.Row_;
import com.braronex.campusbuyback.utils.services.schemas.sellhistory.SellHistory;

import java.util.Iterator;

final class SellHistoryCallback extends ApiSubscriber {
    final CatalogDetailFragment fragment;
    SellHistoryCallback(CatalogDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        boolean onSale = false;
        SellHistory result = (SellHistory)o;
        super.onNext(result);
        if(result.getRows() != null && result.getRows().size() > 0) {
            Iterator iterator = result.getRows().iterator();

            while(iterator.hasNext()) {
                Row_ id = (Row_)iterator.next();
                // The loop does not stop at a match, so the whole list is scanned.
                if(id.getProductId().equals(this.fragment.item.getId())) {
                    onSale = true;
                }
            }

            if(!onSale) {
                this.refreshSaleStatus();
            }

            this.fragment.setSaleState(onSale, false);
        } else {
            this.refreshSaleStatus();
            this.fragment.setSaleState(false, false);
        }

        this.fragment.hideProgress();
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        this.refreshSaleStatus();
        this.fragment.hideProgress();
        this.fragment.setSaleState(false, false);
    }

    private void refreshSaleStatus() {
        DebugLog.log(this.fragment.tag, "onsale");
        this.fragment.resetActionButtons();
        // The item counts as sold when the own item exists and its stage is anything but "fresh";
        // with no own item, or a fresh one, the list button is shown.
        if(this.fragment.ownItem != null && !this.fragment.ownItem.getStage().contentEquals("fresh")) {
            this.fragment.showSoldState();
            this.fragment.hideListButton();
        } else {
            this.fragment.showListButton();
            this.fragment.hideSoldState();
        }

    }
}
