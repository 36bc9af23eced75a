/*
 * Connects TradeCompleteActivity's clear_content field to the RelativeLayout with that id in the
 * given root view, and clears the field again on unbind. The parent binding handles the base
 * activity's views before the lookup and after the field is cleared.
 */
package com.braronex.campusbuyback.activities.configuration;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity_ViewBinding;

public class TradeCompleteActivity_ViewBinding extends MasterBaseActivity_ViewBinding {
    private TradeCompleteActivity target;

    public TradeCompleteActivity_ViewBinding(TradeCompleteActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout contains no clear_content view or that view is not a
        // RelativeLayout.
        target.clear_content = Utils.findRequiredViewAsType(source, R.id.clear_content, "field 'clear_content'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TradeCompleteActivity target = this.target;
        // target is nulled just after this check, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.clear_content = null;

        super.unbind();
    }
}
