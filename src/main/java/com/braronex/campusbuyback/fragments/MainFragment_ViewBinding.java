/*
 * Connects MainFragment's view fields to views found in the inflated layout, sends clicks on the
 * logo to showTutorial, and copies two string resources into the fragment. The constructor runs
 * the parent binding first and then fills this fragment's fields. unbind does the reverse: it
 * clears the view fields and the logo listener, then calls the parent's unbind, so both levels are
 * set and cleared together. Once unbind has run, target is null, and a second call throws.
 */
package com.braronex.campusbuyback.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;

public class MainFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
    /**
     * Held so unbind can reach the fragment's fields; setting it to null is what marks this
     * binding as cleared.
     */
    private MainFragment target;
    /**
     * Kept only so unbind can remove the click listener from the logo view.
     */
    private View logoView;

    public MainFragment_ViewBinding(final MainFragment target, View source) {
        super(target, source);
        this.target = target;
        // Each required lookup throws an error naming the field if the id is absent from the
        // layout or the view is not of the requested type.
        target.principal_time = Utils.findRequiredViewAsType(source, R.id.principal_time, "field 'principal_time'", TextView.class);
        target.principal_date = Utils.findRequiredViewAsType(source, R.id.principal_date, "field 'principal_date'", TextView.class);
        target.menubox = Utils.findRequiredViewAsType(source, R.id.menubox, "field 'menubox'", LinearLayout.class);
        target.RecyclerView_tracker = Utils.findRequiredViewAsType(source, R.id.RecyclerView_tracker, "field 'RecyclerView_tracker'", RecyclerView.class);
        target.ProgressBar_loading = Utils.findRequiredViewAsType(source, R.id.ProgressBar_loading, "field 'ProgressBar_loading'", ProgressBar.class);
        target.RelativeLayout_tracker = Utils.findRequiredView(source, R.id.RelativeLayout_tracker, "field 'RelativeLayout_tracker'");
        target.RelativeLayout_recommend = Utils.findRequiredView(source, R.id.RelativeLayout_recommend, "field 'RelativeLayout_recommend'");
        target.RecyclerView_recommend = Utils.findRequiredViewAsType(source, R.id.RecyclerView_recommend, "field 'RecyclerView_recommend'", RecyclerView.class);
        target.ProgressBar_loadingR = Utils.findRequiredViewAsType(source, R.id.ProgressBar_loadingR, "field 'ProgressBar_loadingR'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.logo, "method 'showTutorial'");
        logoView = view;
        // The debouncing listener filters clicks that arrive in quick succession, so a burst of
        // taps on the logo calls showTutorial once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View clicked) {
                target.showTutorial();
            }
        });
        Context context = source.getContext();
        // Strings are read once at bind time through the source view's context. unbind leaves them
        // set because they hold no view.
        target.try_again = context.getResources().getString(R.string.try_again);
        target.error_general = context.getResources().getString(R.string.error_general);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        // A repeated unbind lands here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.principal_time = null;
        target.principal_date = null;
        target.menubox = null;
        target.RecyclerView_tracker = null;
        target.ProgressBar_loading = null;
        target.RelativeLayout_tracker = null;
        target.RelativeLayout_recommend = null;
        target.RecyclerView_recommend = null;
        target.ProgressBar_loadingR = null;
        // Detaching the listener drops the logo view's hold on the fragment, which the anonymous
        // listener captured as target.
        logoView.setOnClickListener(null);
        logoView = null;
        super.unbind();
    }
}
