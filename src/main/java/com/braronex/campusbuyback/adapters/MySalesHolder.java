/*
 * Fills one row of the user's sales history from a Row_ entry: the model as the name, the price,
 * and an image loaded through Glide from the URL that UrlFixer returns. It uses the same set of
 * views as the own-products row but hides the condition, delete and edit icons on every bind. That
 * leaves a row tap, which reports open(position), as the only action.
 */
package com.braronex.campusbuyback.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.UrlFixer;
import com.braronex.campusbuyback.utils.services.schemas.sellhistory.Row_;

public class MySalesHolder extends SmartRecycleHolders<Row_> {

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

    protected RecyclerAdapterMySales.wActions listener;

    public MySalesHolder(View itemView, RecyclerAdapterMySales.wActions listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final Row_ item, final int position) {
        name.setText(item.getModel());
        price.setText(item.getPrice());

        try {
            Glide.with(image.getContext()).load(UrlFixer.fixUrl(item.getImage())).into(image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These icons are set GONE on every bind and get no click listeners, so a sales row offers
        // no edit or delete.
        condition.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.open(position);
            }
        });
    }
}
