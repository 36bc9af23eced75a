/*
 * Maps a JSON object with a string list under fields_needed, a string under disabled_reason and an
 * integer under due_by onto fields through Gson's @SerializedName keys. The constructor takes
 * disabledReason, dueBy, fieldsNeeded in that order, which is not the declaration order. equals
 * and hashCode combine the fields in that same constructor order.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Verification_ {

    /**
     * Explicitly null, so a reply without fields_needed leaves null rather than an empty list, and
     * callers must handle both. The getter returns this same list, so edits to it change this
     * object.
     */
    @Expose
    @SerializedName("fields_needed")
    private List<String> fieldsNeeded = null;
    @Expose
    @SerializedName("disabled_reason")
    private String disabledReason;
    /**
     * A primitive, so an absent due_by leaves 0, which cannot be told apart from a real 0.
     */
    @Expose
    @SerializedName("due_by")
    private int dueBy;

    public Verification_() {
    }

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

    /**
     * Like the other with* methods, assigns to this instance and returns it for chaining instead
     * of making a copy.
     */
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
        return fieldsNeeded;
    }

    /**
     * 
     * @param fieldsNeeded
     *     The fields_needed
     */
    public void setFieldsNeeded(List<String> fieldsNeeded) {
        this.fieldsNeeded = fieldsNeeded;
    }

    public Verification_ withFieldsNeeded(List<String> fieldsNeeded) {
        this.fieldsNeeded = fieldsNeeded;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // With seed 17 and multiplier 37, a null multiplies by 37 and the int adds its value. So a
        // fresh instance hashes to 17 times 37 cubed, 861101, and one with only dueBy 5 gives (629
        // times 37 plus 5) times 37, 861286.
        return new HashCodeBuilder().append(disabledReason).append(dueBy).append(fieldsNeeded).toHashCode();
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
        // The lists are compared with List.equals, so the same strings in another order make two
        // instances unequal.
        return new org.apache.commons.lang.builder.EqualsBuilder().append(disabledReason, rhs.disabledReason).append(dueBy, rhs.dueBy).append(fieldsNeeded, rhs.fieldsNeeded).isEquals();
    }

}
