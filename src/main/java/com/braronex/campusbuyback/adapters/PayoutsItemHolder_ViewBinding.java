/*
 * Finds the amount and date labels of a PayoutsItemHolder row by id and assigns them to the
 * holder. On unbind it clears them before the superclass binding is unbound.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class PayoutsItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private PayoutsItemHolder target;

  public PayoutsItemHolder_ViewBinding(PayoutsItemHolder target, View source) {
    super(target, source.getContext());
    this.target = target;

    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lblAmount, "field 'lblAmount'", SmartTextView.class);
    target.lblDate = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'lblDate'", SmartTextView.class);
  }

  @Override
  public void unbind() {
    PayoutsItemHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblAmount = null;
    target.lblDate = null;

    super.unbind();
  }
}
