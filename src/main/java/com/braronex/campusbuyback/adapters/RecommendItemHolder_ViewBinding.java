/*
 * Binds the product image and tag views of a RecommendItemHolder from the row by id, requiring the
 * tag to be a SmartImageView, and clears both on unbind.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;

public class RecommendItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private RecommendItemHolder target;

  public RecommendItemHolder_ViewBinding(RecommendItemHolder target, View source) {
    super(target, source.getContext());
    this.target = target;

    target.SmartImageView_imgProduct = Utils.findRequiredViewAsType(source, R.id.SmartImageView_imgProduct, "field 'SmartImageView_imgProduct'", ImageView.class);
    target.SmartImageView_imgTag = Utils.findRequiredViewAsType(source, R.id.SmartImageView_imgTag, "field 'SmartImageView_imgTag'", SmartImageView.class);
  }

  @Override
  public void unbind() {
    RecommendItemHolder target = this.target;
    // A binding can be unbound only once, because the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SmartImageView_imgProduct = null;
    target.SmartImageView_imgTag = null;

    super.unbind();
  }
}
