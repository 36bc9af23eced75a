/*
 * Attaches a ShowReport to its layout. The submit and cancel views are looked up, stored on the
 * dialog and given debounced click listeners that call okReport and cancelLogout. unbind reverses
 * these steps before handing over to the base binding.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class ShowReport_ViewBinding extends MasterDialog_ViewBinding {
  private ShowReport target;

  private View viewSubmit;

  private View viewCancel;

  public ShowReport_ViewBinding(ShowReport target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message string is used only in the exception thrown when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.submit, "field \'submit\' and method \'okReport\'");
    target.submit = view;
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.okReport();
      }
    });
    // The cancel view calls cancelLogout, the method that closes the dialog without opening the
    // report.
    view = Utils.findRequiredView(source, R.id.cancel, "field \'cancel\' and method \'cancelLogout\'");
    target.cancel = view;
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelLogout();
      }
    });
  }

  @Override
  public void unbind() {
    ShowReport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.cancel = null;

    // Dropping the listeners means the views no longer reach the dialog through the anonymous
    // click classes.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    super.unbind();
  }
}
