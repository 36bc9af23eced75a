/*
 * Binds the four text fields and the product image of a PurchaseItemHolder from the row view, then
 * clears them on unbind before the superclass is unbound.
 */
package com.braronex.campusbuyback.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class PurchaseItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private PurchaseItemHolder target;

  public PurchaseItemHolder_ViewBinding(PurchaseItemHolder target, View source) {
    super(target, source.getContext());
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The image field is looked up under the prod_image id rather than an id named after the
    // field, so the layout must define prod_image as an AppCompatImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.prod_image, "field 'image'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseItemHolder target = this.target;
    // Once cleared, target stays null, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.date = null;
    target.order = null;
    target.price = null;
    target.image = null;

    super.unbind();
  }
}
