/*
 * Connects SellingTrackerItemHolder's product and tag views by id, on top of the base colour
 * binding, and clears them again on unbind.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;

public class SellingTrackerItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private SellingTrackerItemHolder target;

  public SellingTrackerItemHolder_ViewBinding(SellingTrackerItemHolder target, View source) {
    super(target, source.getContext());

    this.target = target;

    // The product view only has to be an ImageView, while the tag must be a SmartImageView. A view
    // of another type, or a missing id, fails the lookup.
    target.SmartImageView_imgProduct = Utils.findRequiredViewAsType(source, R.id.SmartImageView_imgProduct, "field 'SmartImageView_imgProduct'", ImageView.class);
    target.SmartImageView_imgTag = Utils.findRequiredViewAsType(source, R.id.SmartImageView_imgTag, "field 'SmartImageView_imgTag'", SmartImageView.class);
  }

  @Override
  public void unbind() {
    SellingTrackerItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, a second unbind throws IllegalStateException.
    this.target = null;

    target.SmartImageView_imgProduct = null;
    target.SmartImageView_imgTag = null;

    super.unbind();
  }
}
