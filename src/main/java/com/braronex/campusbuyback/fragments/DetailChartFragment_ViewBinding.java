/*
 * Looks up DetailChartFragment's five view fields by id in the given root view and assigns them,
 * failing with the field name when a view is missing or has the wrong type. unbind clears them
 * again, and the superclass handles the fields it declares.
 */
package com.braronex.campusbuyback.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class DetailChartFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  private DetailChartFragment target;

  public DetailChartFragment_ViewBinding(DetailChartFragment target, View source) {
    super(target, source);

    this.target = target;

    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.seller_rating_values = Utils.findRequiredViewAsType(source, R.id.seller_rating_values, "field 'seller_rating_values'", LinearLayout.class);
    target.def = Utils.findRequiredViewAsType(source, R.id.def, "field 'def'", SmartTextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DetailChartFragment target = this.target;
    // Unbinding is allowed only once: the target reference is cleared first, so a second call
    // throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loader = null;
    target.seller_rating_values = null;
    target.def = null;
    target.list = null;
    target.loading = null;

    // The superclass is unbound last, after this class's fields are cleared.
    super.unbind();
  }
}
