/*
 * Wires Dispute1Fragment to its layout. The constructor finds the spinner container and the
 * loading bar by id, puts a debouncing click listener on the next view that calls target.next(),
 * and reads the retry string. unbind clears both view fields and removes the click listener, so
 * the view no longer calls into the fragment, and a second call throws.
 */
package com.braronex.campusbuyback.fragments.dispute;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class Dispute1Fragment_ViewBinding implements Unbinder {
    private Dispute1Fragment target;

    /**
     * Kept so that unbind can remove the listener from the same view it was set on.
     */
    private View nextView;

    public Dispute1Fragment_ViewBinding(final Dispute1Fragment target, View source) {
        this.target = target;

        View view;
        target.spinner_container_disputing = Utils.findRequiredViewAsType(source, R.id.spinner_container_disputing, "field 'spinner_container_disputing'", LinearLayout.class);
        target.loadingReason = Utils.findRequiredViewAsType(source, R.id.loadingReason, "field 'loadingReason'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.next, "method 'next'");
        nextView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap reaches next only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next();
            }
        });

        Resources res = source.getContext().getResources();
        target.try_again = res.getString(R.string.try_again);
    }

    @Override
    public void unbind() {
        Dispute1Fragment target = this.target;
        // target doubles as the bound flag, and null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.spinner_container_disputing = null;
        target.loadingReason = null;

        nextView.setOnClickListener(null);
        nextView = null;

    }
}
