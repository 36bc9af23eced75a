/*
 * Checks the Stripe account reply, the last server step before key entry in the transaction flow.
 * When the success flag is true and an account object is present, it creates an
 * InsertTransactionKey dialog on the fragment, attaches KeyDialogDismissListener and calls
 * resetState. Otherwise, or on an error, it hides progress, shows a need-information toast and
 * opens the bank info screen; the error path also shows the general error toast.
 */
package com.braronex.campusbuyback.fragments;

import android.widget.Toast;

import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.dialogs.InsertTransactionKey;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get.AccountStripe;

final class StripeAccountSubscriber extends ApiSubscriber {

    final InsertTransactionClickListener listener;

    StripeAccountSubscriber(InsertTransactionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable t) {
        super.onError(t);
        listener.fragment.hideProgress();
        Toast.makeText(listener.fragment.getBaseActivity(), listener.fragment.need_information, Toast.LENGTH_SHORT).show();
        Navigator.openBankInfo(listener.fragment.getBaseActivity());
        AppHelpers.showErrorToast(t, listener.fragment.error_general, listener.fragment.getActivity());
    }

    @Override
    public final void onNext(Object obj) {
        AccountStripe account = (AccountStripe) obj;
        super.onNext(account);
        listener.fragment.hideProgress();
        // Both conditions are required, so a success reply with a null account is handled like a
        // failure.
        if (account.isSuccess() && account.getAccount() != null) {
            // The dialog is stored on the fragment because KeyDialogDismissListener later reads
            // its keyInserted flag through fragment.insertKey.
            listener.fragment.insertKey = new InsertTransactionKey(
                    listener.fragment.getBaseActivity());
            listener.fragment.insertKey
                    .setOnDismissListener(new KeyDialogDismissListener(
                            this));
            listener.fragment.insertKey.resetState();
        } else {
            listener.fragment.hideProgress();
            Toast.makeText(listener.fragment.getBaseActivity(), listener.fragment.need_information, Toast.LENGTH_SHORT).show();
            Navigator.openBankInfo(listener.fragment.getBaseActivity());
        }
    }
}
