/*
 * Requests a password reset for the typed email through RestClient.forgotPassword. submit first
 * rejects an empty or invalid address with a red snackbar. It then blocks cancelling and shows the
 * progress dialog while the request runs. On success the inputs are locked, and a green snackbar
 * closes the dialog when it goes away. Failures reported by the server and transport errors both
 * go through showError, which restores cancelling when its snackbar is dismissed.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.forgotten.Payload;

public class PasswordRecovery extends MasterDialog {

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.submit)
    View submit;

    @BindColor(R.color.green)
    int green_color;

    @BindColor(R.color.redpiechart)
    int red_color;

    @BindString(R.string.invalid_email)
    String invalid_email;

    @BindString(R.string.password_changed)
    String success_msn;

    @BindString(R.string.error_connection)
    String error_msn;

    public PasswordRecovery(Activity activity) {
        super(activity);
    }

    @Override
    public void resetState() {
        setCancelable(true);

        submit.setEnabled(true);
        email.setEnabled(true);
        email.setText("");

        if(!isShowing())
            show();
    }

    @OnClick
    void submit(){

        // An empty string fails the first check, so isValidEmail is called only on non-empty text.
        if(email.getText().toString().isEmpty() || !AppHelpers.isValidEmail(email.getText().toString())){
            showError(invalid_email);
            return;
        }

        setCancelable(false);
        showProgress();

        RestClient.forgotPassword(new Payload(email.getText().toString()), new ApiSubscriber<Success>(){

            @Override
            public void onNext(Success success) {
                super.onNext(success);
                hideProgress();
                if(success.isSuccess()){
                    // Locks the form so a second request cannot be sent while the success snackbar
                    // is visible.
                    submit.setEnabled(false);
                    email.setEnabled(false);
                    // dismiss runs from the snackbar's onDismissed, so the dialog stays open until
                    // the message times out or is swiped away.
                    SnackbarHelper.showSnackbar(email, success_msn, green_color, new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar transientBottomBar, int event) {
                            dismiss();
                        }
                    }).show();
                } else {
                    // Falls back to the connection error text if reading the server's error
                    // throws.
                    try{
                        showError(success.getError());
                    }catch (Exception e){
                        showError(error_msn);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgress();
                // Any call to onError shows the connection error text. No response body is read
                // here.
                showError(error_msn);
            }
        });

    }

    /**
     * Shared by validation errors and request failures. After a validation error cancelable is
     * still true from resetState, so setCancelable(true) only changes anything after a failed
     * request.
     */
    void showError(String msn){
        SnackbarHelper.showSnackbar(email, msn, red_color, new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                setCancelable(true);
            }
        }).show();
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_password_recovery;
    }

}
