/*
 * Binds a SortOption to its layout. The submit and cancel views get debounced listeners that call
 * submit and cancelSort, and the radio group and switch are stored on the dialog. unbind clears
 * the dialog's four fields, removes both listeners and then calls the base unbind.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartSwitch;

public class SortOption_ViewBinding extends MasterDialog_ViewBinding {
  private SortOption target;

  private View viewSubmit;

  private View viewCancel;

  public SortOption_ViewBinding(SortOption target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field \'submit\' and method \'submit\'");
    target.submit = view;
    viewSubmit = view;
    // Debouncing drops quick repeated clicks, so one press does not report a sort twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field \'cancel\' and method \'cancelSort\'");
    target.cancel = view;
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelSort();
      }
    });
    // The group and switch are bound after the buttons; all four must exist with the right types,
    // or binding throws.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field \'radioGroup\'", RadioGroup.class);
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field \'switcher\'", SmartSwitch.class);
  }

  @Override
  public void unbind() {
    SortOption target = this.target;
    // A second unbind throws here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.cancel = null;
    target.radioGroup = null;
    target.switcher = null;

    // Without this, the buttons would keep the dialog reachable through the anonymous listeners
    // after unbind.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    super.unbind();
  }
}
