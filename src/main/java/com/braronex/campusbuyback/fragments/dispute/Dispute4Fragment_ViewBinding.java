/*
 * Connects Dispute4Fragment's next view to its next method for ButterKnife. No fields are bound,
 * so unbind only detaches the click listener and drops the fragment reference, and it throws on a
 * second call.
 */
package com.braronex.campusbuyback.fragments.dispute;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class Dispute4Fragment_ViewBinding implements Unbinder {
  private Dispute4Fragment target;

  private View nextView;

  @UiThread
  public Dispute4Fragment_ViewBinding(final Dispute4Fragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout has no next view, and the view is kept only so unbind can
    // detach its listener.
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
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
