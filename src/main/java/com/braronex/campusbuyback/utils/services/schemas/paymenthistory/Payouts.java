/*
 * Gson model of one past payout: date, amount and currency, all kept as strings as received, so
 * sorting or summing needs parsing first.
 */
package com.braronex.campusbuyback.utils.services.schemas.paymenthistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payouts {

    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("currency")
    private String currency;

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
