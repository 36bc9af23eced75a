/*
 * Finds the name, price, image, condition, delete and edit views of an own-product row and stores
 * them in MyProductsHolder's matching fields. unbind nulls the same six fields and then calls the
 * superclass. A missing id or a view of another type makes construction fail, so the layout must
 * supply all six.
 */
package com.braronex.campusbuyback.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class MyProductsHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private MyProductsHolder target;

  public MyProductsHolder_ViewBinding(MyProductsHolder target, View source) {
    super(target, source.getContext());
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", AppCompatImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", AppCompatImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MyProductsHolder target = this.target;
    // Guards against a repeated unbind. target is cleared before the fields, so the check trips on
    // the second call.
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
