/*
 * Assigns the name, price, image and condition views of a catalog row to CatalogItemHolder's
 * fields. Construction fails if any required id is missing or refers to a view of another type.
 * unbind clears the four fields once and then runs the superclass unbind.
 */
package com.braronex.campusbuyback.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class CatalogItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private CatalogItemHolder target;

  public CatalogItemHolder_ViewBinding(CatalogItemHolder target, View source) {
    super(target, source.getContext());
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CatalogItemHolder target = this.target;
    // Throws on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
    target.image = null;
    target.condition = null;

    super.unbind();
  }
}
