/*
 * Binds the single image view of a ShowDataMatrix to its layout and clears it again on unbind,
 * with no click handling.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.view.View;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;

public class ShowDataMatrix_ViewBinding extends MasterDialog_ViewBinding {
  private ShowDataMatrix target;

  public ShowDataMatrix_ViewBinding(ShowDataMatrix target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the layout has no view with this id or the view is not a
    // SmartImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field \'image\'", SmartImageView.class);
  }

  @Override
  public void unbind() {
    ShowDataMatrix target = this.target;
    // A second unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    super.unbind();
  }
}
