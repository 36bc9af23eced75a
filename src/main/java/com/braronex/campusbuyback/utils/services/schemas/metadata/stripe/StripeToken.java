package com.braronex.campusbuyback.utils.services.schemas.metadata.stripe;

import com.google.a.a.a_2;
import com.google.a.a.c;

import org.apache.commons.lang.a.b_2;
import org.apache.commons.lang.a.d;

/**
 * Mutable holder. card and created are nested objects, while livemode and used are primitives that
 * start false on a no-args instance.
 */
public class StripeToken
{

    @a_2
    @c(a = "card")
    private Card card;
    @a_2
    @c(a = "created")
    private Created created;
    @a_2
    @c(a = "id")
    private String id;
    @a_2
    @c(a = "livemode")
    private boolean livemode;
    @a_2
    @c(a = "type")
    private String type;
    @a_2
    @c(a = "used")
    private boolean used;

    /**
     * No args constructor for use in serialization
     * 
     */
    public StripeToken() {
    }

    /**
     * Parameter order follows the field order. The two booleans sit apart, with livemode fourth
     * and used sixth.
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
     * Stores the given Card reference as is, so later changes to that Card show through this
     * token.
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
        return d.a(this);
    }

    @Override
    public int hashCode() {
        // The hash takes in card and created, so it depends on their own hashCode. For created,
        // that covers all nine of its fields.
        return new b_2().a(card).a(created).a(id).a(livemode).a(type).a(used).a;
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
        // Equality likewise defers to Card and Created. Two tokens with equal ids still differ if
        // any other field differs.
        return new org.apache.commons.lang.a.a_2().a(card, rhs.card).a(created, rhs.created).a(id, rhs.id).a(livemode, rhs.livemode).a(type, rhs.type).a(used, rhs.used).a;
    }

}
