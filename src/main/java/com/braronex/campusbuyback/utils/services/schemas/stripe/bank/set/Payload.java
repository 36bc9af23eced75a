/*
 * Request body for the payout account call, built field by field through setters and never read
 * back. Unset fields stay null. The IBAN and the account number are separate keys, and the address
 * nests as an object built by the set-side Address.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.set;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the payout account call.
 */
public class Payload {

    @Expose
    @SerializedName("customer_id")
    private String customer_id;
    @Expose
    @SerializedName("bank_name")
    private String bankName;
    @Expose
    @SerializedName("account_holder_name")
    private String accountHolderName;
    /**
     * Sent under the upper-case key IBAN; the field is named iban and its setter setIBAN.
     */
    @Expose
    @SerializedName("IBAN")
    private String iban;
    @Expose
    @SerializedName("account_number")
    private String accountNumber;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("address")
    private Address address;

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public void setIBAN(String iban) {
        this.iban = iban;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
