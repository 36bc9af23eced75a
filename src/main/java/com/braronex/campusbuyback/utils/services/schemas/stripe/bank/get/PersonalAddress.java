/*
 * Holds the city, country, line1, line2, postal_code and state keys of a nested JSON address
 * object as a mutable Gson bean. Only country is typed String, and the other five accept any JSON
 * value, so parsing does not fail when they are null. equals and hashCode cover all six fields,
 * and toString prints them by reflection.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PersonalAddress {

    /**
     * Typed Object, like line1, line2, postalCode and state. A JSON null stays null, and casting a
     * value to String without checking its runtime type can fail.
     */
    @Expose
    @SerializedName("city")
    private Object city;
    /**
     * The only field typed String, so getCountry needs no cast, unlike the Object getters.
     */
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("line1")
    private Object line1;
    @Expose
    @SerializedName("line2")
    private Object line2;
    /**
     * A numeric postal_code such as 12345 arrives as Double 12345.0 under Gson's default Object
     * handling, not as the String "12345". equals will not match the two forms.
     */
    @Expose
    @SerializedName("postal_code")
    private Object postalCode;
    @Expose
    @SerializedName("state")
    private Object state;

    public PersonalAddress() {
    }

    /**
     * Parameter order matches the field order and the order used in equals and hashCode.
     */
    public PersonalAddress(Object city, String country, Object line1, Object line2, Object postalCode, Object state) {
        super();
        this.city = city;
        this.country = country;
        this.line1 = line1;
        this.line2 = line2;
        this.postalCode = postalCode;
        this.state = state;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    /**
     * Sets the value on this instance and returns it, so the with* calls chain on one object.
     */
    public PersonalAddress withCity(Object city) {
        this.city = city;
        return this;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public PersonalAddress withCountry(String country) {
        this.country = country;
        return this;
    }

    public Object getLine1() {
        return line1;
    }

    public void setLine1(Object line1) {
        this.line1 = line1;
    }

    public PersonalAddress withLine1(Object line1) {
        this.line1 = line1;
        return this;
    }

    public Object getLine2() {
        return line2;
    }

    public void setLine2(Object line2) {
        this.line2 = line2;
    }

    public PersonalAddress withLine2(Object line2) {
        this.line2 = line2;
        return this;
    }

    public Object getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(Object postalCode) {
        this.postalCode = postalCode;
    }

    public PersonalAddress withPostalCode(Object postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public PersonalAddress withState(Object state) {
        this.state = state;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields in the same order as equals, so equal addresses hash alike.
        // Changing a field after the object goes into a hash-based collection moves its bucket.
        return new HashCodeBuilder().append(city).append(country).append(line1).append(line2).append(postalCode).append(state).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof PersonalAddress) == false) {
            return false;
        }
        PersonalAddress rhs = ((PersonalAddress) other);
        // Each Object field is compared with equals, so a String and a number holding the same
        // digits are not equal.
        return new org.apache.commons.lang.builder.EqualsBuilder().append(city, rhs.city).append(country, rhs.country).append(line1, rhs.line1).append(line2, rhs.line2).append(postalCode, rhs.postalCode).append(state, rhs.state).isEquals();
    }

}
