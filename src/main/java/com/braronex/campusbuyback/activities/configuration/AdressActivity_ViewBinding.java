/*
 * ButterKnife binding that looks up the clear_content view by id in the source view and stores it
 * in the activity's field, after the parent binding has bound the inherited fields; unbind
 * reverses this.
 */
package com.braronex.campusbuyback.activities.configuration;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity_ViewBinding;

public class AdressActivity_ViewBinding extends MasterBaseActivity_ViewBinding {
  private AdressActivity target;

  public AdressActivity_ViewBinding(AdressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.clear_content = Utils.findRequiredViewAsType(source, R.id.clear_content, "field 'clear_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdressActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear_content = null;

    super.unbind();
  }
}
