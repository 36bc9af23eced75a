/*
 * Looks up a checkout row's name, price, quantity, seller and delete views and stores them in
 * CheckoutItemHolder, so its bind can fill them. unbind releases the same five fields and then
 * calls the superclass.
 */
package com.braronex.campusbuyback.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class CheckoutItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private CheckoutItemHolder target;

  public CheckoutItemHolder_ViewBinding(CheckoutItemHolder target, View source) {
    super(target, source.getContext());
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.seller = Utils.findRequiredViewAsType(source, R.id.seller, "field 'seller'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CheckoutItemHolder target = this.target;
    // Guards against unbinding twice. The first call clears target, so any later call throws
    // IllegalStateException before it touches the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
    target.quantity = null;
    target.seller = null;
    target.delete = null;

    super.unbind();
  }
}
