/*
 * Shows one photo slot with its name and either the item's bitmap or an add-image placeholder when
 * it has none. Taps on the row are reported to the listener with the row's position.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.schemas.dispute.Photo;

public class PhotoItemHolder extends SmartRecycleHolders<Photo> {

    protected RecyclerAdapterPhoto.wActions listener;

    @BindView(R.id.imgPhoto)
    SmartImageView imgPhoto;
    @BindView(R.id.txtNamePhoto)
    SmartTextView txtNamePhoto;



    public PhotoItemHolder(View itemView, RecyclerAdapterPhoto.wActions listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(Photo photo, final int position) {
        try {

            txtNamePhoto.setText(photo.getName());
            // A recycled row may still show a previous bitmap, so the placeholder is set
            // explicitly when the item has no image.
            if(photo.getImage() != null){
                imgPhoto.setImageBitmap(photo.getImage());
            }else{
                imgPhoto.setImageResource(R.drawable.ic_add_image);
            }

            // The click handler keeps the position passed at bind time, and listener.open receives
            // that value rather than a position looked up at click time.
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
