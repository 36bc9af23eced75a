/*
 * Fills one cart row from a Product. It sets the name, total and quantity text, shows a stock
 * warning only when the product is out of stock, shows the seller's first name, and loads a
 * thumbnail through Glide after passing the URL through UrlFixer. The delete icon reports
 * remove(position) and a tap on the row reports open(position) to the adapter's listener.
 */
package com.braronex.campusbuyback.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.UrlFixer;
import com.braronex.campusbuyback.utils.services.schemas.cart.Product;

public class CardItemHolder extends SmartRecycleHolders<Product> {

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.quantity)
    TextView quantity;

    @BindView(R.id.seller)
    TextView seller;

    @BindView(R.id.error)
    TextView error;

    @BindView(R.id.prod_image)
    AppCompatImageView image;

    @BindView(R.id.delete)
    AppCompatImageView delete;

    protected RecyclerAdapterCard.wActions listener;

    public CardItemHolder(View itemView, RecyclerAdapterCard.wActions listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final Product item, final int position) {
        name.setText(item.getName());
        price.setText(item.getTotal());
        quantity.setText(item.getQuantity());

        // Both visibilities are set explicitly, so a recycled row does not keep the warning from
        // an earlier out-of-stock product.
        if (!item.isStock()) {
            error.setVisibility(View.VISIBLE);
        } else {
            error.setVisibility(View.GONE);
        }

        // If reading or setting the seller name throws, the row shows "..." instead.
        try{
            seller.setText(item.getFirstname());
        }catch (Exception e) {
            e.printStackTrace();
            seller.setText("...");
        }

        try {
            Glide.with(image.getContext()).load(UrlFixer.fixUrl(item.getThumb())).into(image);
            // The crop scale type is applied only if the load call returns without throwing.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (Exception e) {
            e.printStackTrace();
        }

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
