/*
 * Base for full-screen dialogs. The constructor inflates the subclass layout, binds views and
 * resources with ButterKnife, stores the activity and calls resetState, which shows the dialog in
 * each subclass. Subclasses supply getLayoutResourceID and resetState and wrap network calls in
 * showProgress and hideProgress. Tapping the background view calls close.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatDelegate;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;

public abstract class MasterDialog extends Dialog {

    @BindString(R.string.please_wait)
    String please_wait;

    @BindString(R.string.try_again)
    String try_again;

    @BindString(R.string.complete_fields)
    String complete_fields;

    @BindColor(R.color.green)
    protected int green_color;

    @BindColor(R.color.light_gray)
    protected int light_gray_color;

    @BindColor(R.color.dark_green)
    protected int dark_green;

    @BindColor(R.color.redpiechart)
    protected int red_color;

    /**
     * Private and never reassigned here, so close() depends only on isShowing.
     */
    private boolean dismissible = true;

    public abstract void resetState();

    protected Activity activity;

    private ProgressDialog progressDialog;

    protected abstract int getLayoutResourceID();

    public MasterDialog(Activity activity) {
        // getLayoutResourceID and resetState run here, before the subclass constructor body and
        // field initialisers. They may therefore use only bound views, not anything the subclass
        // sets later.
        super(activity, R.style.FullScreenDialogTheme);
        setCancelable(false);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The content must be set before bind, which looks views up in it. bind must come before
        // resetState, which touches bound views.
        setContentView(this.getLayoutResourceID());
        ButterKnife.bind(this);
        this.activity = activity;
        this.resetState();

    }

    @OnClick
    void close(){

        if(isShowing() && dismissible)
            dismiss();
    }

    /**
     * Created on first use with the please_wait text and reused for the rest of the dialog's life.
     */
    protected ProgressDialog getProgressDialog(){
        if(progressDialog == null)
            progressDialog = AppHelpers.createProgressDialog(activity, please_wait);

        return progressDialog;
    }

    protected final void showProgress(){
        if(!getProgressDialog().isShowing())
            getProgressDialog().show();
    }

    protected final void hideProgress(){
        if(getProgressDialog().isShowing())
            getProgressDialog().dismiss();
    }
}
