/*
 * Assigns the required clear_content view from the layout to LoginActivity and clears it on
 * unbind, throwing if unbind has already run.
 */
package com.braronex.campusbuyback.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends MasterBaseActivity_ViewBinding {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.clear_content = Utils.findRequiredViewAsType(source, R.id.clear_content, "field 'clear_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Fails fast on a second unbind instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear_content = null;

    super.unbind();
  }
}
