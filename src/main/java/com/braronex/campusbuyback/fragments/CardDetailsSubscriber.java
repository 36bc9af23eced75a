/*
 * Checks the card-details reply in the buyer's transaction flow started by
 * InsertTransactionClickListener. On success it continues to the Stripe account lookup through the
 * listener. A false flag or an error hides progress, shows a short need-information toast and
 * opens the bank card screen; the error path also shows the general error toast.
 */
package com.braronex.campusbuyback.fragments;

import android.widget.Toast;

import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.schemas.stripe.get.GetCardDetails;

final class CardDetailsSubscriber extends ApiSubscriber {

    final InsertTransactionClickListener listener;

    CardDetailsSubscriber(InsertTransactionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable t) {
        super.onError(t);
        listener.fragment.hideProgress();
        Toast.makeText(listener.fragment.getBaseActivity(), listener.fragment.need_information, Toast.LENGTH_SHORT).show();
        Navigator.openBankCard(listener.fragment.getBaseActivity());
        AppHelpers.showErrorToast(t, listener.fragment.error_general, listener.fragment.getActivity());
    }

    @Override
    public final void onNext(Object obj) {
        GetCardDetails getcards = (GetCardDetails) obj;
        super.onNext(getcards);
        // Progress is hidden even on success, so it stays hidden while the request sent by
        // loadStripeAccount runs.
        listener.fragment.hideProgress();
        if (getcards.isSuccess()) {
            // StripeAccountSubscriber takes over from here.
            listener.loadStripeAccount();
        } else {
            listener.fragment.hideProgress();
            Toast.makeText(listener.fragment.getBaseActivity(), listener.fragment.need_information, Toast.LENGTH_SHORT).show();
            Navigator.openBankCard(listener.fragment.getBaseActivity());
        }
    }
}
