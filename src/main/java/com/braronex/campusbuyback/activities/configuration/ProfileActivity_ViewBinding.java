/*
 * Connects ProfileActivity's clear_content field to the RelativeLayout with that id in the given
 * root view, and clears it on unbind. The parent binding runs before the lookup and after the
 * field is cleared.
 */
package com.braronex.campusbuyback.activities.configuration;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity_ViewBinding;

public class ProfileActivity_ViewBinding extends MasterBaseActivity_ViewBinding {
    private ProfileActivity target;

    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        super(target, source);

        this.target = target;

        // The lookup throws when clear_content is missing from the layout or is not a
        // RelativeLayout.
        target.clear_content = Utils.findRequiredViewAsType(source, R.id.clear_content, "field 'clear_content'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        // target is set to null right after this check, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.clear_content = null;

        super.unbind();
    }
}
