/*
 * Finds the seven views of a cart row by id (name, price, quantity, seller, error, product image
 * and delete) and stores each in the matching CardItemHolder field. unbind nulls all seven before
 * the superclass releases its own state. The image field is looked up through the prod_image id,
 * not an id called image.
 */
package com.braronex.campusbuyback.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class CardItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private CardItemHolder target;

  public CardItemHolder_ViewBinding(CardItemHolder target, View source) {
    super(target, source.getContext());
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.seller = Utils.findRequiredViewAsType(source, R.id.seller, "field 'seller'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.prod_image, "field 'image'", AppCompatImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CardItemHolder target = this.target;
    // The first unbind clears target, so a repeated call throws instead of touching a holder whose
    // fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
    target.quantity = null;
    target.seller = null;
    target.error = null;
    target.image = null;
    target.delete = null;

    super.unbind();
  }
}
