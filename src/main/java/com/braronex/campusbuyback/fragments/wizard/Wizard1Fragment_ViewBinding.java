/*
 * Binds the Wizard1Fragment's nextWizard button and sends its clicks, debounced, to the fragment's
 * nextWizard method. unbind clears the field and removes the listener. The class implements
 * Unbinder directly, so there is no base binding to call.
 */
package com.braronex.campusbuyback.fragments.wizard;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class Wizard1Fragment_ViewBinding implements Unbinder {
    private Wizard1Fragment target;
    private View nextWizardView;

    public Wizard1Fragment_ViewBinding(final Wizard1Fragment target, View source) {
        this.target = target;
        // A single lookup feeds both the field and the listener, and nextWizardView keeps the view
        // for unbind.
        View view = Utils.findRequiredView(source, R.id.nextWizard, "field 'nextWizard' and method 'nextWizard'");
        target.nextWizard = Utils.castView(view, R.id.nextWizard, "field 'nextWizard'", ImageButton.class);
        nextWizardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.nextWizard();
            }
        });
    }

    public void unbind() {
        Wizard1Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so calling unbind twice throws.
            this.target = null;
            target.nextWizard = null;
            nextWizardView.setOnClickListener(null);
            nextWizardView = null;
        }
    }
}
