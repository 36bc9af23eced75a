/*
 * Snackbar callback for the delete flow: once the success snackbar is dismissed, for any reason,
 * it restarts the main screen through the activity reached via the result, confirm and delete
 * listener chain.
 */
package com.braronex.campusbuyback.fragments;

import android.support.design.widget.Snackbar;

import com.braronex.campusbuyback.utils.helpers.Navigator;

final class ConfirmDismissCallback extends Snackbar.Callback {
    final ConfirmResultCallback resultCallback;

    ConfirmDismissCallback(ConfirmResultCallback resultCallback) {
        super();
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onDismissed(Snackbar snackbar, int event) {
        Navigator.restartMain(this.resultCallback.confirmListener.deleteListener.fragment.getBaseActivity());
    }
}
