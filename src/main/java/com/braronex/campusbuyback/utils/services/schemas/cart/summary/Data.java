/*
 * Gson model of the cart summary data: the total amount, its currency and the total quantity. All
 * three are strings, so a caller parses the amount or quantity before doing arithmetic with it.
 */
package com.braronex.campusbuyback.utils.services.schemas.cart.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    @SerializedName("amount_total")
    private String amountTotal;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("quantity_total")
    private String quantityTotal;

    public String getAmountTotal() {
        return amountTotal;
    }

    public String getCurrency() {
        return currency;
    }

    public String getQuantityTotal() {
        return quantityTotal;
    }
}
