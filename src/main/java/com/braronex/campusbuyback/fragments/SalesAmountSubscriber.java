/*
 * Fills the sales area from the server reply. The large figure is amount plus pending, rounded by
 * AppHelpers, with the currency shown in upper case. A pending line appears only when pending is
 * non-zero. Errors show a toast.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.schemas.account.sales_amount.Data;

final class SalesAmountSubscriber extends ApiSubscriber <Data> {

    final DarkMainFragment fragment;

    SalesAmountSubscriber(DarkMainFragment fragmento) {
        fragment = fragmento;
    }

    @Override
    public final void onNext(Data response) {
        super.onNext(response);
        if( response.isSuccess() ) {
            // The raw amount is shown first and replaced by the total only if both strings parse;
            // otherwise the raw amount stays. For example, amount "10.5" and pending "2.25" give
            // 12.75.
            fragment.seller_money.setText(response.getAmount());

            try{
                Double total_amount = Double.parseDouble(response.getAmount()) + Double.parseDouble(response.getPending());
                fragment.seller_money.setText(String.valueOf(AppHelpers.roundTwoDecimals(total_amount)));
            }catch (Exception ignore) {}

            fragment.seller_coin.setText(response.getCurrency().toUpperCase());

            // A pending value that parses to zero, such as "0" or "0.00", hides the line. Pending
            // "2.25" with currency "usd" fills the pending_ format with "2.25 USD".
            if(Double.parseDouble(response.getPending()) == 0){
                fragment.seller_pending.setVisibility(View.GONE);
            }else{
                fragment.seller_pending.setVisibility(View.VISIBLE);
                fragment.seller_pending.setText(String.format(fragment.getString(R.string.pending_), response.getPending() + " " + response.getCurrency().toUpperCase() ));
            }

        }

    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        AppHelpers.showErrorToast(e, fragment.error, fragment.getActivity());
    }

}
