/*
 * One saved card from the card list reply: the holder name, the last four digits as a string, and
 * the expiry month and year as ints that stay 0 when absent.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("last4")
    private String last4;
    @Expose
    @SerializedName("exp_month")
    private int expMonth;
    @Expose
    @SerializedName("exp_year")
    private int expYear;

    public String getName() {
        return name;
    }

    public String getLast4() {
        return last4;
    }

    public int getExpMonth() {
        return expMonth;
    }

    public int getExpYear() {
        return expYear;
    }
}
