/*
 * Holds the two JSON flags avs_failure and cvc_failure as a mutable Gson bean. Its equality, hash
 * and string form depend only on those two booleans.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class DeclineChargeOn {

    /**
     * Both flags are primitives, so a key that is missing or null in the JSON leaves the flag
     * false, indistinguishable from an explicit false.
     */
    @Expose
    @SerializedName("avs_failure")
    private boolean avsFailure;
    @Expose
    @SerializedName("cvc_failure")
    private boolean cvcFailure;

    public DeclineChargeOn() {
    }

    public DeclineChargeOn(boolean avsFailure, boolean cvcFailure) {
        super();
        this.avsFailure = avsFailure;
        this.cvcFailure = cvcFailure;
    }

    public boolean isAvsFailure() {
        return avsFailure;
    }

    public void setAvsFailure(boolean avsFailure) {
        this.avsFailure = avsFailure;
    }

    /**
     * Sets the flag on this instance and returns it for chaining; no copy is made.
     */
    public DeclineChargeOn withAvsFailure(boolean avsFailure) {
        this.avsFailure = avsFailure;
        return this;
    }

    public boolean isCvcFailure() {
        return cvcFailure;
    }

    public void setCvcFailure(boolean cvcFailure) {
        this.cvcFailure = cvcFailure;
    }

    public DeclineChargeOn withCvcFailure(boolean cvcFailure) {
        this.cvcFailure = cvcFailure;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // With only two booleans, the four flag combinations give four distinct hash values from
        // HashCodeBuilder's default seed.
        return new HashCodeBuilder().append(avsFailure).append(cvcFailure).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof DeclineChargeOn) == false) {
            return false;
        }
        DeclineChargeOn rhs = ((DeclineChargeOn) other);
        // Two instances are equal exactly when both flags match: (true, false) equals another
        // (true, false) but not (false, true).
        return new org.apache.commons.lang.builder.EqualsBuilder().append(avsFailure, rhs.avsFailure).append(cvcFailure, rhs.cvcFailure).isEquals();
    }

}
