/*
 * Wires InsertTransactionKey's layout for ButterKnife. First, MasterDialog_ViewBinding binds the
 * background click and the shared resources. This binding then looks up the two EditTexts and the
 * submit view, routes clicks on submit and scanDataMatrix to their methods, and loads the colors
 * and the error string. unbind clears these fields and listeners, then lets the base binding clear
 * its own.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class InsertTransactionKey_ViewBinding extends MasterDialog_ViewBinding {
  private InsertTransactionKey target;

  private View viewSubmit;

  private View viewScanDataMatrix;

  public InsertTransactionKey_ViewBinding(final InsertTransactionKey target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, so the
    // layout must contain both fields.
    target.transaction = Utils.findRequiredViewAsType(source, R.id.transaction, "field 'transaction'", EditText.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = view;
    viewSubmit = view;
    // ButterKnife's debouncing listener ignores repeat clicks that land before the next
    // main-thread pass, so a fast double tap calls submit once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.scanDataMatrix, "method 'scanDataMatrix'");
    viewScanDataMatrix = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.scanDataMatrix();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // These fill InsertTransactionKey's own green_color and red_color. The super constructor has
    // already filled MasterDialog's fields of the same names.
    target.green_color = android.support.v4.content.ContextCompat.getColor(context, R.color.green);
    target.red_color = android.support.v4.content.ContextCompat.getColor(context, R.color.redpiechart);
    target.error_msn = res.getString(R.string.error);
  }

  @Override
  public void unbind() {
    InsertTransactionKey target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transaction = null;
    target.order = null;
    target.submit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewScanDataMatrix.setOnClickListener(null);
    viewScanDataMatrix = null;

    super.unbind();
  }
}
