/*
 * Fills WatchlistFragment's annotated view fields and strings from the inflated layout, and clears
 * the view fields again on unbind. Every lookup is required, so a missing id or a view of the
 * wrong class fails during binding with an error naming the field. hide_show_views is a one-item
 * list around the same grid_recycler_master view that grid holds, so both fields refer to one
 * view.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class WatchlistFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  private WatchlistFragment target;

  public WatchlistFragment_ViewBinding(WatchlistFragment target, View source) {
    super(target, source);

    this.target = target;

    target.section_icon = Utils.findRequiredViewAsType(source, R.id.section_icon, "field 'section_icon'", AppCompatImageView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid_recycler_master, "field 'grid'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.amout_container = Utils.findRequiredViewAsType(source, R.id.amout_container, "field 'amout_container'", LinearLayout.class);
    target.fallback = Utils.findRequiredViewAsType(source, R.id.fallback, "field 'fallback'", SmartTextView.class);
    target.hide_show_views = Utils.listOf(Utils.findRequiredView(source, R.id.grid_recycler_master, "field 'hide_show_views'"));
    Context context = source.getContext();
    // The two strings are read once from the resources of the source view's context.
    Resources res = context.getResources();
    target.try_again = res.getString(R.string.try_again);
    target.complete = res.getString(R.string.complete);
  }

  @Override
  public void unbind() {
    WatchlistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the view fields are nulled next; try_again and complete keep their values after
    // unbinding.
    this.target = null;

    target.section_icon = null;
    target.grid = null;
    target.progressbar = null;
    target.amout_container = null;
    target.fallback = null;
    target.hide_show_views = null;

    super.unbind();
  }
}
