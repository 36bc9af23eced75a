/*
 * Assigns the required clear_container view from the layout to DarkMainActivity and clears it
 * again on unbind, after checking that unbind has not already run.
 */
package com.braronex.campusbuyback.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity_ViewBinding;

public class DarkMainActivity_ViewBinding extends MasterBaseActivity_ViewBinding {
  private DarkMainActivity target;

  public DarkMainActivity_ViewBinding(DarkMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.clear_container = Utils.findRequiredViewAsType(source, R.id.clear_container, "field 'clear_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DarkMainActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear_container = null;

    super.unbind();
  }
}
