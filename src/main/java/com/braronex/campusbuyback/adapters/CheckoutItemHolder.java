/*
 * Fills one checkout row from a cart Product with its name, total, quantity and seller. The delete
 * icon is wired to remove(position) and the row to open(position) on the card adapter's listener.
 * It shows the same fields as the cart row, without the image and stock warning.
 */
package com.braronex.campusbuyback.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.cart.Product;

public class CheckoutItemHolder extends SmartRecycleHolders<Product> {

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.quantity)
    TextView quantity;

    @BindView(R.id.seller)
    TextView seller;

    @BindView(R.id.delete)
    AppCompatImageView delete;

    protected RecyclerAdapterCard.wActions listener;

    public CheckoutItemHolder(View itemView, RecyclerAdapterCard.wActions listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final Product item, final int position) {
        name.setText(item.getName());
        price.setText(item.getTotal());
        quantity.setText(item.getQuantity());

        // If reading the seller name fails, the row falls back to "...".
        try{
            seller.setText(item.getFirstname());
        }catch (Exception e) {
            e.printStackTrace();
            seller.setText("...");
        }

        // Visibility is forced on each bind, so the delete icon is always shown on checkout rows.
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.remove(position);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.open(position);
            }
        });
    }
}
