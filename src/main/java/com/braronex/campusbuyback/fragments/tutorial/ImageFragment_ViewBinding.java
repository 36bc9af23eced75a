/*
 * Binds the ImageFragment's image field to the view with id image, on top of the bindings its base
 * class makes. unbind clears that field before the base class unbinds.
 */
package com.braronex.campusbuyback.fragments.tutorial;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;

public class ImageFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
    private ImageFragment target;

    public ImageFragment_ViewBinding(ImageFragment target, View source) {
        super(target, source);
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    public void unbind() {
        ImageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first makes any second unbind call throw.
            this.target = null;
            target.image = null;
            super.unbind();
        }
    }
}
