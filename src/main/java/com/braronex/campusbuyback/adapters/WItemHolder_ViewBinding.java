/*
 * Connects WItemHolder's five views by id, after the base class has filled the colour fields, and
 * clears them on unbind.
 */
package com.braronex.campusbuyback.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class WItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private WItemHolder target;

  public WItemHolder_ViewBinding(WItemHolder target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup fails if the id is missing or the view's type differs. image, condition and
    // delete must all be AppCompatImageView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", AppCompatImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    WItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields makes any repeat call throw.
    this.target = null;

    target.name = null;
    target.price = null;
    target.image = null;
    target.condition = null;
    target.delete = null;

    // The base unbind runs last and has nothing of its own to clear.
    super.unbind();
  }
}
