/*
 * Groups a token id and type with its Card details, a Created record and two flags, all mapped by
 * Gson from JSON keys of the same names. Gson builds the nested Card and Created along with the
 * outer object and writes them back as nested JSON objects. Equality and hashing reach into both
 * nested objects through their own equals and hashCode.
 */
package com.braronex.campusbuyback.utils.services.schemas.metadata.stripe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class StripeToken
{

    /**
     * When the JSON has no card key this stays null, so check it before use.
     */
    @Expose
    @SerializedName("card")
    private Card card;
    @Expose
    @SerializedName("created")
    private Created created;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * livemode and used are primitives, so an absent key reads as false rather than null.
     */
    @Expose
    @SerializedName("livemode")
    private boolean livemode;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("used")
    private boolean used;

    /**
     * No args constructor for use in serialization
     * 
     */
    public StripeToken() {
    }

    /**
     * The two booleans are positional and easy to swap, and so are the two strings id and type.
     * Keep the declared order.
     */
    public StripeToken(Card card, Created created, String id, boolean livemode, String type, boolean used) {
        super();
        this.card = card;
        this.created = created;
        this.id = id;
        this.livemode = livemode;
        this.type = type;
        this.used = used;
    }

    /**
     * 
     * @return
     *     The card
     */
    public Card getCard() {
        return card;
    }

    /**
     * 
     * @param card
     *     The card
     */
    public void setCard(Card card) {
        this.card = card;
    }

    /**
     * The with* methods change this instance and return it, so several can be chained after the
     * no-argument constructor.
     */
    public StripeToken withCard(Card card) {
        this.card = card;
        return this;
    }

    /**
     * 
     * @return
     *     The created
     */
    public Created getCreated() {
        return created;
    }

    /**
     * 
     * @param created
     *     The created
     */
    public void setCreated(Created created) {
        this.created = created;
    }

    public StripeToken withCreated(Created created) {
        this.created = created;
        return this;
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

    public StripeToken withId(String id) {
        this.id = id;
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

    public StripeToken withLivemode(boolean livemode) {
        this.livemode = livemode;
        return this;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    public StripeToken withType(String type) {
        this.type = type;
        return this;
    }

    /**
     * 
     * @return
     *     The used
     */
    public boolean isUsed() {
        return used;
    }

    /**
     * 
     * @param used
     *     The used
     */
    public void setUsed(boolean used) {
        this.used = used;
    }

    public StripeToken withUsed(boolean used) {
        this.used = used;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // append calls hashCode on card and created when they are non-null, so the result depends
        // on those types keeping hashCode in line with equals.
        return new HashCodeBuilder().append(card).append(created).append(id).append(livemode).append(type).append(used).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof StripeToken) == false) {
            return false;
        }
        StripeToken rhs = ((StripeToken) other);
        // EqualsBuilder calls equals on card and created when both sides are non-null. Created
        // compares all nine of its values, so two tokens with the same id but differently filled
        // timestamps are unequal.
        return new org.apache.commons.lang.builder.EqualsBuilder().append(card, rhs.card).append(created, rhs.created).append(id, rhs.id).append(livemode, rhs.livemode).append(type, rhs.type).append(used, rhs.used).isEquals();
    }

}
