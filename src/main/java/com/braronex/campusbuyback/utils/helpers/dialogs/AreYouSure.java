/*
 * Two-button confirmation dialog: the submit view reports onConfirm to the listener passed in and
 * then closes the dialog, while the cancel view only closes it. The bound views and click routing
 * come from AreYouSure_ViewBinding, and resetState is what makes the dialog visible.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;

public class AreYouSure extends MasterDialog {

    AreYouSureListener listener;

    public interface AreYouSureListener {
        void onConfirm();
    }

    @BindView(R.id.submit)
    View submit;

    @BindView(R.id.cancel)
    View cancel;

    public AreYouSure(Activity activity, AreYouSureListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_are_you_sure;
    }

    @Override
    public final void resetState() {
        setCancelable(true);
        if (!isShowing()) {
            show();
        }
    }

    /**
     * The listener runs before dismiss, so it still sees the dialog open.
     */
    @OnClick(R.id.submit)
    void yes() {
        listener.onConfirm();
        if (isShowing()) {
            dismiss();
        }
    }

    @OnClick(R.id.cancel)
    public void no() {
        if (isShowing()) {
            dismiss();
        }
    }
}
