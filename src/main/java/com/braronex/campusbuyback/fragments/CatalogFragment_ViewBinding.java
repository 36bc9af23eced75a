/*
 * Binds CatalogFragment's pager, fallback container and progress bar from the inflated layout
 * after the base binding runs; unbind clears them before handing on to the base and throws if
 * called twice.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.ViewPagerNoSwipe;

public class CatalogFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  private CatalogFragment target;

  public CatalogFragment_ViewBinding(CatalogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPagerNoSwipe.class);
    target.fallback_content = Utils.findRequiredViewAsType(source, R.id.fallback_content, "field 'fallback_content'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);

    // The hide/show list holds just the pager view, found by the same id as the pager field, so
    // toggling the list only toggles the pager.
    target.hide_show_views = Utils.listOf(Utils.findRequiredView(source, R.id.pager, "field 'hide_show_views'"));
  }

  @Override
  public void unbind() {
    CatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.fallback_content = null;
    target.progressbar = null;
    target.hide_show_views = null;

    super.unbind();
  }
}
