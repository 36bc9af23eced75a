/*
 * Mirrors one JSON object of fifteen keys, which Gson copies into fields by their @SerializedName
 * names, such as account_balance into accountBalance. Four fields are typed Object (currency,
 * discount, email, shipping), so their values keep whatever generic form Gson gives an untyped
 * value. metadata, sources and subscriptions are read into classes of this same package. Each
 * field has a getter, a setter and a with* method writing this same instance. The fifteen-argument
 * constructor, hashCode and equals all take the fields in declaration order.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class StripeCard {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("object")
    private String object;
    /**
     * A primitive int, so an absent account_balance reads as 0; the number is kept as given, and
     * nothing here converts or scales it.
     */
    @Expose
    @SerializedName("account_balance")
    private int accountBalance;
    /**
     * An int holding the created number unconverted; an absent key leaves 0.
     */
    @Expose
    @SerializedName("created")
    private int created;
    /**
     * Typed Object: a JSON string arrives as a String, a number as a Double and a nested object as
     * a map, so callers must check the runtime type before casting.
     */
    @Expose
    @SerializedName("currency")
    private Object currency;
    @Expose
    @SerializedName("default_source")
    private String defaultSource;
    /**
     * Primitive like livemode, so an absent key reads as false, which cannot be told apart from an
     * explicit false.
     */
    @Expose
    @SerializedName("delinquent")
    private boolean delinquent;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("discount")
    private Object discount;
    @Expose
    @SerializedName("email")
    private Object email;
    @Expose
    @SerializedName("livemode")
    private boolean livemode;
    /**
     * Nested values are built from their own classes; a missing or null key leaves this reference,
     * like sources and subscriptions, null, so those getters may return null.
     */
    @Expose
    @SerializedName("metadata")
    private Metadata metadata;
    @Expose
    @SerializedName("shipping")
    private Object shipping;
    @Expose
    @SerializedName("sources")
    private Sources sources;
    @Expose
    @SerializedName("subscriptions")
    private Subscriptions subscriptions;

    public StripeCard() {
    }

    /**
     * Takes all fifteen values in declaration order. id and object, accountBalance and created,
     * and discount and email are neighbours of the same type, so swapping any of those pairs still
     * compiles.
     */
    public StripeCard(String id, String object, int accountBalance, int created, Object currency, String defaultSource, boolean delinquent, String description, Object discount, Object email, boolean livemode, Metadata metadata, Object shipping, Sources sources, Subscriptions subscriptions) {
        this.id = id;
        this.object = object;
        this.accountBalance = accountBalance;
        this.created = created;
        this.currency = currency;
        this.defaultSource = defaultSource;
        this.delinquent = delinquent;
        this.description = description;
        this.discount = discount;
        this.email = email;
        this.livemode = livemode;
        this.metadata = metadata;
        this.shipping = shipping;
        this.sources = sources;
        this.subscriptions = subscriptions;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Like every with* method here, assigns to this instance and returns it, so a chain builds up
     * one object instead of copies.
     */
    public StripeCard withId(String id) {
        this.id = id;
        return this;
    }

    /**
     * 
     * @return
     *     The object
     */
    public String getObject() {
        return object;
    }

    /**
     * 
     * @param object
     *     The object
     */
    public void setObject(String object) {
        this.object = object;
    }

    public StripeCard withObject(String object) {
        this.object = object;
        return this;
    }

    /**
     * 
     * @return
     *     The accountBalance
     */
    public int getAccountBalance() {
        return accountBalance;
    }

    /**
     * 
     * @param accountBalance
     *     The account_balance
     */
    public void setAccountBalance(int accountBalance) {
        this.accountBalance = accountBalance;
    }

    public StripeCard withAccountBalance(int accountBalance) {
        this.accountBalance = accountBalance;
        return this;
    }

    /**
     * 
     * @return
     *     The created
     */
    public int getCreated() {
        return created;
    }

    /**
     * 
     * @param created
     *     The created
     */
    public void setCreated(int created) {
        this.created = created;
    }

    public StripeCard withCreated(int created) {
        this.created = created;
        return this;
    }

    /**
     * 
     * @return
     *     The currency
     */
    public Object getCurrency() {
        return currency;
    }

    /**
     * 
     * @param currency
     *     The currency
     */
    public void setCurrency(Object currency) {
        this.currency = currency;
    }

    public StripeCard withCurrency(Object currency) {
        this.currency = currency;
        return this;
    }

    /**
     * 
     * @return
     *     The defaultSource
     */
    public String getDefaultSource() {
        return defaultSource;
    }

    /**
     * 
     * @param defaultSource
     *     The default_source
     */
    public void setDefaultSource(String defaultSource) {
        this.defaultSource = defaultSource;
    }

    public StripeCard withDefaultSource(String defaultSource) {
        this.defaultSource = defaultSource;
        return this;
    }

    /**
     * 
     * @return
     *     The delinquent
     */
    public boolean isDelinquent() {
        return delinquent;
    }

    /**
     * 
     * @param delinquent
     *     The delinquent
     */
    public void setDelinquent(boolean delinquent) {
        this.delinquent = delinquent;
    }

    public StripeCard withDelinquent(boolean delinquent) {
        this.delinquent = delinquent;
        return this;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public StripeCard withDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * 
     * @return
     *     The discount
     */
    public Object getDiscount() {
        return discount;
    }

    /**
     * 
     * @param discount
     *     The discount
     */
    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public StripeCard withDiscount(Object discount) {
        this.discount = discount;
        return this;
    }

    /**
     * 
     * @return
     *     The email
     */
    public Object getEmail() {
        return email;
    }

    /**
     * 
     * @param email
     *     The email
     */
    public void setEmail(Object email) {
        this.email = email;
    }

    public StripeCard withEmail(Object email) {
        this.email = email;
        return this;
    }

    /**
     * 
     * @return
     *     The livemode
     */
    public boolean isLivemode() {
        return livemode;
    }

    /**
     * 
     * @param livemode
     *     The livemode
     */
    public void setLivemode(boolean livemode) {
        this.livemode = livemode;
    }

    public StripeCard withLivemode(boolean livemode) {
        this.livemode = livemode;
        return this;
    }

    /**
     * 
     * @return
     *     The metadata
     */
    public Metadata getMetadata() {
        return metadata;
    }

    /**
     * 
     * @param metadata
     *     The metadata
     */
    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Stores the given Metadata reference itself, so later changes to that object show through
     * this card, its equals and its hash.
     */
    public StripeCard withMetadata(Metadata metadata) {
        this.metadata = metadata;
        return this;
    }

    /**
     * 
     * @return
     *     The shipping
     */
    public Object getShipping() {
        return shipping;
    }

    /**
     * 
     * @param shipping
     *     The shipping
     */
    public void setShipping(Object shipping) {
        this.shipping = shipping;
    }

    public StripeCard withShipping(Object shipping) {
        this.shipping = shipping;
        return this;
    }

    /**
     * 
     * @return
     *     The sources
     */
    public Sources getSources() {
        return sources;
    }

    /**
     * 
     * @param sources
     *     The sources
     */
    public void setSources(Sources sources) {
        this.sources = sources;
    }

    /**
     * Keeps the caller's Sources reference rather than a copy, so the card and the caller share
     * one object.
     */
    public StripeCard withSources(Sources sources) {
        this.sources = sources;
        return this;
    }

    /**
     * 
     * @return
     *     The subscriptions
     */
    public Subscriptions getSubscriptions() {
        return subscriptions;
    }

    /**
     * 
     * @param subscriptions
     *     The subscriptions
     */
    public void setSubscriptions(Subscriptions subscriptions) {
        this.subscriptions = subscriptions;
    }

    public StripeCard withSubscriptions(Subscriptions subscriptions) {
        this.subscriptions = subscriptions;
        return this;
    }

    @Override
    public String toString() {
        // Reflection lists every field by name, and the nested Metadata, Sources and Subscriptions
        // values appear through their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Seeds 17 and multiplies by 37 per field. Ints add their value, booleans add 0 for true
        // and 1 for false, and nulls add nothing. Because every setter changes this result, an
        // instance stored in a HashSet or used as a HashMap key must not be modified while stored,
        // or lookups will miss it.
        return new HashCodeBuilder().append(id).append(object).append(accountBalance).append(created).append(currency).append(defaultSource).append(delinquent).append(description).append(discount).append(email).append(livemode).append(metadata).append(shipping).append(sources).append(subscriptions).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // null fails instanceof, so equals(null) returns false before the cast.
        if (!(other instanceof StripeCard)) {
            return false;
        }
        StripeCard rhs = ((StripeCard) other);
        // Compares the same fifteen fields in the same order as hashCode. Nested objects and
        // Object-typed fields use their own equals, so two maps Gson built from equal JSON compare
        // equal, and two nulls match.
        return new org.apache.commons.lang.builder.EqualsBuilder().append(id, rhs.id).append(object, rhs.object).append(accountBalance, rhs.accountBalance).append(created, rhs.created).append(currency, rhs.currency).append(defaultSource, rhs.defaultSource).append(delinquent, rhs.delinquent).append(description, rhs.description).append(discount, rhs.discount).append(email, rhs.email).append(livemode, rhs.livemode).append(metadata, rhs.metadata).append(shipping, rhs.shipping).append(sources, rhs.sources).append(subscriptions, rhs.subscriptions).isEquals();
    }

}
