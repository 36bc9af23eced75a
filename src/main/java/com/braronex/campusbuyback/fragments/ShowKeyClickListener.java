/*
 * Button handler that folds the buyer options and shows the transaction key dialog for the current
 * purchase.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.utils.helpers.dialogs.ShowTransactionKey;

final class ShowKeyClickListener implements View.OnClickListener {
    final CatalogDetailFragment fragment;

    ShowKeyClickListener(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View button) {
        if(this.fragment.buyer_opt.isExpanded()) {
            this.fragment.buyer_opt.collapse();
        }

        // The dialog is built only on the first click, so purchaseDatum must be set by then. Later
        // clicks reuse it, keeping its first RctCode and order id, and only call resetState.
        if(this.fragment.showKey == null) {
            this.fragment.showKey = new ShowTransactionKey(this.fragment.getBaseActivity(), this.fragment.purchaseDatum.getRctCode(), this.fragment.purchaseDatum.getOrderId());
        }

        this.fragment.showKey.resetState();
    }
}
