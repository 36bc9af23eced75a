/*
 * Connects Dispute2Fragment to its inflated layout for ButterKnife. The constructor finds the list
 * and progress views, sends clicks on the next view to target.next and reads the empty_photo
 * string. unbind undoes the view and click wiring and may run only once.
 */
package com.braronex.campusbuyback.fragments.dispute;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class Dispute2Fragment_ViewBinding implements Unbinder {
  private Dispute2Fragment target;

  private View nextView;

  @UiThread
  public Dispute2Fragment_ViewBinding(final Dispute2Fragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // next is looked up only to attach the click handler and is not kept on the fragment; a
    // required lookup fails if the layout has no view with that id.
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    // The debouncing listener stops a quick double tap from calling next twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.empty_photo = res.getString(R.string.empty_photo);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dispute2Fragment target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.loading = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
