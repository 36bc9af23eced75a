/*
 * Looks up the icon and title views in a menu row's layout and stores them in the holder's fields,
 * then clears those fields again on unbind. Construction must come before the holder's bind, and
 * unbind may run only once.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class AppMenuItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private AppMenuItemHolder target;

  public AppMenuItemHolder_ViewBinding(AppMenuItemHolder target, View source) {
    super(target, source.getContext());
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AppMenuItemHolder target = this.target;
    // A second unbind finds target already null and throws. The fields are nulled before the
    // superclass releases its own part.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;

    super.unbind();
  }
}
