/*
 * Dialog that displays a transaction code and an order number, and can open a second dialog
 * showing an image built from the code. resetState copies the two values into their text views
 * before showing. showDataMatrix builds the image address from the code and hands it to a new
 * ShowDataMatrix, which loads the image and shows itself on top.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.garrefen.request.core.ServiceUrl;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class ShowTransactionKey extends MasterDialog {
    
    @BindView(R.id.submit)
    View submit;

    @BindView(R.id.code)
    SmartTextView codeView;

    @BindView(R.id.order)
    SmartTextView orderView;

    String code, orderNumber;

    public ShowTransactionKey(Activity activity, String code, String orderNumber) {
        super(activity);
        this.code = code;
        this.orderNumber = orderNumber;
    }

    @Override
    public final void resetState() {
        codeView.setText(code);
        orderView.setText(orderNumber);

        if(!this.isShowing()) this.show();
    }

    @OnClick
    void ok() {
        if (this.isShowing())
            this.dismiss();
    }

    @OnClick
    public void showDataMatrix() {
        // The code is placed as the data parameter of a fixed template, so each code yields its
        // own image address.
        String DATAMATRIX_PREFIX = String.format("https://store.example/index.php?route=rest/data/generate&data=%s", code);
        ShowDataMatrix dm = new ShowDataMatrix(activity, new ServiceUrl(DATAMATRIX_PREFIX).getURL());
        // resetState is what loads the image and shows the new dialog; without this call the local
        // dialog is created but never displayed.
        dm.resetState();
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_transaction_key_success;
    }
}
