/*
 * Binds DisputeActivity's dialog background and content frame from the layout and wires the close
 * view to close() through a debounced listener. unbind clears the fields and the listener and
 * throws if it has already run.
 */
package com.braronex.campusbuyback.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class DisputeActivity_ViewBinding implements Unbinder {
  private DisputeActivity target;

  private View closeView;

  public DisputeActivity_ViewBinding(final DisputeActivity target, View source) {
    this.target = target;

    View view;
    target.background_dialog = Utils.findRequiredViewAsType(source, R.id.background_dialog, "field 'background_dialog'", RelativeLayout.class);
    target.content_frame_dispute = Utils.findRequiredViewAsType(source, R.id.content_frame_dispute, "field 'content_frame_dispute'", FrameLayout.class);
    // The close view is looked up for its click only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    DisputeActivity target = this.target;
    // A null target marks a completed unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background_dialog = null;
    target.content_frame_dispute = null;

    // Detaching the listener drops its reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
