/*
 * Binds the Wizard4Fragment's next button to its nextWizard method through a debouncing listener.
 * It also copies the try_again string resource onto the fragment. Calling unbind removes the
 * listener and fails if the binding was already cleared.
 */
package com.braronex.campusbuyback.fragments.wizard;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class Wizard4Fragment_ViewBinding implements Unbinder {
  private Wizard4Fragment target;

  private View nextWizardView;

  public Wizard4Fragment_ViewBinding(final Wizard4Fragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.nextWizard, "method 'nextWizard'");
    nextWizardView = view;
    view.setOnClickListener(new DebouncingOnClickListener(
    ) {
      @Override
      public final void doClick(View p0) {
        target.nextWizard();
      }
    });
    // The string is read from the source view's context at bind time and stored as a plain String
    // on the fragment.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.try_again = res.getString(R.string.try_again);
  }

  @Override
  public void unbind() {
    Wizard4Fragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Only the listener is removed; try_again stays on the fragment.
    nextWizardView.setOnClickListener(null);
    nextWizardView = null;
  }
}
