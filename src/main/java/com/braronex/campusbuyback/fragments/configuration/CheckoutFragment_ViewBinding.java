/*
 * Connects a CheckoutFragment to its inflated layout. The constructor looks up each required view
 * by id and assigns it to the fragment's fields, wires the submit button to submit(), and loads
 * the string resources; unbind reverses this. The base binding's constructor runs first and its
 * unbind runs last, so the fragment's own fields are set after and cleared before the inherited
 * ones.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class CheckoutFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  /**
   * Held so unbind can clear the fragment's fields; null marks a binding that is already unbound.
   */
  private CheckoutFragment target;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View viewSubmit;

  public CheckoutFragment_ViewBinding(final CheckoutFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another type.
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", SmartTextView.class);
    target.subtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotal'", SmartTextView.class);
    target.fallback = Utils.findRequiredViewAsType(source, R.id.fallback, "field 'fallback'", SmartTextView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid_recycler_master, "field 'grid'", RecyclerView.class);
    target.error_msg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'error_msg'", SmartTextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a rapid double tap does not start two checkout chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.try_again = res.getString(R.string.try_again);
    target.card_msg = res.getString(R.string.card_msg);
    target.billing_msg = res.getString(R.string.billing_msg);
    target.complete = res.getString(R.string.complete);
    // The grid view is looked up again here, so hide_show_views and grid refer to the same view.
    target.hide_show_views = Utils.listOf(new View[]{
                    Utils.findRequiredView(source, R.id.grid_recycler_master, "field 'hide_show_views'")
                }

    );
  }

  @Override
  public void unbind() {
    CheckoutFragment target = this.target;
    // A second unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.total = null;
    target.subtotal = null;
    target.fallback = null;
    target.grid = null;
    target.error_msg = null;
    target.progressbar = null;
    target.hide_show_views = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
