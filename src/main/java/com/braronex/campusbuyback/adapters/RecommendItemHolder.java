/*
 * Shows a recommended product as its thumbnail, loaded with Glide from the address returned by
 * UrlFixer.fixUrl, and reports taps to the listener with the row position.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.UrlFixer;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;
import com.braronex.campusbuyback.utils.services.schemas.recommend.Product;

public class RecommendItemHolder extends SmartRecycleHolders<Product> {

    protected RecyclerAdapterRecommend.wActions listener;
    @BindView(R.id.SmartImageView_imgProduct)
    ImageView SmartImageView_imgProduct;
    @BindView(R.id.SmartImageView_imgTag)
    SmartImageView SmartImageView_imgTag;


    public RecommendItemHolder(View itemView, RecyclerAdapterRecommend.wActions listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final Product product, final int position) {
        try {

            Glide.with(SmartImageView_imgProduct.getContext())
                .load(UrlFixer.fixUrl(product.getThumb()))
                .into(SmartImageView_imgProduct);

            // The handler is set inside the try block, so it is registered only when the thumbnail
            // load does not throw. The position it reports is the one given at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.open(position);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
