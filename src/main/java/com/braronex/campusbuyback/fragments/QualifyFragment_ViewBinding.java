package com.braronex.campusbuyback.fragments;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

/**
 * Binds QualifyFragment's view fields to views in its layout, routes clicks on the submit view to
 * insertCommentRating with the clicked view, and copies the try_again string into the fragment.
 * The constructor runs the parent binding first. unbind clears the view fields and the submit
 * listener, then calls the parent's unbind; after that target is null, and a repeated call throws.
 */
public class QualifyFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
    private QualifyFragment target;
    /**
     * Kept only so unbind can detach the click listener from the submit view.
     */
    private View submitView;

    public QualifyFragment_ViewBinding(final QualifyFragment target, View source) {
        super(target, source);
        this.target = target;
        // Each required lookup throws an error naming the field if the id is absent from the
        // layout or the view is not of the requested type.
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", SmartTextView.class);
        target.seller_rating_values = Utils.findRequiredViewAsType(source, R.id.seller_rating_values, "field 'seller_rating_values'", LinearLayout.class);
        target.def = Utils.findRequiredViewAsType(source, R.id.def, "field 'def'", SmartTextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit, "method 'insertCommentRating'");
        submitView = view;
        // The debouncing listener filters taps in quick succession, so one burst of taps does not
        // build several comment dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View clicked) {
                target.insertCommentRating(clicked);
            }
        });
        Context context = source.getContext();
        // try_again is a string, not a view, so unbind leaves it set.
        target.try_again = context.getResources().getString(R.string.try_again);
    }

    @Override
    public void unbind() {
        QualifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.loader = null;
        target.list = null;
        target.loading = null;
        target.name = null;
        target.seller_rating_values = null;
        target.def = null;
        target.nestedScrollView = null;
        // Removing the listener drops the submit view's hold on the fragment, which the anonymous
        // listener captured as target.
        submitView.setOnClickListener(null);
        submitView = null;
        super.unbind();
    }
}
