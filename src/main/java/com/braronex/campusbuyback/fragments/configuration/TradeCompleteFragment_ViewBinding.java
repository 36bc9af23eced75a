/*
 * Looks up the done button without requiring it. If found, the view is cast into the doneBtn field
 * and given a debounced listener calling submit(). If not, doneView stays null and no listener is
 * set. unbind clears the field and detaches the listener only when one was set.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;

public class TradeCompleteFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  private TradeCompleteFragment target;

  private View doneView;

  public TradeCompleteFragment_ViewBinding(final TradeCompleteFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findViewById returns null for an absent id, unlike the required lookups used elsewhere.
    view = source.findViewById(R.id.doneBtn);
    target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", AppCompatButton.class);
    // Listener wiring only happens for a present view, matching the @Optional click binding.
    if (view != null) {
      doneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.submit();
        }
      });
    }
  }

  @Override
  public void unbind() {
    TradeCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneBtn = null;

    // doneView is null when the button was absent at bind time, so there is nothing to detach.
    if (doneView != null) {
      doneView.setOnClickListener(null);
      doneView = null;
    }

    super.unbind();
  }
}
