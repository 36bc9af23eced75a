/*
 * Fills one row of the user's own products: the model as the name, the price, a Glide-loaded
 * image, and edit and delete icons that are shown only while the product's stage is "fresh".
 * Delete, edit and row taps report the bound position to the listener's remove, edit and open.
 */
package com.braronex.campusbuyback.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.UrlFixer;
import com.braronex.campusbuyback.utils.services.schemas.own.Datum;

public class MyProductsHolder extends SmartRecycleHolders<Datum> {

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

    @BindView(R.id.edit)
    AppCompatImageView edit;

    protected RecyclerAdapterMyProducts.wActions listener;

    public MyProductsHolder(View itemView, RecyclerAdapterMyProducts.wActions listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final Datum item, final int position) {
        // getModel, not a name getter, supplies the title text.
        name.setText(item.getModel());
        price.setText(item.getPrice());

        // A failed image load is printed, and the rest of the row is still filled.
        try {
            Glide.with(image.getContext()).load(UrlFixer.fixUrl(item.getImage())).into(image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The condition badge is always hidden in this list.
        condition.setVisibility(View.GONE);

        // only products still in the "fresh" stage can be edited or deleted
        if(item.getStage().contentEquals("fresh")){
            delete.setVisibility(View.VISIBLE);
            edit.setVisibility(View.VISIBLE);
        }else{
            delete.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
        }

        // The listeners are attached whatever the stage, but a GONE icon receives no taps, so
        // remove and edit fire only for fresh products.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.remove(position);
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.edit(position);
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
