/*
 * Binds a ShowTransactionKey to its layout. The submit view and the two text views go into the
 * dialog's fields, and the submit and show-image views get debounced listeners that call ok and
 * showDataMatrix. unbind clears the fields and listeners, then calls the base unbind.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class ShowTransactionKey_ViewBinding extends MasterDialog_ViewBinding {
  private ShowTransactionKey target;

  private View viewSubmit;

  private View viewShowDataMatrix;

  public ShowTransactionKey_ViewBinding(ShowTransactionKey target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field \'submit\' and method \'ok\'");
    target.submit = view;
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ok();
      }
    });
    // Both text views must exist and be SmartTextView, or binding throws.
    target.codeView = Utils.findRequiredViewAsType(source, R.id.code, "field \'codeView\'", SmartTextView.class);
    target.orderView = Utils.findRequiredViewAsType(source, R.id.order, "field \'orderView\'", SmartTextView.class);
    // The image button has no field on the dialog, so its view is kept only here, for unbind to
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.showDataMatrix, "method \'showDataMatrix\'");
    viewShowDataMatrix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showDataMatrix();
      }
    });
  }

  @Override
  public void unbind() {
    ShowTransactionKey target = this.target;
    // Guards against unbinding twice; target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.codeView = null;
    target.orderView = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewShowDataMatrix.setOnClickListener(null);
    viewShowDataMatrix = null;

    super.unbind();
  }
}
