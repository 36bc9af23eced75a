/*
 * Postal address in the payout account reply: two address lines, city, state and postal code, all
 * read-only strings. The JSON key postal_code maps to postalCode, and any key missing from the
 * reply leaves its getter returning null.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    @Expose
    @SerializedName("line1")
    private String line1;
    @Expose
    @SerializedName("line2")
    private String line2;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("postal_code")
    private String postalCode;

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }
}
