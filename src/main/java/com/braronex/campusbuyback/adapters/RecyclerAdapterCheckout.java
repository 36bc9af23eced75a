/*
 * Reuses the cart adapter's list handling, count and binding for checkout rows and swaps only the
 * row view: each row is a CheckoutItemHolder over inc_checkout_list_item.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.cart.Product;

import java.util.List;

public class RecyclerAdapterCheckout extends RecyclerAdapterCard {
    public RecyclerAdapterCheckout(Activity activity, List<Product> list,
                                   RecyclerAdapterCard.wActions listener) {
        super(activity, list, listener);
    }

    @Override
    public SmartRecycleHolders<Product> onCreateViewHolder(final ViewGroup parent,
                                                          final int viewType) {
        // The inherited protected listener is passed on, so checkout rows get the same open and
        // remove callbacks as the cart adapter's rows.
        SmartRecycleHolders<Product> pvh=new CheckoutItemHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.inc_checkout_list_item,
                                parent,
                                false),listener
        );
        return pvh;

    }
}
