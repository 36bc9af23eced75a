/*
 * Fills one catalog listing from a search Datum: the name, a bold formatted price, an image from
 * the item's original image URL via Glide, and a condition badge chosen by AppHelpers. A tap does
 * not go through an adapter listener. It opens the detail screen directly through Navigator,
 * passing the category the holder was built with.
 */
package com.braronex.campusbuyback.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.UrlFixer;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2;
import com.braronex.campusbuyback.utils.services.schemas.search.Datum;

public class CatalogItemHolder extends SmartRecycleHolders<Datum> {

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.image)
    AppCompatImageView image;

    @BindView(R.id.condition)
    AppCompatImageView condition;

    /**
     * Set once in the constructor and passed unchanged to the detail navigation of every item this
     * holder binds.
     */
    protected Categories2.Category2 category;

    public CatalogItemHolder(View itemView, Categories2.Category2 category) {
        super(itemView);
        this.category = category;
    }

    @Override
    public void bind(final Datum item, final int position) {

        name.setText(item.getName());

        price.setText(item.getPriceFormated());
        price.setTypeface(null, Typeface.BOLD);

        try {
            Glide.with(image.getContext()).load(UrlFixer.fixUrl(item.getOriginalImage())).into(image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If picking the condition image fails, the error is printed and the badge keeps whatever
        // image it already had.
        try {
            condition.setImageResource(AppHelpers.getConditionImage(item));
        } catch (Exception e) {
            e.printStackTrace();
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openCatalogDetail(itemView.getContext(), category, item);
            }
        });
    }
}
