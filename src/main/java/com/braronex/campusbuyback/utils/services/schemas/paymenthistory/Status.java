/*
 * Gson model of the payment history reply: a success flag and the payout list under "payouts",
 * which is null when that key is missing.
 */
package com.braronex.campusbuyback.utils.services.schemas.paymenthistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Status {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("payouts")
    private List<Payouts> payouts;

    public boolean isSuccess() {
        return success;
    }

    public List<Payouts> getPayouts() {
        return payouts;
    }
}
