/*
 * Binds the required clear_content view into CatalogDetailActivity on construction and nulls it
 * again on unbind, which fails if called a second time.
 */
package com.braronex.campusbuyback.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity_ViewBinding;

public class CatalogDetailActivity_ViewBinding extends MasterBaseActivity_ViewBinding {
  private CatalogDetailActivity target;

  public CatalogDetailActivity_ViewBinding(CatalogDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the bound layout lacks clear_content or that view is not a RelativeLayout.
    target.clear_content = Utils.findRequiredViewAsType(source, R.id.clear_content, "field 'clear_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CatalogDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear_content = null;

    super.unbind();
  }
}
