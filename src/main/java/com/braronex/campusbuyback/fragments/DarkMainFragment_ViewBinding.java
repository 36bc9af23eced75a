/*
 * Binds DarkMainFragment's annotated fields to views of the inflated layout, routes logo clicks to
 * showTutorial, and loads the try_again string; unbind undoes all of it. The superclass binding
 * runs first in the constructor and last in unbind, so base fields are bound before these and
 * released after them. Each required lookup fails at bind time if its id is missing from the
 * layout or has a different type, so layout edits must keep these ids.
 */
package com.braronex.campusbuyback.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class DarkMainFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private DarkMainFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View logoView;

  @UiThread
  public DarkMainFragment_ViewBinding(final DarkMainFragment target, View source) {
    super(target, source);

    this.target = target;

    // The AsType variant also casts the found view to the field's declared type.
    target.principal_time = Utils.findRequiredViewAsType(source, R.id.principal_time, "field 'principal_time'", TextView.class);
    target.principal_date = Utils.findRequiredViewAsType(source, R.id.principal_date, "field 'principal_date'", TextView.class);
    target.menubox = Utils.findRequiredViewAsType(source, R.id.menubox, "field 'menubox'", LinearLayout.class);
    // Fields declared as plain View need no cast, so the untyped lookup is used.
    target.RelativeLayout_tracker = Utils.findRequiredView(source, R.id.RelativeLayout_tracker, "field 'RelativeLayout_tracker'");
    target.item_tracker_main_title_1 = Utils.findRequiredViewAsType(source, R.id.item_tracker_main_title_1, "field 'item_tracker_main_title_1'", SmartTextView.class);
    target.RecyclerView_tracker = Utils.findRequiredViewAsType(source, R.id.RecyclerView_tracker, "field 'RecyclerView_tracker'", RecyclerView.class);
    target.ProgressBar_loading = Utils.findRequiredViewAsType(source, R.id.ProgressBar_loading, "field 'ProgressBar_loading'", ProgressBar.class);
    target.RelativeLayout_recommend = Utils.findRequiredViewAsType(source, R.id.RelativeLayout_recommend, "field 'RelativeLayout_recommend'", RelativeLayout.class);
    target.seller_money_data = Utils.findRequiredView(source, R.id.seller_money_data, "field 'seller_money_data'");
    target.seller_money = Utils.findRequiredViewAsType(source, R.id.seller_money, "field 'seller_money'", SmartTextView.class);
    target.seller_coin = Utils.findRequiredViewAsType(source, R.id.seller_coin, "field 'seller_coin'", SmartTextView.class);
    target.seller_pending = Utils.findRequiredViewAsType(source, R.id.seller_pending, "field 'seller_pending'", SmartTextView.class);
    target.we_recommend_list = Utils.findRequiredView(source, R.id.we_recommend_list, "field 'we_recommend_list'");
    View view = Utils.findRequiredView(source, R.id.logo, "method 'showTutorial'");
    logoView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // fast double tap opens the tutorial once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTutorial();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read once, from the resources of the source view's context, at bind time.
    target.try_again = res.getString(R.string.try_again);
  }

  @Override
  public void unbind() {
    DarkMainFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets null checks such as the one on menubox in RemoteConfigListener
    // detect released views.
    target.principal_time = null;
    target.principal_date = null;
    target.menubox = null;
    target.RelativeLayout_tracker = null;
    target.item_tracker_main_title_1 = null;
    target.RecyclerView_tracker = null;
    target.ProgressBar_loading = null;
    target.RelativeLayout_recommend = null;
    target.seller_money_data = null;
    target.seller_money = null;
    target.seller_coin = null;
    target.seller_pending = null;
    target.we_recommend_list = null;

    // Removing the listener drops the view's reference to the target fragment.
    logoView.setOnClickListener(null);
    logoView = null;

    super.unbind();
  }
}
