/*
 * Binds WizardActivity's two layout views, its complete and goto_cart strings and the close click
 * handler. It implements Unbinder directly, since the activity has no base binding. unbind clears
 * the views and detaches the click listener.
 */
package com.braronex.campusbuyback.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class WizardActivity_ViewBinding implements Unbinder {
    private WizardActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View closeView;

    public WizardActivity_ViewBinding(WizardActivity target, View source) {
        this.target = target;

        View view;
        target.background_dialog = Utils.findRequiredViewAsType(source, R.id.background_dialog, "field 'background_dialog'", RelativeLayout.class);
        target.content_frame_wizard = Utils.findRequiredViewAsType(source, R.id.content_frame_wizard, "field 'content_frame_wizard'", FrameLayout.class);
        // Throws at bind time if the layout has no R.id.close view.
        view = Utils.findRequiredView(source, R.id.close, "method 'close'");
        closeView = view;
        // The debouncing listener swallows rapid repeat taps, so one burst of clicks runs close
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });

        target.complete = source.getContext().getResources().getString(R.string.complete);
        target.goto_cart = source.getContext().getResources().getString(R.string.goto_cart);
    }

    @Override
    public void unbind() {
        WizardActivity target = this.target;
        // Unbinding twice throws, because the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.background_dialog = null;
        target.content_frame_wizard = null;

        // Removing the listener drops the view's reference back to the activity; the two strings
        // are left in place.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
