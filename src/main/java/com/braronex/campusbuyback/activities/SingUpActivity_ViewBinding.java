/*
 * Binds SingUpActivity's clear_content container after the base binding and clears it on unbind.
 */
package com.braronex.campusbuyback.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity_ViewBinding;

public class SingUpActivity_ViewBinding extends MasterBaseActivity_ViewBinding {
    private SingUpActivity target;

    public SingUpActivity_ViewBinding(SingUpActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws at bind time if clear_content is missing or is not a RelativeLayout.
        target.clear_content = Utils.findRequiredViewAsType(source, R.id.clear_content, "field 'clear_content'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SingUpActivity target = this.target;
        // A second unbind throws because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clear_content = null;

        super.unbind();
    }
}
