/*
 * Collects a transaction code and an order number and sends both, with the cached user's session,
 * to RestClient.exchangeCode. resetState re-enables and empties both fields and shows the dialog.
 * While the request runs, submit blocks cancelling and shows MasterDialog's progress dialog. A
 * successful Success locks the inputs, sets keyInserted and dismisses. A failure or an error shows
 * a red snackbar and allows cancelling again once that snackbar closes. scanDataMatrix starts a
 * ZXing scan limited to Data Matrix codes.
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
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;

import java.util.Arrays;

import org.json.JSONObject;

public class InsertTransactionKey extends MasterDialog{

    @BindView(R.id.transaction)
    EditText transaction;

    @BindView(R.id.order)
    EditText order;

    @BindView(R.id.submit)
    View submit;

    /**
     * These hide MasterDialog's green_color and red_color fields of the same names. The binding
     * fills both pairs with the same resource colors.
     */
    @BindColor(R.color.green)
    int green_color;

    @BindColor(R.color.redpiechart)
    int red_color;

    @BindString(R.string.error)
    String error_msn;

    /**
     * Starts false and turns true only in the success branch of submit. resetState does not clear
     * it.
     */
    public boolean keyInserted = false;

    public InsertTransactionKey(Activity activity) {
        super(activity);
    }

    @Override
    public void resetState() {
        // Stops the back key and outside touches from closing the dialog.
        setCancelable(false);

        submit.setEnabled(true);
        transaction.setEnabled(true);
        transaction.setText("");
        order.setEnabled(true);
        order.setText("");

        if(!isShowing())
            show();
    }

    @OnClick
    void submit(){

        // Both fields must be non-empty. Otherwise the click does nothing and shows no message.
        if (!transaction.getText().toString().isEmpty() && !order.getText().toString().isEmpty()) {

            // Cancelling stays blocked for the whole request. Each failure path turns it back on
            // only when its snackbar is dismissed.
            setCancelable(false);
            showProgress();

            // The session is read from UserDataCache at click time, so the request uses whichever
            // user is cached then.
            RestClient.exchangeCode(UserDataCache.getUser(activity).getData().getSession(), transaction.getText().toString(), order.getText().toString(), new ApiSubscriber<Success>(){

                @Override
                public void onNext(Success success) {
                    super.onNext(success);
                    hideProgress();
                    if(success.isSuccess()){

                        // The inputs stay disabled until the next resetState, which is where they
                        // are enabled again.
                        submit.setEnabled(false);
                        transaction.setEnabled(false);
                        order.setEnabled(false);
                        keyInserted = true;
                        dismiss();

                    } else {
                        // success.getError() may throw. The catch falls back to the generic error
                        // string so a snackbar still appears.
                        try {
                            SnackbarHelper.showSnackbar(transaction, success.getError(), red_color, new Snackbar.Callback() {
                                @Override
                                public void onDismissed(Snackbar transientBottomBar, int event) {
                                    setCancelable(true);
                                }
                            }).show();
                        } catch (Exception e){
                            SnackbarHelper.showSnackbar(transaction, error_msn, red_color, new Snackbar.Callback() {
                                @Override
                                public void onDismissed(Snackbar transientBottomBar, int event) {
                                    setCancelable(true);
                                }
                            }).show();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideProgress();
                    // Starts as the generic error and is replaced only if the body parses as JSON
                    // with an "error" string. For example, {"error":"Code already used"} shows
                    // "Code already used", while an empty or non-JSON body keeps error_msn.
                    String msn = error_msn;

                        // Prefer the "error" message from the response body when present
                        try {
                            msn = new JSONObject(this.getInterceptor().getFullBody()).getString("error");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }


                    SnackbarHelper.showSnackbar(transaction, msn, red_color, new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar transientBottomBar, int event) {
                            setCancelable(true);
                        }
                    }).show();
                }

            });

        }
    }

    /**
     * Overwrites the transaction field. resetState empties it again, so this must be called after
     * resetState to keep the value.
     */
    public void setTransactionKey(String transactionKey) {
        this.transaction.setText(transactionKey);
    }

    @OnClick
    public void scanDataMatrix() {
        // Scanner restricted to Data Matrix codes
        com.google.zxing.integration.android.IntentIntegrator integrator = new com.google.zxing.integration.android.IntentIntegrator(activity);
        // Only Data Matrix codes are scanned. Camera 0 is used, the beep is off and the barcode
        // image is kept.
        integrator.setDesiredBarcodeFormats(Arrays.asList("DATA_MATRIX"));
        integrator.setCameraId(0);
        integrator.setBeepEnabled(false);
        integrator.setBarcodeImageEnabled(true);
        // The scan result goes to the activity's onActivityResult with request code 1, not to this
        // dialog.
        integrator.setRequestCode(1);
        integrator.initiateScan();
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_insert_transaction_key;
    }

}
