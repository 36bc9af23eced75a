/*
 * Gson model of a seller balance reply that is read only through getters. The amount and pending
 * values arrive as strings, so a caller doing arithmetic must parse them first. A missing key
 * leaves its getter null, or false for success.
 */
package com.braronex.campusbuyback.utils.services.schemas.account.sales_amount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Seller balance: amount paid out, pending amount and currency.
 */
public class Data {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("pending")
    private String pending;
    @Expose
    @SerializedName("currency")
    private String currency;

    public boolean isSuccess() {
        return success;
    }

    public String getAmount() {
        return amount;
    }

    public String getPending() {
        return pending;
    }

    public String getCurrency() {
        return currency;
    }
}
