/*
 * Connects the skip and next views of a TradeTwoFragment layout to the fragment's skip() and
 * next() with debouncing click listeners. It keeps both views so that unbind() can clear their
 * listeners before delegating to the base binding.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;

public class TradeTwoFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  private TradeTwoFragment target;

  private View skipView;

  private View nextView;

  public TradeTwoFragment_ViewBinding(final TradeTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id makes binding fail with a message naming the method it was meant for.
    view = Utils.findRequiredView(source, R.id.skip, "method 'skip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding is allowed once; the target set to null marks it as done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    skipView.setOnClickListener(null);
    skipView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
