/*
 * Holds the IBAN and account_number keys of a JSON object as a mutable Gson bean, with equals and
 * hashCode over both strings and a reflective toString.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class MetaData {

    /**
     * The JSON key is the upper-case "IBAN" while the field and accessors use iBAN and getIBAN.
     * Renaming the field is safe only while this annotation keeps the key.
     */
    @Expose
    @SerializedName("IBAN")
    private String iBAN;
    @Expose
    @SerializedName("account_number")
    private String accountNumber;

    public MetaData() {
    }

    public MetaData(String iBAN, String accountNumber) {
        super();
        this.iBAN = iBAN;
        this.accountNumber = accountNumber;
    }

    public String getIBAN() {
        return iBAN;
    }

    public void setIBAN(String iBAN) {
        this.iBAN = iBAN;
    }

    /**
     * Sets the value on this instance and returns it for chaining.
     */
    public MetaData withIBAN(String iBAN) {
        this.iBAN = iBAN;
        return this;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public MetaData withAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        return this;
    }

    @Override
    public String toString() {
        // Prints both stored values, including the full accountNumber, as they are held.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(iBAN).append(accountNumber).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof MetaData) == false) {
            return false;
        }
        MetaData rhs = ((MetaData) other);
        // Both strings are compared null-safely, so two instances with null iBAN and equal account
        // numbers are equal.
        return new org.apache.commons.lang.builder.EqualsBuilder().append(iBAN, rhs.iBAN).append(accountNumber, rhs.accountNumber).isEquals();
    }

}
