/*
 * Click handler on the catalog detail fragment that folds the expanded buyer options panel and
 * opens a product auto-fill dialog for the fragment's item, keeping the dialog in the fragment's
 * active-dialog field.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.utils.helpers.dialogs.AutoFillProductDialog;

final class AutoFillClickListener implements View.OnClickListener {
    final private CatalogDetailFragment fragment;

    AutoFillClickListener(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View button) {
        if(this.fragment.buyer_opt.isExpanded()) {
            this.fragment.buyer_opt.collapse();
        }
        this.fragment.activeDialog = new AutoFillProductDialog(this.fragment.getBaseActivity(), this.fragment.item);
    }
}
