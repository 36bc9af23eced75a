/*
 * Binds one wishlist product to a catalog list row: the name, price and thumbnail are filled in,
 * the condition icon is hidden and the delete icon shown. A tap on the delete icon reports the
 * bound position to the RecyclerAdapterWlist listener as remove, and a tap on the whole row
 * reports it as open.
 */
package com.braronex.campusbuyback.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.UrlFixer;
import com.braronex.campusbuyback.utils.services.schemas.wishlist.Product;

public class WItemHolder extends SmartRecycleHolders<Product> {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.condition)
    AppCompatImageView condition;
    @BindView(R.id.delete)
    AppCompatImageView delete;
    protected RecyclerAdapterWlist.wActions listener;

    public WItemHolder(View itemView, RecyclerAdapterWlist.wActions listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final Product item, final int pos) {
        name.setText(item.getName());
        price.setText(item.getPrice());
        // Glide is wrapped on its own, so an image failure still lets the visibility and click
        // setup below run.
        try {
            Glide.with(image.getContext()).load(UrlFixer.fixUrl(item.getThumb())).into(image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set explicitly on every bind, so the row never relies on the layout's defaults or on
        // state left from a recycled row.
        condition.setVisibility(View.GONE);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.remove(pos);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.open(pos);
            }
        });
    }
}
