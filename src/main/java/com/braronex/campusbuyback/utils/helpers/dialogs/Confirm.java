/*
 * Confirmation dialog like AreYouSure, but with a caller-supplied title. The text given to the
 * constructor is held until resetState writes it into the bound title view and shows the dialog.
 * Submit calls onConfirm and closes; cancel just closes.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class Confirm extends MasterDialog {

    ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();
    }

    @BindView(R.id.submit)
    View submit;

    @BindView(R.id.cancel)
    View cancel;

    @BindView(R.id.title)
    SmartTextView txtTitle;

    String title;

    public Confirm(Activity activity, String title, ConfirmListener listener) {
        super(activity);
        this.listener = listener;
        this.title = title;
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_confirm;
    }

    @Override
    public final void resetState() {
        setCancelable(true);
        // The title is written on every reset, so the view shows the constructor's text each time
        // the dialog reopens.
        txtTitle.setText(title);
        if (!isShowing()) {
            show();
        }
    }

    @OnClick(R.id.submit)
    void okDialog() {
        listener.onConfirm();
        if (isShowing()) {
            dismiss();
        }
    }

    @OnClick(R.id.cancel)
    public void cancelDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
