/*
 * Request body for saving a card, filled through setters and never read back; unset fields stay
 * null. Card number, expiry month, expiry year and cvc are all strings here, unlike the int expiry
 * fields of the card list reply. This class checks no range or format on any of them.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.set;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the save card call.
 */
public class Payload {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("exp_month")
    private String expMonth;
    @Expose
    @SerializedName("exp_year")
    private String expYear;
    @Expose
    @SerializedName("cvc")
    private String cvc;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("email")
    private String email;

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
