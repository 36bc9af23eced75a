/*
 * Holds one value read from JSON under the literal key "AVG(ques_5)". Gson fills the field through
 * the no-arg constructor, and equality, hashing and printing all derive from that single string.
 */
package com.braronex.campusbuyback.utils.services.schemas.sellers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class AverageQues5 {

    /**
     * The key contains parentheses, which no Java field name can, so the explicit serialized name
     * is what lets Gson bind it; the value is kept as a String, so callers must parse any number
     * themselves.
     */
    @Expose
    @SerializedName("AVG(ques_5)")
    private String aVGQues5;

    /**
     * No args constructor for use in serialization
     * 
     */
    public AverageQues5() {
    }

    /**
     * 
     * @param aVGQues5
     */
    public AverageQues5(String aVGQues5) {
        this.aVGQues5 = aVGQues5;
    }

    /**
     * 
     * @return
     *     The aVGQues5
     */
    public String getAVGQues5() {
        return aVGQues5;
    }

    /**
     * 
     * @param aVGQues5
     *     The AVG(ques_5)
     */
    public void setAVGQues5(String aVGQues5) {
        this.aVGQues5 = aVGQues5;
    }

    /**
     * Sets the value on this same instance and returns it for chaining; no copy is made.
     */
    public AverageQues5 withAVGQues5(String aVGQues5) {
        this.aVGQues5 = aVGQues5;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(aVGQues5).toHashCode();
    }

    /**
     * Two instances are equal exactly when their strings are equal, with two nulls counting as
     * equal; hashCode appends the same field, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof AverageQues5) == false) {
            return false;
        }
        AverageQues5 rhs = ((AverageQues5) other);
        return new EqualsBuilder().append(aVGQues5, rhs.aVGQues5).isEquals();
    }

}
