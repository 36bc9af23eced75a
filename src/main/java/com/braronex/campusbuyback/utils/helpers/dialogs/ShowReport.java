/*
 * Confirmation dialog that, on submit, opens a report page for one order and product in whichever
 * app handles the address. On cancel it just closes. The order and product id are fixed at
 * construction and read back through the getters when okReport builds the address. The binding
 * class routes the submit and cancel views to okReport and cancelLogout.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;

public class ShowReport extends MasterDialog {

    @BindView(R.id.submit)
    View submit;

    @BindView(R.id.cancel)
    View cancel;

    private String order;
    private String productId;

    public String getOrder() {
        return order;
    }

    public String getProductId() {
        return productId;
    }

    protected ShowReport(Activity activity, String order, String productId) {
        super(activity);
        this.order = order;
        this.productId = productId;
    }

    @Override
    public final void resetState() {
        if (!this.isShowing()) this.show();
    }

    @OnClick
    void okReport() {
        // Appends the ids as two more query parameters to the base address from resources; for
        // order 1001 and product 42 the tail is &oid=1001&pn=42.
        String url = activity.getString(R.string.report_url) + "&oid=" + getOrder() + "&pn=" + getProductId();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // If startActivity throws, for example when no app can handle the view intent, the address
        // is logged and the dialog stays open.
        try {
            activity.startActivity(i);
            if (this.isShowing()) {
                this.dismiss();
            }
        } catch (Exception e) {
            Log.d("url: ", url);
        }
    }

    @OnClick
    public void cancelLogout() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_report;
    }
}
