/*
 * Binds MySalesFragment's views and strings. Each required view is looked up by id in the inflated
 * layout and cast to its field type, the list field is built from the same grid view, and two
 * strings are read from resources. unbind nulls the view fields and then runs the base unbind.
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

public class MySalesFragment_ViewBinding extends MasterBaseFragment_ViewBinding {

    private MySalesFragment target;

    public MySalesFragment_ViewBinding(final MySalesFragment target, View source) {
        super(target, source);
        this.target = target;
        target.section_icon = Utils.findRequiredViewAsType(source, R.id.section_icon, "field 'section_icon'", AppCompatImageView.class);
        target.grid = Utils.findRequiredViewAsType(source, R.id.grid_recycler_master, "field 'grid'", RecyclerView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.amout_container = Utils.findRequiredViewAsType(source, R.id.amout_container, "field 'amout_container'", LinearLayout.class);
        target.fallback = Utils.findRequiredViewAsType(source, R.id.fallback, "field 'fallback'", SmartTextView.class);
        // Looks up the grid id a second time, so hide_show_views holds the same RecyclerView as
        // grid.
        target.hide_show_views = Utils.listOf(
                Utils.findRequiredView(source, R.id.grid_recycler_master, "field 'hide_show_views'")
        );

        // Strings are resolved once, using the inflated view's context.
        Resources res = source.getContext().getResources();
        target.try_again = res.getString(R.string.try_again);
        target.complete = res.getString(R.string.complete);
    }

    @Override
    public void unbind() {
        MySalesFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.section_icon = null;
        target.grid = null;
        target.progressbar = null;
        target.amout_container = null;
        target.fallback = null;
        // Only the view fields are nulled; the two string fields keep their values.
        target.hide_show_views = null;

        super.unbind();
    }
}
