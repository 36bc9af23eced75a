package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.a.a.a_2;
import com.google.a.a.c;

import org.apache.commons.lang.a.b_2;
import org.apache.commons.lang.a.d;

/**
 * Both flags are primitives, so they are false after the no-argument constructor. There is no way
 * to tell "unset" from "false".
 */
public class DeclineChargeOn {

    @a_2
    @c(a = "avs_failure")
    private boolean avsFailure;
    @a_2
    @c(a = "cvc_failure")
    private boolean cvcFailure;

    public DeclineChargeOn() {
    }

    /**
     * Both parameters are boolean, so passing them in swapped order compiles without complaint.
     */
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
        return d.a(this);
    }

    @Override
    public int hashCode() {
        // Same two flags as equals, in the same order. Keep the two methods in step if a field is
        // added.
        return new b_2().a(avsFailure).a(cvcFailure).a;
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
        return new org.apache.commons.lang.a.a_2().a(avsFailure, rhs.avsFailure).a(cvcFailure, rhs.cvcFailure).a;
    }

}
