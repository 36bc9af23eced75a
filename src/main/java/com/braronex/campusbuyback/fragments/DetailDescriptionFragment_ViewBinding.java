/*
 * Assigns DetailDescriptionFragment's title and content views from the root view by id, failing
 * with the field name if either is missing or has another type. unbind nulls both before the
 * superclass unbinds its own fields.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class DetailDescriptionFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  private DetailDescriptionFragment target;

  public DetailDescriptionFragment_ViewBinding(DetailDescriptionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", SmartTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailDescriptionFragment target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;

    super.unbind();
  }
}
