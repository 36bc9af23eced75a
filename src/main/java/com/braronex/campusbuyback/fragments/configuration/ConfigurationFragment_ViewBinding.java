/*
 * Connects a ConfigurationFragment to its layout. The constructor finds the pager, tabs and both
 * icons by id and makes the call-center icon call call_center() on click. unbind clears these
 * fields and the listener before the base binding is released.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.ViewPagerNoSwipe;

public class ConfigurationFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  private ConfigurationFragment target;

  private View viewCallCenter;

  public ConfigurationFragment_ViewBinding(final ConfigurationFragment target, View source) {
    super(target,source);

    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPagerNoSwipe.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // The call-center view is found untyped and then cast, because the same view is kept both for
    // the field and for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.call_center, "field 'call_center'");
    target.call_center = Utils.castView(view, R.id.call_center, "field 'call_center'", AppCompatImageView.class);
    viewCallCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call_center();
      }
    });
    target.principal_configuration = Utils.findRequiredViewAsType(source, R.id.principal_configuration, "field 'principal_configuration'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ConfigurationFragment target = this.target;
    // Unbinding twice throws, since the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.pager = null;
    target.tabs = null;
    target.call_center = null;
    target.principal_configuration = null;

    viewCallCenter.setOnClickListener(null);
    viewCallCenter = null;

    super.unbind();
  }
}
