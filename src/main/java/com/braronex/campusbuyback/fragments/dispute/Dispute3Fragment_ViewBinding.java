/*
 * Connects Dispute3Fragment to its inflated layout for ButterKnife. It fills the detail, next and
 * loading fields, sends clicks on next to target.next and reads the try_again string. unbind
 * clears those fields and the click listener, and throws if called a second time.
 */
package com.braronex.campusbuyback.fragments.dispute;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;

public class Dispute3Fragment_ViewBinding implements Unbinder {
  private Dispute3Fragment target;

  private View nextView;

  @UiThread
  public Dispute3Fragment_ViewBinding(final Dispute3Fragment target, View source) {
    this.target = target;

    View view;
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", SmartEditText.class);
    // next is both a field and the click source, so one lookup serves both; it is then cast to
    // ImageButton, which fails if the view has another type.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageButton.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.try_again = res.getString(R.string.try_again);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dispute3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail = null;
    target.next = null;
    target.loading = null;

    // Removing the listener stops the view from calling into the fragment after unbinding.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
