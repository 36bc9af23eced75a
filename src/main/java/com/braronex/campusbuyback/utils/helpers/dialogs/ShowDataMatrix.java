/*
 * Dialog that shows an image fetched from the given address. Each time resetState runs, Glide
 * loads the image into the bound view, and the dialog opens if it is closed.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;

public class ShowDataMatrix extends MasterDialog {

    @BindView(R.id.image)
    SmartImageView image;

    /**
     * Holds the address passed to the constructor as code; Glide loads it as given.
     */
    String url;

    public ShowDataMatrix(Activity activity, String code) {
        super(activity);
        this.url = code;
    }

    @Override
    public final void resetState() {
        Glide.with(image.getContext())
                .load(url)
                .into(image);
        if(!this.isShowing()) this.show();
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_datamatrix;
    }
}
