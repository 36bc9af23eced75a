/*
 * Looks up the list, spinners, containers and finish button in an inflated view and assigns them
 * to the Wizard5Fragment. It routes taps on the finish button to the fragment's finishWizard
 * method through a debouncing listener, and copies the try_again string onto the fragment. Calling
 * unbind nulls every view field and removes the listener, and it throws if called a second time.
 * All lookups are required, so a layout missing any of these ids fails at bind time.
 */
package com.braronex.campusbuyback.fragments.wizard;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class Wizard5Fragment_ViewBinding implements Unbinder {
  private Wizard5Fragment target;

  private View finishWizardView;

  public Wizard5Fragment_ViewBinding(final Wizard5Fragment target, View source) {
    this.target = target;

    View view;
    target.bookList = Utils.findRequiredViewAsType(source, R.id.bookList, "field 'bookList'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.containerBooks = Utils.findRequiredView(source, R.id.containerBooks, "field 'containerBooks'");
    target.containerNoData = Utils.findRequiredView(source, R.id.containerNoData, "field 'containerNoData'");
    // The same view serves as both the finishWizard field and the click source, so it is looked up
    // once and used twice.
    view = Utils.findRequiredView(source, R.id.finishWizard, "field 'finishWizard' and method 'finishWizard'");
    // The cast checks that the view is an ImageButton and throws otherwise.
    target.finishWizard = Utils.castView(view, R.id.finishWizard, "field 'finishWizard'", ImageButton.class);
    finishWizardView = view;
    // Repeated taps that arrive before the current one is handled are dropped, which limits
    // finishWizard to one call per burst.
    view.setOnClickListener(new DebouncingOnClickListener(
    ) {
      @Override
      public final void doClick(View p0) {
        target.finishWizard();
      }
    });
    // loadingAdd is the spinner that showLoading swaps in for the finish button.
    target.loadingAdd = Utils.findRequiredViewAsType(source, R.id.loadingAdd, "field 'loadingAdd'", ProgressBar.class);
    // The string is resolved from the source view's context once, at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.try_again = res.getString(R.string.try_again);
  }

  @Override
  public void unbind() {
    Wizard5Fragment target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the fragment no longer holds views after unbinding; try_again
    // is left in place.
    target.bookList = null;
    target.loading = null;
    target.containerBooks = null;
    target.containerNoData = null;
    target.finishWizard = null;
    target.loadingAdd = null;

    // The listener is removed through the stored view, because target.finishWizard has already
    // been nulled above.
    finishWizardView.setOnClickListener(null);
    finishWizardView = null;
  }
}
