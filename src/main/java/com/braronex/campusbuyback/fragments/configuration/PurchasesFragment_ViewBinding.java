/*
 * Binds PurchasesFragment's view fields and its try-again string to the inflated layout, and
 * clears them on unbind. The constructor looks up each view by id through ButterKnife's Utils,
 * which fails when an id is missing or the view has the wrong type. It also reads the string from
 * the source view's resources. unbind nulls the subclass fields first and then lets the base
 * binding clear its own; a second unbind throws.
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

public class PurchasesFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  private PurchasesFragment target;

  public PurchasesFragment_ViewBinding(PurchasesFragment target, View source) {
    super(target, source);

    this.target = target;

    // The descriptive string names the field in the exception raised when the lookup fails.
    target.section_icon = Utils.findRequiredViewAsType(source, R.id.section_icon, "field 'section_icon'", AppCompatImageView.class);
    target.amout_container = Utils.findRequiredViewAsType(source, R.id.amout_container, "field 'amout_container'", LinearLayout.class);
    target.fallback = Utils.findRequiredViewAsType(source, R.id.fallback, "field 'fallback'", SmartTextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid_recycler_master, "field 'grid'", RecyclerView.class);
    // The same grid view as target.grid, wrapped in a one-element list for group visibility
    // changes.
    target.hide_show_views = Utils.listOf(
        Utils.findRequiredView(source, R.id.grid_recycler_master, "field 'hide_show_views'"));
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once at bind time from the source view's context.
    target.try_again = res.getString(R.string.try_again);
  }

  @Override
  public void unbind() {
    PurchasesFragment target = this.target;
    // Guards against double unbinding, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.section_icon = null;
    target.amout_container = null;
    target.fallback = null;
    target.progressbar = null;
    target.grid = null;
    target.hide_show_views = null;

    // The base binding is cleared last, after this class's fields.
    super.unbind();
  }
}
