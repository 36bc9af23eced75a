/*
 * Looks up the product image, status tag and container of a PurchaseTrackerItemHolder by id and
 * stores them, then clears all three on unbind before delegating to the superclass.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;

public class PurchaseTrackerItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private PurchaseTrackerItemHolder target;

  public PurchaseTrackerItemHolder_ViewBinding(PurchaseTrackerItemHolder target, View source) {
    super(target, source.getContext());
    this.target = target;

    // The product view only needs to be an ImageView, while the tag must be a SmartImageView, so a
    // wrong type in the layout fails here at bind time.
    target.SmartImageView_imgProduct = Utils.findRequiredViewAsType(source, R.id.SmartImageView_imgProduct, "field 'SmartImageView_imgProduct'", ImageView.class);
    target.SmartImageView_imgTag = Utils.findRequiredViewAsType(source, R.id.SmartImageView_imgTag, "field 'SmartImageView_imgTag'", SmartImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseTrackerItemHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SmartImageView_imgProduct = null;
    target.SmartImageView_imgTag = null;
    target.container = null;

    super.unbind();
  }
}
