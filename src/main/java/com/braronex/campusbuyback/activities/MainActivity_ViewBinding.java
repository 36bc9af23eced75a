/*
 * Fills MainActivity's bound container and try_again string from the inflated root and clears the
 * view on unbind. The base binding runs first so inherited fields are set before these.
 */
package com.braronex.campusbuyback.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends MasterBaseActivity_ViewBinding {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout lacks clear_container or it is not a
        // RelativeLayout, so a layout mismatch fails at bind time.
        target.clear_container = Utils.findRequiredViewAsType(source, R.id.clear_container, "field 'clear_container'", RelativeLayout.class);
        target.try_again = source.getContext().getResources().getString(R.string.try_again);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // The target is nulled before clearing, so a second unbind fails with this exception
        // instead of clearing twice; the string field is left as is.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clear_container = null;

        super.unbind();
    }
}
