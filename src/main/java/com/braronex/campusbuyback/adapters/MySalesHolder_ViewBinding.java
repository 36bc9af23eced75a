/*
 * Looks up the six row views of a MySalesHolder by resource id and stores them in the holder's
 * fields, then clears them again on unbind. The constructor first passes the holder and the source
 * view's context to the SmartRecycleHolders_ViewBinding superclass. unbind clears this class's
 * fields before it delegates to the superclass.
 */
package com.braronex.campusbuyback.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class MySalesHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private MySalesHolder target;

  public MySalesHolder_ViewBinding(MySalesHolder target, View source) {
    super(target, source.getContext());
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row or the view is not of the
    // stated class, so the layout must contain all six views.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", AppCompatImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", AppCompatImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MySalesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
    target.image = null;
    target.condition = null;
    target.delete = null;
    target.edit = null;

    super.unbind();
  }
}
