/*
 * Wires the four settings buttons to their fragment methods. Each view is found by id, kept in a
 * field, and given a debouncing click listener that calls the matching method. unbind checks that
 * it has not already run, removes every listener so the views stop calling into the fragment, and
 * then runs the base unbind.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;

public class MySettingsFragment_ViewBinding extends MasterBaseFragment_ViewBinding {

    private MySettingsFragment target;
    /**
     * These views are kept here, not on the fragment, so that unbind can detach their listeners.
     */
    private View watchlist_btn;
    private View wishlist_btn;
    private View mycard_btn;
    private View purchases_btn;

    public MySettingsFragment_ViewBinding(final MySettingsFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView fails when the id is absent from the layout; the description text names
        // the method in that error.
        View watchlist_btnVIP = Utils.findRequiredView(source, R.id.watchlist_btn, "method 'watchlist_btn'");
        this.watchlist_btn = watchlist_btnVIP;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // handled the pending one, so a double tap opens a single screen.
        watchlist_btnVIP.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View source) {
                target.watchlist_btn();
            }
        });

        View wishlist_btnVIP = Utils.findRequiredView(source, R.id.wishlist_btn, "method 'wishlist_btn'");
        this.wishlist_btn = wishlist_btnVIP;
        wishlist_btnVIP.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View source) {
                target.wishlist_btn();
            }
        });

        View mycard_btnVIP = Utils.findRequiredView(source, R.id.mycard_btn, "method 'mycard_btn'");
        this.mycard_btn = mycard_btnVIP;
        mycard_btnVIP.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View source) {
                target.mycard_btn();
            }
        });

        View purchases_btnVIP = Utils.findRequiredView(source, R.id.purchases_btn, "method 'purchases_btn'");
        this.purchases_btn = purchases_btnVIP;
        purchases_btnVIP.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View source) {
                target.purchases_btn();
            }
        });
    }

    @Override
    public void unbind() {
        MySettingsFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed before its field is nulled, because afterwards the view can no
        // longer be reached from here.
        this.watchlist_btn.setOnClickListener(null);
        this.watchlist_btn = null;
        this.wishlist_btn.setOnClickListener(null);
        this.wishlist_btn = null;
        this.mycard_btn.setOnClickListener(null);
        this.mycard_btn = null;
        this.purchases_btn.setOnClickListener(null);
        this.purchases_btn = null;

        super.unbind();
    }
}
