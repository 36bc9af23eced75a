/*
 * Dismiss listener that KeyDialogDismissListener sets on the transaction-completed message; it
 * keeps a reference back to that listener and, through it, to the fragment chain.
 */
package com.braronex.campusbuyback.fragments;

import android.content.DialogInterface;

final class MessageDismissListener implements DialogInterface.OnDismissListener {

    final KeyDialogDismissListener dismissListener;

    MessageDismissListener(KeyDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
