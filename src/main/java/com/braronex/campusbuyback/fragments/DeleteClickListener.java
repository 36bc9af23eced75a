/*
 * Delete button handler: it folds the expanded buyer options, then opens an are-you-sure dialog
 * whose confirmation, through ConfirmListener, starts the server deletion of the fragment's item
 * search.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.utils.helpers.dialogs.AreYouSure;

final class DeleteClickListener implements View.OnClickListener {
    final CatalogDetailFragment fragment;

    DeleteClickListener(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View button) {
        if(this.fragment.buyer_opt.isExpanded()) {
            this.fragment.buyer_opt.collapse();
        }

        new AreYouSure(this.fragment.getBaseActivity(), new ConfirmListener(this));
    }
}
