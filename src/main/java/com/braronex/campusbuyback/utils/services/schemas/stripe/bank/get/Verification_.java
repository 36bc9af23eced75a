package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.a.a.a_2;
import com.google.a.a.c;

import java.util.List;

import org.apache.commons.lang.a.b_2;
import org.apache.commons.lang.a.d;

/**
 * fieldsNeeded starts null and stays null until set. dueBy is a primitive, so after the no-arg
 * constructor it reads 0, the same as an explicit 0.
 */
public class Verification_ {

    @a_2
    @c(a = "fields_needed")
    private List<String> fieldsNeeded = null;
    @a_2
    @c(a = "disabled_reason")
    private String disabledReason;
    @a_2
    @c(a = "due_by")
    private int dueBy;

    public Verification_() {
    }

    /**
     * Parameter order differs from field order: disabledReason, dueBy, then fieldsNeeded.
     */
    public Verification_(String disabledReason, int dueBy, List<String> fieldsNeeded) {
        this.disabledReason = disabledReason;
        this.dueBy = dueBy;
        this.fieldsNeeded = fieldsNeeded;
    }

    /**
     * 
     * @return
     *     The disabledReason
     */
    public String getDisabledReason() {
        return disabledReason;
    }

    /**
     * 
     * @param disabledReason
     *     The disabled_reason
     */
    public void setDisabledReason(String disabledReason) {
        this.disabledReason = disabledReason;
    }

    public Verification_ withDisabledReason(String disabledReason) {
        this.disabledReason = disabledReason;
        return this;
    }

    /**
     * 
     * @return
     *     The dueBy
     */
    public int getDueBy() {
        return dueBy;
    }

    /**
     * 
     * @param dueBy
     *     The due_by
     */
    public void setDueBy(int dueBy) {
        this.dueBy = dueBy;
    }

    public Verification_ withDueBy(int dueBy) {
        this.dueBy = dueBy;
        return this;
    }

    /**
     * 
     * @return
     *     The fieldsNeeded
     */
    public List<String> getFieldsNeeded() {
        // Returns the stored list itself. Changes made through it alter this object and its hash
        // code.
        return fieldsNeeded;
    }

    /**
     * 
     * @param fieldsNeeded
     *     The fields_needed
     */
    public void setFieldsNeeded(List<String> fieldsNeeded) {
        // Keeps the caller's list by reference, not a copy.
        this.fieldsNeeded = fieldsNeeded;
    }

    public Verification_ withFieldsNeeded(List<String> fieldsNeeded) {
        this.fieldsNeeded = fieldsNeeded;
        return this;
    }

    @Override
    public String toString() {
        return d.a(this);
    }

    /**
     * The hash depends on mutable fields. If one changes while the object is a key in a hash-based
     * collection, the object can no longer be found there.
     */
    @Override
    public int hashCode() {
        return new b_2().a(disabledReason).a(dueBy).a(fieldsNeeded).a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Verification_)) {
            return false;
        }
        Verification_ rhs = ((Verification_) other);
        return new org.apache.commons.lang.a.a_2().a(disabledReason, rhs.disabledReason).a(dueBy, rhs.dueBy).a(fieldsNeeded, rhs.fieldsNeeded).a;
    }

}
