/*
 * Connects ConfirmationFragment's fields and click handlers to the views of its layout and
 * disconnects them again. The constructor finds three required text views and puts debouncing
 * listeners on the ok and tutorial views that call the fragment's methods of the same names. It
 * also reads the success message string. unbind reverses the view work and may run once; a second
 * call throws IllegalStateException.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class ConfirmationFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
    private ConfirmationFragment target;

    public ConfirmationFragment_ViewBinding(final ConfirmationFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description text names the field in that error.
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", SmartTextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", SmartTextView.class);
        target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", SmartTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ok, "method 'ok'");
        // The view is kept so unbind can remove its listener later.
        view_ok = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on one already being
        // handled, so a double tap does not restart the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok();
            }
        });
        view = Utils.findRequiredView(source, R.id.tutorial, "method 'tutorial'");
        view_tutorial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tutorial();
            }
        });

        Context context = source.getContext();
        // The string is read once here from the root view's context; the fragment keeps this copy.
        target.trade_process_success_msg = context.getResources().getString(R.string.trade_process_success_msg);
    }

    @Override
    public void unbind() {
        ConfirmationFragment target = this.target;
        // Because target is cleared first, a repeated unbind fails at this check instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.desc = null;
        target.total = null;
        target.order = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        this.view_ok.setOnClickListener(null);
        this.view_ok = null;
        this.view_tutorial.setOnClickListener(null);
        this.view_tutorial = null;

        super.unbind();
    }

    private View view_ok;
    private View view_tutorial;
}
