/*
 * Wires TradeFourFragment's skip and next buttons to debounced listeners that call its skip() and
 * next() handlers; both ids are required. unbind checks it has not run before, detaches both
 * listeners and then clears the base binding.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;

public class TradeFourFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  private TradeFourFragment target;

  /**
   * Both button views are kept so unbind can remove the listeners it set.
   */
  private View skipView;

  private View nextView;

  public TradeFourFragment_ViewBinding(final TradeFourFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.skip, "method 'skip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    // The local view is reused for the second required lookup.
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops their captured references to the fragment.
    skipView.setOnClickListener(null);
    skipView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
