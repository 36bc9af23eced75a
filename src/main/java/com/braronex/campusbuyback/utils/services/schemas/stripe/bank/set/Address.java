/*
 * Address sent with a payout account request, and write-only: the constructor takes all eight
 * values and nothing reads them back. The fields go out under snake_case keys such as first_name
 * and postal_code.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.set;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("line1")
    private String line1;
    @Expose
    @SerializedName("line2")
    private String line2;
    @Expose
    @SerializedName("postal_code")
    private String postalCode;
    @Expose
    @SerializedName("state")
    private String state;

    /**
     * Parameter order matters: the two names, country and city come first, then the two lines,
     * postal code, and state last. All parameters are strings, so a call with swapped arguments
     * still compiles.
     */
    public Address(String firstName, String lastName, String country, String city, String line1, String line2, String postalCode, String state) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.country = country;
        this.city = city;
        this.line1 = line1;
        this.line2 = line2;
        this.postalCode = postalCode;
        this.state = state;
    }
}
