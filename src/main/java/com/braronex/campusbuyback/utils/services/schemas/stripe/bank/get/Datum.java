/*
 * Holds one entry of a JSON list whose keys describe a bank account (bank_name, routing_number,
 * last4, currency) as a mutable Gson bean. The @SerializedName keys map snake_case JSON names such
 * as account_holder_name onto camelCase fields. Each field has a getter, a void setter and a with*
 * setter that returns this, so calls chain on the same instance. equals and hashCode both walk the
 * same fourteen fields, so two entries parsed from identical JSON compare equal and hash alike.
 * toString prints every field by reflection.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Datum {

    /**
     * Gson builds this bean through the public no-arg constructor, so this null initializer runs.
     * A response without a "metadata" key therefore leaves the list null, not empty, and callers
     * must null-check before iterating. An empty JSON array gives an empty list, which equals
     * treats as different from null.
     */
    @Expose
    @SerializedName("metadata")
    private List<Object> metadata = null;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("object")
    private String object;
    @Expose
    @SerializedName("account")
    private String account;
    @Expose
    @SerializedName("account_holder_name")
    private String accountHolderName;
    @Expose
    @SerializedName("account_holder_type")
    private String accountHolderType;
    @Expose
    @SerializedName("bank_name")
    private String bankName;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * Primitive, so a missing or JSON-null default_for_currency key reads as false, the same as an
     * explicit false.
     */
    @Expose
    @SerializedName("default_for_currency")
    private boolean defaultForCurrency;
    @Expose
    @SerializedName("fingerprint")
    private String fingerprint;
    @Expose
    @SerializedName("last4")
    private String last4;
    @Expose
    @SerializedName("routing_number")
    private String routingNumber;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Used by Gson to create the instance before it sets fields by reflection; it leaves every
     * reference null and the boolean false.
     */
    public Datum() {
    }

    /**
     * The argument order differs from the field declaration order: metadata comes twelfth, after
     * last4, matching the order used in hashCode and equals. Positional calls must follow this
     * signature, not the field list.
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

    /**
     * Changes this instance and returns it rather than a copy, so new
     * Datum().withId("a").withLast4("b") yields one object with both values set; every with*
     * method below works the same way.
     */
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

    /**
     * Returns the stored list itself, so changing its contents also changes this object's equals
     * and hashCode results.
     */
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
        // reflectionToString reads every declared field, so the output contains the stored
        // routingNumber, fingerprint and last4 values.
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * The order of fields in the chain affects the hash value. The field set must stay the same as
     * in equals, or equal objects could hash differently. Every field is mutable, so changing one
     * after the object is used as a HashSet element or HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(object).append(account).append(accountHolderName).append(accountHolderType).append(bankName).append(country).append(currency).append(defaultForCurrency).append(fingerprint).append(last4).append(metadata).append(routingNumber).append(status).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof rejects null, so equals(null) returns false; it also accepts subclass
        // instances.
        if ((other instanceof Datum) == false) {
            return false;
        }
        Datum rhs = ((Datum) other);
        // EqualsBuilder compares reference fields null-safely with equals: two null ids match. The
        // metadata lists match only with equal elements in the same order.
        return new org.apache.commons.lang.builder.EqualsBuilder().append(id, rhs.id).append(object, rhs.object).append(account, rhs.account).append(accountHolderName, rhs.accountHolderName).append(accountHolderType, rhs.accountHolderType).append(bankName, rhs.bankName).append(country, rhs.country).append(currency, rhs.currency).append(defaultForCurrency, rhs.defaultForCurrency).append(fingerprint, rhs.fingerprint).append(last4, rhs.last4).append(metadata, rhs.metadata).append(routingNumber, rhs.routingNumber).append(status, rhs.status).isEquals();
    }

}
