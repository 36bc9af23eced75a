/*
 * On top of the base binding's background click, connects OrderConfirmation's submit view to ok.
 * unbind nulls the submit field, removes its listener, then clears the base binding.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.view.View;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class OrderConfirmation_ViewBinding extends MasterDialog_ViewBinding {
  private OrderConfirmation target;

  private View viewSubmit;

  public OrderConfirmation_ViewBinding(final OrderConfirmation target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The submit id must exist in the layout, or this throws.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'ok'");
    target.submit = view;
    viewSubmit = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
