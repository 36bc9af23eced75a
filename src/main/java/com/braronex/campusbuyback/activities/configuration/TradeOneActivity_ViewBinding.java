/*
 * Binds TradeOneActivity's clear_content field to the RelativeLayout in the source view after the
 * base class binds its own views, and unbind releases it in reverse order.
 */
package com.braronex.campusbuyback.activities.configuration;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity_ViewBinding;

public class TradeOneActivity_ViewBinding extends MasterBaseActivity_ViewBinding {
  private TradeOneActivity target;

  public TradeOneActivity_ViewBinding(TradeOneActivity target, View source) {
    super(target, source);

    this.target = target;

    // This throws if the source has no view with this id, or if that view is not a RelativeLayout.
    target.clear_content = Utils.findRequiredViewAsType(source, R.id.clear_content, "field 'clear_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TradeOneActivity target = this.target;
    // Because target is nulled next, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear_content = null;

    super.unbind();
  }
}
