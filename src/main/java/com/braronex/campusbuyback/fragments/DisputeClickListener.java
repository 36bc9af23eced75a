/*
 * Dispute button handler that folds the buyer options and opens the dispute screen, passing the
 * product id, the order id and whether the viewer is the seller.
 */
package com.braronex.campusbuyback.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.braronex.campusbuyback.utils.helpers.Navigator;

final class DisputeClickListener implements View.OnClickListener {
    final private CatalogDetailFragment fragment;

    DisputeClickListener(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View button) {
        if(this.fragment.buyer_opt.isExpanded()) {
            this.fragment.buyer_opt.collapse();
        }

        Bundle params = new Bundle();
        // PurchasesCallback fills both ids when it finds a matching purchase; without one they may
        // still be unset here.
        params.putString("product_id", this.fragment.itemId);
        params.putString("order_id", this.fragment.orderId);
        params.putBoolean("is_my_product", this.fragment.sellerMode);
        Navigator.openDispute((Context) this.fragment.getActivity(), params);
    }
}
