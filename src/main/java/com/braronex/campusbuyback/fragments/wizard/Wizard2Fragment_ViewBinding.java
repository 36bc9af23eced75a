/*
 * Binds the Wizard2Fragment's two spinner containers and two progress bars by id. Debounced clicks
 * on the nextWizard view go to the fragment's nextWizard method, and the try_again string is
 * filled from the source view's resources. The class implements Unbinder directly, with no base
 * binding.
 */
package com.braronex.campusbuyback.fragments.wizard;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class Wizard2Fragment_ViewBinding implements Unbinder {
    private Wizard2Fragment target;
    private View nextWizardView;

    public Wizard2Fragment_ViewBinding(final Wizard2Fragment target, View source) {
        this.target = target;
        target.spinner_container_university = Utils.findRequiredViewAsType(source, R.id.spinner_container_university, "field 'spinner_container_university'", LinearLayout.class);
        target.spinner_container_degree = Utils.findRequiredViewAsType(source, R.id.spinner_container_degree, "field 'spinner_container_degree'", LinearLayout.class);
        target.loadingUniversity = Utils.findRequiredViewAsType(source, R.id.loadingUniversity, "field 'loadingUniversity'", ProgressBar.class);
        target.loadingDegree = Utils.findRequiredViewAsType(source, R.id.loadingDegree, "field 'loadingDegree'", ProgressBar.class);
        // Only a listener is attached here. The fragment has no field for this view, so no type
        // check is made.
        View view = Utils.findRequiredView(source, R.id.nextWizard, "method 'nextWizard'");
        nextWizardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.nextWizard();
            }
        });
        // The string is read once at bind time, from the resources of the inflated view's context.
        Resources res = source.getContext().getResources();
        target.try_again = res.getString(R.string.try_again);
    }

    public void unbind() {
        Wizard2Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the target first makes a second unbind throw. The try_again string is not
            // cleared.
            this.target = null;
            target.spinner_container_university = null;
            target.spinner_container_degree = null;
            target.loadingUniversity = null;
            target.loadingDegree = null;
            nextWizardView.setOnClickListener(null);
            nextWizardView = null;
        }
    }
}
