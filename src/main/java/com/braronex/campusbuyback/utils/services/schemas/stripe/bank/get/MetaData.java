package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.a.a.a_2;
import com.google.a.a.c;

import org.apache.commons.lang.a.b_2;
import org.apache.commons.lang.a.d;

/**
 * Two Strings compared as a pair in equals and hashCode.
 */
public class MetaData {

    /**
     * This string is upper case while the other key is lower case. Renaming the field or getter
     * does not change the string beside it.
     */
    @a_2
    @c(a = "IBAN")
    private String iBAN;
    @a_2
    @c(a = "account_number")
    private String accountNumber;

    public MetaData() {
    }

    /**
     * Both parameters are Strings, so reversing them compiles and swaps the stored values.
     */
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
        return d.a(this);
    }

    @Override
    public int hashCode() {
        return new b_2().a(iBAN).a(accountNumber).a;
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
        return new org.apache.commons.lang.a.a_2().a(iBAN, rhs.iBAN).a(accountNumber, rhs.accountNumber).a;
    }

}
