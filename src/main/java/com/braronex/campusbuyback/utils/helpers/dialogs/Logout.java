/*
 * Confirmation dialog: clicking submit calls the supplied LogoutListener's onConfirm and closes,
 * and clicking cancel only closes. The back key and outside touches can also close it, because
 * resetState makes it cancelable.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;

public class Logout extends MasterDialog{

    public interface LogoutListener{
        void onConfirm();
    }

    LogoutListener listener;

    @BindView(R.id.submit)
    View submit;

    @BindView(R.id.cancel)
    View cancel;

    public Logout(Activity activity, LogoutListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void resetState() {
        setCancelable(true);

        if(!isShowing())
            show();
    }

    @OnClick
    void okLogout(){
        // onConfirm runs before dismiss, so the listener acts while the dialog is still showing.
        listener.onConfirm();
        if(isShowing())
            dismiss();
    }

    @OnClick
    public void cancelLogout(){
        if(isShowing())
            dismiss();
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_logout;
    }

}
