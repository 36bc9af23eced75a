/*
 * Binds the TutorialFragment's pager, indicator, skip button and two containers by view id, and
 * routes clicks on the skip button to finishTutorial. unbind reverses this and then lets the base
 * binding unbind. A required view that is missing or of the wrong type makes the constructor fail.
 */
package com.braronex.campusbuyback.fragments.tutorial;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.CirclePageIndicator;
import com.braronex.campusbuyback.utils.helpers.views.ViewPagerAspectRatio;

public class TutorialFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
    private TutorialFragment target;
    private View btnSkipView;

    public TutorialFragment_ViewBinding(final TutorialFragment target, View source) {
        super(target, source);
        this.target = target;
        target.pagerTop = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pagerTop'", ViewPagerAspectRatio.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
        // One lookup serves both the field and the click handler, so the view is kept in
        // btnSkipView for unbind.
        View view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'finishTutorial'");
        target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
        btnSkipView = view;
        // The debouncing listener ignores a click that comes too soon after one it has just
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.finishTutorial();
            }
        });
        target.inicatorContainer = Utils.findRequiredView(source, R.id.indicator_container, "field 'inicatorContainer'");
        target.btnSkipContainer = Utils.findRequiredView(source, R.id.btn_skip_container, "field 'btnSkipContainer'");
    }

    public void unbind() {
        TutorialFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the target first makes a second unbind throw.
            this.target = null;
            target.pagerTop = null;
            target.mIndicator = null;
            target.btnSkip = null;
            target.inicatorContainer = null;
            target.btnSkipContainer = null;
            // Removing the listener stops a later click from calling into the released fragment.
            btnSkipView.setOnClickListener(null);
            btnSkipView = null;
            super.unbind();
        }
    }
}
