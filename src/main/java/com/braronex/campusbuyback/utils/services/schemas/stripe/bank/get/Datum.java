package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.a.a.a_2;
import com.google.a.a.c;

import java.util.List;

import org.apache.commons.lang.a.b_2;
import org.apache.commons.lang.a.d;

/**
 * Mutable holder. Every setter and with-method writes into this same instance, and the
 * with-methods return that instance rather than a copy. A chained call therefore changes the
 * object for everyone who already holds a reference to it.
 */
public class Datum {

    /**
     * Starts as null, not as an empty list. Anything reading getMetadata must handle null when
     * nothing has assigned a value.
     */
    @a_2
    @c(a = "metadata")
    private List<Object> metadata = null;
    @a_2
    @c(a = "id")
    private String id;
    @a_2
    @c(a = "object")
    private String object;
    @a_2
    @c(a = "account")
    private String account;
    @a_2
    @c(a = "account_holder_name")
    private String accountHolderName;
    @a_2
    @c(a = "account_holder_type")
    private String accountHolderType;
    @a_2
    @c(a = "bank_name")
    private String bankName;
    @a_2
    @c(a = "country")
    private String country;
    @a_2
    @c(a = "currency")
    private String currency;
    /**
     * A primitive, so an instance from the no-argument constructor reads false here. It can never
     * be null, which means "unset" and "false" look the same.
     */
    @a_2
    @c(a = "default_for_currency")
    private boolean defaultForCurrency;
    @a_2
    @c(a = "fingerprint")
    private String fingerprint;
    @a_2
    @c(a = "last4")
    private String last4;
    @a_2
    @c(a = "routing_number")
    private String routingNumber;
    @a_2
    @c(a = "status")
    private String status;

    public Datum() {
    }

    /**
     * The parameter order differs from the declaration order: metadata is declared first but comes
     * after last4 here. Most parameters are Strings, so swapping two of them, such as
     * accountHolderName and accountHolderType, still compiles and silently stores values in the
     * wrong fields.
     */
    public Datum(String id, String object, String account, String accountHolderName, String accountHolderType, String bankName, String country, String currency, boolean defaultForCurrency, String fingerprint, String last4, List<Object> metadata, String routingNumber, String status) {
        super();
        this.id = id;
        this.object = object;
        this.account = account;
        this.accountHolderName = accountHolderName;
        this.accountHolderType = accountHolderType;
        this.bankName = bankName;
        this.country = country;
        this.currency = currency;
        this.defaultForCurrency = defaultForCurrency;
        this.fingerprint = fingerprint;
        this.last4 = last4;
        // The caller's list is stored by reference. Later changes to that list show through
        // getMetadata and also affect equals and hashCode.
        this.metadata = metadata;
        this.routingNumber = routingNumber;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Datum withId(String id) {
        this.id = id;
        return this;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public Datum withObject(String object) {
        this.object = object;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Datum withAccount(String account) {
        this.account = account;
        return this;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public Datum withAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
        return this;
    }

    public String getAccountHolderType() {
        return accountHolderType;
    }

    public void setAccountHolderType(String accountHolderType) {
        this.accountHolderType = accountHolderType;
    }

    public Datum withAccountHolderType(String accountHolderType) {
        this.accountHolderType = accountHolderType;
        return this;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public Datum withBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Datum withCountry(String country) {
        this.country = country;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Datum withCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public boolean isDefaultForCurrency() {
        return defaultForCurrency;
    }

    public void setDefaultForCurrency(boolean defaultForCurrency) {
        this.defaultForCurrency = defaultForCurrency;
    }

    public Datum withDefaultForCurrency(boolean defaultForCurrency) {
        this.defaultForCurrency = defaultForCurrency;
        return this;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public Datum withFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
        return this;
    }

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public Datum withLast4(String last4) {
        this.last4 = last4;
        return this;
    }

    public List<Object> getMetadata() {
        return metadata;
    }

    public void setMetadata(List<Object> metadata) {
        this.metadata = metadata;
    }

    public Datum withMetadata(List<Object> metadata) {
        this.metadata = metadata;
        return this;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public Datum withRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Datum withStatus(String status) {
        this.status = status;
        return this;
    }

    @Override
    public String toString() {
        return d.a(this);
    }

    @Override
    public int hashCode() {
        // Covers the same fourteen fields as equals. A field added to the class must go into both
        // chains, or two instances that compare equal could hash differently.
        return new b_2().a(id).a(object).a(account).a(accountHolderName).a(accountHolderType).a(bankName).a(country).a(currency).a(defaultForCurrency).a(fingerprint).a(last4).a(metadata).a(routingNumber).a(status).a;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut, taken before any field is compared.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here. An instance of a
        // subclass passes this test.
        if ((other instanceof Datum) == false) {
            return false;
        }
        Datum rhs = ((Datum) other);
        return new org.apache.commons.lang.a.a_2().a(id, rhs.id).a(object, rhs.object).a(account, rhs.account).a(accountHolderName, rhs.accountHolderName).a(accountHolderType, rhs.accountHolderType).a(bankName, rhs.bankName).a(country, rhs.country).a(currency, rhs.currency).a(defaultForCurrency, rhs.defaultForCurrency).a(fingerprint, rhs.fingerprint).a(last4, rhs.last4).a(metadata, rhs.metadata).a(routingNumber, rhs.routingNumber).a(status, rhs.status).a;
    }

}
