/*
 * Holds the day, month and year keys of a nested JSON object in untyped fields, with equals,
 * hashCode and toString covering all three.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Dob {

    /**
     * Typed Object, so JSON null or any value type parses without error. Under Gson's default
     * handling a JSON number arrives as a Double and a string as a String, so callers must check
     * the runtime type before using a value.
     */
    @Expose
    @SerializedName("day")
    private Object day;
    @Expose
    @SerializedName("month")
    private Object month;
    @Expose
    @SerializedName("year")
    private Object year;

    public Dob() {
    }

    public Dob(Object day, Object month, Object year) {
        super();
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public Object getDay() {
        return day;
    }

    public void setDay(Object day) {
        this.day = day;
    }

    /**
     * Sets the value on this instance and returns it, so a chain such as withDay(d).withMonth(m)
     * fills one object.
     */
    public Dob withDay(Object day) {
        this.day = day;
        return this;
    }

    public Object getMonth() {
        return month;
    }

    public void setMonth(Object month) {
        this.month = month;
    }

    public Dob withMonth(Object month) {
        this.month = month;
        return this;
    }

    public Object getYear() {
        return year;
    }

    public void setYear(Object year) {
        this.year = year;
    }

    public Dob withYear(Object year) {
        this.year = year;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Appends the same three fields in the same order as equals, so equal instances hash
        // alike.
        return new HashCodeBuilder().append(day).append(month).append(year).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Dob) == false) {
            return false;
        }
        Dob rhs = ((Dob) other);
        // Compares each part with equals, so runtime types matter. A day parsed as Double 5.0 does
        // not equal an Integer 5 set by a caller, while two null days do match.
        return new org.apache.commons.lang.builder.EqualsBuilder().append(day, rhs.day).append(month, rhs.month).append(year, rhs.year).isEquals();
    }

}
