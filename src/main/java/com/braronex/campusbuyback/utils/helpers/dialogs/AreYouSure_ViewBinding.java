/*
 * Attaches an AreYouSure to its inflated layout: it finds the submit and cancel views, stores them
 * in the dialog's fields and routes taps to yes() and no(). unbind undoes all of this and can run
 * only once per binding.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class AreYouSure_ViewBinding extends MasterDialog_ViewBinding {
    private AreYouSure target;

    private View submitView;
    private View cancelView;

    public AreYouSure_ViewBinding(final AreYouSure target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with this description in its message if the layout has no such
        // id, so the text should follow any rename of the field or method.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'yes'");
        target.submit = view;
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.yes();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'no'");
        target.cancel = view;
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.no();
            }
        });
    }

    @Override
    public void unbind() {
        AreYouSure target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.submit = null;
        target.cancel = null;

        submitView.setOnClickListener(null);
        submitView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;

        super.unbind();
    }
}
