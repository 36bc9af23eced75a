/*
 * Fills a purchase row from a purchases Datum with its model name, order date, order id and price,
 * and loads its product image with Glide. Taps are passed to the listener with the bound position.
 */
package com.braronex.campusbuyback.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.UrlFixer;
import com.braronex.campusbuyback.utils.services.schemas.purchases.Datum;

public class PurchaseItemHolder extends SmartRecycleHolders<Datum> {

    protected RecyclerAdapterPurchases.wActions listener;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.prod_image)
    AppCompatImageView image;

    public PurchaseItemHolder(View itemView, RecyclerAdapterPurchases.wActions listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final Datum purchase, final int position) {
        // These four setText calls sit outside the try block, so an exception from them reaches
        // the caller instead of being printed.
        name.setText(purchase.getModel());
        date.setText(purchase.getOrderDate());
        order.setText(purchase.getOrderId());
        price.setText(purchase.getPrice());

        try {
            // Only the image load is guarded. The image address goes through UrlFixer.fixUrl
            // before Glide loads it into the row, and a failure is printed while the row keeps its
            // text.
            Glide.with(image.getContext())
                    .load(UrlFixer.fixUrl(purchase.getImage()))
                    .into(image);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The handler is registered on every bind and replaces the one left from the row's
        // previous item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.open(position);
            }
        });
    }

}
