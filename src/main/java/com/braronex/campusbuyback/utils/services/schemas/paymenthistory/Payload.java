/*
 * Outgoing Gson body with the amount as a string under "amount", set once in the constructor.
 */
package com.braronex.campusbuyback.utils.services.schemas.paymenthistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("amount")
    private String amount;

    public Payload(String amount) {
        this.amount = amount;
    }
}
