package com.braronex.campusbuyback.fragments;

import android.content.DialogInterface;

/**
 * Dismiss listener for the completion message. Closing that message does nothing further.
 */
final class CatalogDetailFragment$2$2$1$1 implements DialogInterface.OnDismissListener {

    final CatalogDetailFragment$2$2$1 dismissListener;

    CatalogDetailFragment$2$2$1$1(CatalogDetailFragment$2$2$1 dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
