/*
 * Binds a FilterOption to its layout: the submit and cancel views are stored and routed through
 * debouncing click listeners to submit() and cancelFilter(), and the spinner container is looked
 * up as a LinearLayout. unbind can run once; it clears the three fields and both listeners before
 * the MasterDialog binding clears its own part.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class FilterOption_ViewBinding extends MasterDialog_ViewBinding {
    private FilterOption target;

    private View submitView;
    private View cancelView;

    public FilterOption_ViewBinding(final FilterOption target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = view;
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancelFilter'");
        target.cancel = view;
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // A cancel tap goes through cancelFilter, the same reset path that submit uses
                // when nothing is picked.
                target.cancelFilter();
            }
        });
        // The container must be a LinearLayout, since FilterOption adds and removes dropdown
        // layouts in it.
        target.spinner_container = Utils.findRequiredViewAsType(source, R.id.spinner_container, "field 'spinner_container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FilterOption target = this.target;
        // A second unbind throws rather than touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.submit = null;
        target.cancel = null;
        target.spinner_container = null;

        submitView.setOnClickListener(null);
        submitView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;

        super.unbind();
    }
}
