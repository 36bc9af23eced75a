/*
 * Connects WishlistFragment's bound fields to its inflated layout. The constructor first lets the
 * base binding run its own lookups. It then finds each required view by id and type, collects the
 * grid into hide_show_views and reads the two strings from the resources. unbind clears this
 * class's view fields before delegating to the base unbind, and a second call is refused.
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

public class WishlistFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
    private WishlistFragment target;

    public WishlistFragment_ViewBinding(WishlistFragment target, View source) {
        // The base binding runs first, so the fields declared by MasterBaseFragment are bound
        // before this class's fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when an id is absent from the layout or holds another view
        // type, so fragment_grid_list must contain all five ids.
        target.section_icon = Utils.findRequiredViewAsType(source, R.id.section_icon, "field 'section_icon'", AppCompatImageView.class);
        target.grid = Utils.findRequiredViewAsType(source, R.id.grid_recycler_master, "field 'grid'", RecyclerView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.amout_container = Utils.findRequiredViewAsType(source, R.id.amout_container, "field 'amout_container'", LinearLayout.class);
        target.fallback = Utils.findRequiredViewAsType(source, R.id.fallback, "field 'fallback'", SmartTextView.class);
        // The grid is looked up a second time so that it can be toggled as a group through
        // ButterKnife.apply.
        target.hide_show_views = Utils.listOf(
                Utils.findRequiredView(source, R.id.grid_recycler_master, "field 'hide_show_views'"));

        // The strings are read once from the context's resources, and unbind does not clear them
        // because they hold no view reference.
        Resources res = source.getContext().getResources();
        target.try_again = res.getString(R.string.try_again);
        target.complete = res.getString(R.string.complete);

    }

    @Override
    public void unbind() {
        WishlistFragment target = this.target;
        // target doubles as the bound flag, and null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.section_icon = null;
        target.grid = null;
        target.progressbar = null;
        target.amout_container = null;
        target.fallback = null;
        target.hide_show_views = null;

        super.unbind();
    }
}
