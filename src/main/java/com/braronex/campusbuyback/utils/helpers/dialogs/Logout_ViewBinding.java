/*
 * On top of the base background view, finds Logout's submit and cancel views and sends their
 * clicks to okLogout and cancelLogout. unbind nulls the target's fields, detaches both listeners,
 * then calls the base unbind. After that the binding cannot be used again.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.view.View;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class Logout_ViewBinding extends MasterDialog_ViewBinding {
  private Logout target;

  private View viewSubmit;

  private View viewCancel;

  public Logout_ViewBinding(final Logout target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'okLogout'");
    target.submit = view;
    viewSubmit = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.okLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancelLogout'");
    target.cancel = view;
    viewCancel = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelLogout();
      }
    });
  }

  @Override
  public void unbind() {
    Logout target = this.target;
    // Guards against a second unbind, which would otherwise reach views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.cancel = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    super.unbind();
  }
}
