package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;

/**
 * Click handler that asks the server to remove the fragment's cart product from the cart and
 * reports the result in a snackbar.
 */
final class CompleteOrderClickListener implements View.OnClickListener {
    final CatalogDetailFragment fragment;

    CompleteOrderClickListener(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View button) {
        if (this.fragment.buyer_opt.isExpanded()) {
            this.fragment.buyer_opt.collapse();
        }
        this.fragment.showProgress();
        // The session comes from the cached user. The cart product's key names the cart entry to
        // remove.
        RestClient.deleteFromCart(UserDataCache.getUser(this.fragment.getContext()).getData().getSession(), this.fragment.cartProduct.getKey(), new ApiSubscriber() {
            @Override
            public final void onNext(Object o) {
                Success result = (Success)o;
                super.onNext(result);
                // On success the cart button is rebuilt to match the removed entry. A false
                // success flag shows the same retry message as an error, without error details.
                if (result.isSuccess()) {
                    CompleteOrderClickListener.this.fragment.setupCartButton();
                    SnackbarHelper.showSnackbar(CompleteOrderClickListener.this.fragment.getBaseActivity().getRoot(), CompleteOrderClickListener.this.fragment.complete, CompleteOrderClickListener.this.fragment.green_color).show();
                } else {
                    SnackbarHelper.showSnackbar(CompleteOrderClickListener.this.fragment.getBaseActivity().getRoot(), CompleteOrderClickListener.this.fragment.try_again, CompleteOrderClickListener.this.fragment.red_color).show();
                }

                // Progress is hidden on both branches, after the snackbar is shown.
                CompleteOrderClickListener.this.fragment.hideProgress();
            }

            @Override
            public final void onError(Throwable e) {
                // On error, progress is hidden before the error snackbar, so the spinner never
                // outlives the message.
                super.onError(e);
                CompleteOrderClickListener.this.fragment.hideProgress();
                AppHelpers.showErrorSnackbar(e, CompleteOrderClickListener.this.fragment.getBaseActivity().getRoot(), CompleteOrderClickListener.this.fragment.try_again, CompleteOrderClickListener.this.fragment.red_color, CompleteOrderClickListener.this.fragment.getActivity());
            }
        });
    }
}
