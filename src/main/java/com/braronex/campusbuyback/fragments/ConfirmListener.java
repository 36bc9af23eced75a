/*
 * Confirmation handler for the delete dialog: on confirm it shows progress and asks the server to
 * delete the search for the fragment's item, using the cached user's session. The reply goes to
 * ConfirmResultCallback, which hides the progress again.
 */
package com.braronex.campusbuyback.fragments;

import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.dialogs.AreYouSure;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;

final class ConfirmListener implements AreYouSure.AreYouSureListener {
    final DeleteClickListener deleteListener;

    ConfirmListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public final void onConfirm() {
        this.deleteListener.fragment.showProgress();
        RestClient.deleteSearch(UserDataCache.getUser(this.deleteListener.fragment.getContext()).getData().getSession(), this.deleteListener.fragment.item.getId(), new ConfirmResultCallback(this));
    }
}
