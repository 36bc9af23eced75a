/*
 * Shows a tracked purchase as a product image on a buyer-styled background, with a status tag
 * chosen from the item's stage, and reports taps to the listener. All steps of bind run inside one
 * try block, so the first exception skips the rest of that bind and is only printed.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.UrlFixer;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;
import com.braronex.campusbuyback.utils.services.schemas.purchases.Datum;

public class PurchaseTrackerItemHolder extends SmartRecycleHolders<Datum> {

    protected RecyclerAdapterPurchasesTracker.wActions listener;
    @BindView(R.id.SmartImageView_imgProduct)
    ImageView SmartImageView_imgProduct;
    @BindView(R.id.SmartImageView_imgTag)
    SmartImageView SmartImageView_imgTag;
    @BindView(R.id.container)
    RelativeLayout container;

    public PurchaseTrackerItemHolder(View itemView, RecyclerAdapterPurchasesTracker.wActions listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final Datum purchase, final int position) {
        try {

            Glide.with(SmartImageView_imgProduct.getContext())
                    .load(UrlFixer.fixUrl(purchase.getImage()))
                    .into(SmartImageView_imgProduct);

            // Background and tag visibility are reset on every bind because a recycled row may
            // still carry the GONE state or tag image of a previous item.
            container.setBackgroundResource(R.drawable.it_content_buyer);
            SmartImageView_imgTag.setVisibility(View.VISIBLE);
            // Stages map to tags: bought or done give it_bought, buying gives it_buying, sold
            // gives it_sold, and disputing or return give it_disputed_buyer. Any other stage, e.g.
            // "pending", hides the tag, and because matching is exact and case-sensitive, "Sold"
            // hides it too.
            if (purchase.getStage().contentEquals("bought") || purchase.getStage().contentEquals("done")) {
                SmartImageView_imgTag.setImageResource(R.drawable.it_bought);
            } else if (purchase.getStage().contentEquals("buying")) {
                SmartImageView_imgTag.setImageResource(R.drawable.it_buying);
            } else if (purchase.getStage().contentEquals("sold")) {
                SmartImageView_imgTag.setImageResource(R.drawable.it_sold);
            } else if (purchase.getStage().contentEquals("disputing") || purchase.getStage().contentEquals("return")){
                SmartImageView_imgTag.setImageResource(R.drawable.it_disputed_buyer);
            }else {
                SmartImageView_imgTag.setVisibility(View.GONE);
            }

            // The click listener is set only if the stage checks above finish without throwing.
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
