/*
 * Runs when the transaction key dialog created by StripeAccountSubscriber is dismissed. It acts
 * only if the dialog's keyInserted flag is set: it then builds a transaction-completed message,
 * attaches MessageDismissListener and calls resetState on the message.
 */
package com.braronex.campusbuyback.fragments;

import android.content.DialogInterface;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.dialogs.Message;

import java.util.Objects;

final class KeyDialogDismissListener implements DialogInterface.OnDismissListener {

    final StripeAccountSubscriber subscriber;

    KeyDialogDismissListener(StripeAccountSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (subscriber.listener.fragment.insertKey.keyInserted) {
            // If the fragment has no activity, requireNonNull throws before getString is reached.
            Message message = new Message(subscriber.listener.fragment.getActivity(), Objects.requireNonNull(subscriber.listener.fragment.getActivity()).getString(R.string.transaction_completed));
            message.setOnDismissListener(new MessageDismissListener(this));
            message.resetState();
        }
    }
}
