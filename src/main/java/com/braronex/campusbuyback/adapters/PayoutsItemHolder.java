/*
 * Holds one payout row and fills its date and amount labels from a Payouts item. The
 * three-argument constructor keeps the activity and listener, while the one-argument constructor
 * sets only the row view.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Payouts;

public class PayoutsItemHolder extends SmartRecycleHolders<Payouts> {

    View itemView;
    Activity activity;

    private RecyclerAdapterPayouts.wActions listener;

    @BindView(R.id.lblDate)
    SmartTextView lblDate;
    @BindView(R.id.lblAmount)
    SmartTextView lblAmount;

    public PayoutsItemHolder(View itemView, Activity activity, RecyclerAdapterPayouts.wActions listener) {
        super(itemView);
        this.itemView = itemView;
        this.activity = activity;
        this.listener = listener;
    }

    public PayoutsItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final Payouts payouts, final int position) {
        try {

            lblDate.setText(payouts.getDate());
            // Amount and currency are joined with a single space, e.g. amount 12.50 and currency
            // USD give "12.50 USD".
            lblAmount.setText(payouts.getAmount()+" "+payouts.getCurrency());

        } catch (Exception e) {
            // Any exception while filling the labels is only printed, so the row keeps whatever
            // the labels showed before.
            e.printStackTrace();
        }
    }

}
