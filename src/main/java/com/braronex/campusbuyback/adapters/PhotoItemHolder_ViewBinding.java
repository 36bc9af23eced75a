/*
 * Assigns the photo image and name label of a PhotoItemHolder from the row view by id, failing if
 * either is missing or of another class, and clears both on unbind.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class PhotoItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private PhotoItemHolder target;

  public PhotoItemHolder_ViewBinding(PhotoItemHolder target, View source) {
    // The superclass binding receives the row's context, not the row view itself.
    super(target, source.getContext());
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", SmartImageView.class);
    target.txtNamePhoto = Utils.findRequiredViewAsType(source, R.id.txtNamePhoto, "field 'txtNamePhoto'", SmartTextView.class);
  }

  @Override
  public void unbind() {
    PhotoItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.txtNamePhoto = null;

    super.unbind();
  }
}
