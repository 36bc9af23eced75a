package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * account is null while the seller has no payout account.
 */
public class AccountStripe {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("account")
    private Account account;

    public boolean isSuccess() {
        return success;
    }

    public Account getAccount() {
        return account;
    }
}
