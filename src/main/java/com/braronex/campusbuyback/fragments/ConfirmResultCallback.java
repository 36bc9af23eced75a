/*
 * Handles the server reply to deleting the fragment's item search, reaching the fragment through
 * the confirm and delete listeners that created it. Progress is hidden on every outcome. Success
 * shows a completion snackbar whose dismissal restarts the main screen; a false success flag or an
 * error shows the retry message in red.
 */
package com.braronex.campusbuyback.fragments;

import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.schemas.Success;

final class ConfirmResultCallback extends ApiSubscriber {
    final ConfirmListener confirmListener;

    ConfirmResultCallback(ConfirmListener confirmListener) {
        super();
        this.confirmListener = confirmListener;
    }

    @Override
    public final void onNext(Object o) {
        Success result = (Success)o;
        super.onNext(result);
        this.confirmListener.deleteListener.fragment.hideProgress();
        // Only success attaches ConfirmDismissCallback, so the main screen restarts only after a
        // completed deletion.
        if(result.isSuccess()) {
            SnackbarHelper.showSnackbar(this.confirmListener.deleteListener.fragment.getBaseActivity().getRoot(), this.confirmListener.deleteListener.fragment.complete, this.confirmListener.deleteListener.fragment.green_color, new ConfirmDismissCallback(this)).show();
        } else {
            this.confirmListener.deleteListener.fragment.hideProgress();
            SnackbarHelper.showSnackbar(this.confirmListener.deleteListener.fragment.getBaseActivity().getRoot(), this.confirmListener.deleteListener.fragment.try_again, this.confirmListener.deleteListener.fragment.red_color).show();
        }

    }

    @Override
    public final void onError(Throwable e) {
        // Errors go through AppHelpers, which builds the snackbar from the throwable together with
        // the retry text and red color.
        super.onError(e);
        this.confirmListener.deleteListener.fragment.hideProgress();
        AppHelpers.showErrorSnackbar(e, this.confirmListener.deleteListener.fragment.getBaseActivity().getRoot(), this.confirmListener.deleteListener.fragment.try_again, this.confirmListener.deleteListener.fragment.red_color, this.confirmListener.deleteListener.fragment.getActivity());
    }
}
