/*
 * Wraps one reply as a success flag, a nested StripeCard and a message string, which Gson fills
 * from the success, stripe_card and msg keys. Nothing here ties the flag to the card: a reply
 * without stripe_card leaves the card null whatever success says, so callers must check
 * getStripeCard for null themselves.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class GetCardDetails {

    /**
     * Primitive, so a missing success key reads as false.
     */
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("stripe_card")
    private StripeCard stripeCard;
    @Expose
    @SerializedName("msg")
    private String msg;

    public GetCardDetails() {
    }

    public GetCardDetails(boolean success, StripeCard stripeCard, String msg) {
        this.success = success;
        this.stripeCard = stripeCard;
        this.msg = msg;
    }

    /**
     * 
     * @return
     *     The success
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * 
     * @param success
     *     The success
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Assigns to this instance and returns it, so with* calls chain on one object.
     */
    public GetCardDetails withSuccess(boolean success) {
        this.success = success;
        return this;
    }

    /**
     * 
     * @return
     *     The stripeCard
     */
    public StripeCard getStripeCard() {
        return stripeCard;
    }

    /**
     * 
     * @param stripeCard
     *     The stripe_card
     */
    public void setStripeCard(StripeCard stripeCard) {
        this.stripeCard = stripeCard;
    }

    public GetCardDetails withStripeCard(StripeCard stripeCard) {
        this.stripeCard = stripeCard;
        return this;
    }

    /**
     * 
     * @return
     *     The msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 
     * @param msg
     *     The msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public GetCardDetails withMsg(String msg) {
        this.msg = msg;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder adds 0 for true and 1 for false, and only multiplies by 37 for a null. A
        // fresh instance therefore hashes to (17 times 37 plus 1) times 37 times 37, 862470, and a
        // non-null card contributes through StripeCard.hashCode.
        return new HashCodeBuilder().append(success).append(stripeCard).append(msg).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetCardDetails)) {
            return false;
        }
        GetCardDetails rhs = ((GetCardDetails) other);
        // The card is compared with StripeCard.equals, so two replies match only if all fifteen
        // card fields match as well; two null cards count as equal.
        return new org.apache.commons.lang.builder.EqualsBuilder().append(success, rhs.success).append(stripeCard, rhs.stripeCard).append(msg, rhs.msg).isEquals();
    }

}
