/*
 * Binds PaymentHistoryFragment's views by id, makes btnRelease both a field and the click target
 * that calls actionRelease, and reads try_again from resources. unbind nulls each view field,
 * detaches the release listener and runs the base unbind.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class PaymentHistoryFragment_ViewBinding extends MasterBaseFragment_ViewBinding {

    private PaymentHistoryFragment target;
    private View btnRelease;

    public PaymentHistoryFragment_ViewBinding(final PaymentHistoryFragment target, View source) {
        super(target, source);
        this.target = target;

        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", SmartEditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.txtPending = Utils.findRequiredViewAsType(source, R.id.txtPending, "field 'txtPending'", SmartTextView.class);

        // The release button is found once and then cast, so the same view serves both the field
        // and the click listener; the description text names both in any lookup error.
        View btnReleaseVIP = Utils.findRequiredView(source, R.id.btnRelease, "field 'btnRelease' and method 'actionRelease'");
        target.btnRelease = Utils.castView(btnReleaseVIP, R.id.btnRelease, "field 'btnRelease'", AppCompatImageView.class);
        // Kept here so that unbind can remove the click listener after the fragment field is
        // cleared.
        this.btnRelease = btnReleaseVIP;
        // The debouncing listener ignores repeat clicks until the pending one has been handled, so
        // a double tap opens a single confirm dialog.
        btnReleaseVIP.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View source) {
                target.actionRelease();
            }
        });

        target.txtMinimumRelease = Utils.findRequiredViewAsType(source, R.id.txtMinimumRelease, "field 'txtMinimumRelease'", SmartTextView.class);
        target.try_again = source.getContext().getResources().getString(R.string.try_again);
    }

    @Override
    public void unbind() {
        PaymentHistoryFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAmount = null;
        target.list = null;
        target.loading = null;
        target.txtPending = null;
        target.btnRelease = null;
        target.txtMinimumRelease = null;

        this.btnRelease.setOnClickListener(null);
        this.btnRelease = null;

        super.unbind();
    }
}
