/*
 * Connects YearsItemHolder's label and container views by id, on top of the base colour binding,
 * and releases them on unbind.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class YearsItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private YearsItemHolder target;

  public YearsItemHolder_ViewBinding(YearsItemHolder target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.lblYear = Utils.findRequiredViewAsType(source, R.id.lblYear, "field 'lblYear'", TextView.class);
    // The container is looked up as a plain View, so any view type with this id is accepted, but a
    // missing id still fails.
    target.containerYear = Utils.findRequiredView(source, R.id.containerYear, "field 'containerYear'");
  }

  @Override
  public void unbind() {
    YearsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblYear = null;
    target.containerYear = null;

    super.unbind();
  }
}
