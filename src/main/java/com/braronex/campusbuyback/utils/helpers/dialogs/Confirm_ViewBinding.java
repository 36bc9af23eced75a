/*
 * Binds a Confirm to its layout: the submit and cancel views are stored and wired through
 * debouncing click listeners to okDialog() and cancelDialog(), and the title view is looked up
 * with a type check as a SmartTextView. unbind clears the three fields and detaches both
 * listeners, then lets the MasterDialog binding clear its own part.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class Confirm_ViewBinding extends MasterDialog_ViewBinding {
    private Confirm target;

    private View submitView;
    private View cancelView;

    public Confirm_ViewBinding(final Confirm target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'okDialog'");
        target.submit = view;
        submitView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one is
        // handled, so one double tap does not report onConfirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.okDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancelDialog'");
        target.cancel = view;
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancelDialog();
            }
        });
        // findRequiredViewAsType also fails if the view under R.id.title is not a SmartTextView.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", SmartTextView.class);
    }

    @Override
    public void unbind() {
        Confirm target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.submit = null;
        target.cancel = null;
        target.txtTitle = null;

        submitView.setOnClickListener(null);
        submitView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;

        super.unbind();
    }
}
