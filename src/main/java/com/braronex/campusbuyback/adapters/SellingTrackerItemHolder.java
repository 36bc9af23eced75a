/*
 * Binds one listing to a row: the product image is loaded through Glide, and a stage tag image is
 * chosen from the item's stage string. Tapping the row hands the bound position to the listener
 * from RecyclerAdapterSellingTracker. All binding runs inside one try block, so an exception
 * prints its stack trace and leaves the row partly bound.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.UrlFixer;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;
import com.braronex.campusbuyback.utils.services.schemas.own.Datum;

public class SellingTrackerItemHolder extends SmartRecycleHolders<Datum> {

    @BindView(R.id.SmartImageView_imgProduct)
    ImageView SmartImageView_imgProduct;
    @BindView(R.id.SmartImageView_imgTag)
    SmartImageView SmartImageView_imgTag;
    protected RecyclerAdapterSellingTracker.wActions listener;

    public SellingTrackerItemHolder(View itemView, RecyclerAdapterSellingTracker.wActions listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final Datum item, final int position) {
        // The click handler is set last, so an exception earlier in bind skips setting it.
        try {
            Glide.with(SmartImageView_imgProduct.getContext()).load(UrlFixer.fixUrl(item.getImage())).into(SmartImageView_imgProduct);
            DebugLog.debug("adapter", "stage=" + item.getStage());

            // A recycled row may have had the tag hidden, so it is made visible before the stage
            // is checked. Only the hiding branches undo this.
            SmartImageView_imgTag.setVisibility(View.VISIBLE);

            // "sold" and "done" share the sold drawable, and "disputing" and "return" share the
            // disputed one. Any other stage, including a null one, hides the tag.
            if (item.getStage() == null) {

                SmartImageView_imgTag.setVisibility(View.GONE);

            } else if (item.getStage().contentEquals("sold")) {

                SmartImageView_imgTag.setImageResource(R.drawable.it_sold);

            } else if (item.getStage().contentEquals("selling")) {

                SmartImageView_imgTag.setImageResource(R.drawable.it_sale);

            } else if (item.getStage().contentEquals("bought")) {
                SmartImageView_imgTag.setImageResource(R.drawable.boughtomage);
            }
            else if(item.getStage().contentEquals("disputing") || item.getStage().contentEquals("return") ) {

                SmartImageView_imgTag.setImageResource(R.drawable.it_disputed_seller);

            }
            else if(item.getStage().contentEquals("done") ) {

                SmartImageView_imgTag.setImageResource(R.drawable.it_sold);
            } else {
                SmartImageView_imgTag.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, not one looked up at tap time.
                    listener.open(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
