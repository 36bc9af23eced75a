/*
 * Asks the user to confirm an order. Clicking submit sets confirmed to true and closes; closing
 * any other way leaves it false.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;

public class OrderConfirmation extends MasterDialog {

    /**
     * Public flag the owner can read after dismissal. Nothing here sets it back to false.
     */
    public boolean confirmed = false;

    @BindView(R.id.submit)
    View submit;

    public OrderConfirmation(Activity activity) {
        super(activity);
    }

    @Override
    public void resetState() {
        if(!isShowing())
            show();
    }

    @OnClick
    void ok(){
        confirmed = true;
        if(isShowing())
            dismiss();
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_order_confirmation;
    }

}
