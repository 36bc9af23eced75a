/*
 * Binds MyProductsFragment's five view fields, its one-view hide_show_views list and two strings
 * from the inflated layout, then clears the view fields in unbind. Each lookup is required, so a
 * layout missing any of these ids fails when the binding is created. unbind may run once; a second
 * call throws IllegalStateException. The strings are read once from the root view's resources and
 * are left in place by unbind, since they hold no views.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.content.res.Resources;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class MyProductsFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
    private MyProductsFragment target;

    public MyProductsFragment_ViewBinding(MyProductsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.section_icon = Utils.findRequiredViewAsType(source, R.id.section_icon, "field 'section_icon'", AppCompatImageView.class);
        // The same view, R.id.grid_recycler_master, is bound here as grid and again below as the
        // only member of hide_show_views, so both names refer to one RecyclerView.
        target.grid = Utils.findRequiredViewAsType(source, R.id.grid_recycler_master, "field 'grid'", RecyclerView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.amout_container = Utils.findRequiredViewAsType(source, R.id.amout_container, "field 'amout_container'", LinearLayout.class);
        target.fallback = Utils.findRequiredViewAsType(source, R.id.fallback, "field 'fallback'", SmartTextView.class);
        // listOf wraps the single required view; the field description names the list field in any
        // lookup error.
        target.hide_show_views = Utils.listOf(
                Utils.findRequiredView(source, R.id.grid_recycler_master, "field 'hide_show_views'"));

        // Both strings come from the root view's context resources and are resolved once when the
        // binding is created.
        Resources resources = source.getContext().getResources();
        target.try_again = resources.getString(R.string.try_again);
        target.complete = resources.getString(R.string.complete);
    }

    @Override
    public void unbind() {
        MyProductsFragment target = this.target;
        // target is cleared before the fields, so a repeated unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.section_icon = null;
        target.grid = null;
        target.progressbar = null;
        target.amout_container = null;
        target.fallback = null;
        // try_again and complete are not cleared here; only view references are released.
        target.hide_show_views = null;

        // The base binding then releases the fields that MasterBaseFragment_ViewBinding bound.
        super.unbind();
    }
}
