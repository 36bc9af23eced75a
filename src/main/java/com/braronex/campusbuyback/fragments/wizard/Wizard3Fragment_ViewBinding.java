/*
 * Looks up the required year list and progress bar in an inflated view and stores them on the
 * Wizard3Fragment. It also wires taps on the next button to that fragment's nextWizard method
 * through a debouncing listener. Calling unbind reverses both steps, and it may be called only
 * once per binding.
 */
package com.braronex.campusbuyback.fragments.wizard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class Wizard3Fragment_ViewBinding implements Unbinder {
  private Wizard3Fragment target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View nextWizardView;

  public Wizard3Fragment_ViewBinding(final Wizard3Fragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent from the source view or holds a view of another type,
    // so the layout must contain both views.
    target.yearList = Utils.findRequiredViewAsType(source, R.id.yearList, "field 'yearList'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.nextWizard, "method 'nextWizard'");
    nextWizardView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so one
    // fast double tap calls nextWizard once.
    view.setOnClickListener(new DebouncingOnClickListener(
    ) {
      @Override
      public final void doClick(View p0) {
        target.nextWizard();
      }
    });
  }

  @Override
  public void unbind() {
    Wizard3Fragment target = this.target;
    // Clearing target first makes a second unbind fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearList = null;
    target.loading = null;

    nextWizardView.setOnClickListener(null);
    nextWizardView = null;
  }
}
