package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.a.a.a_2;
import com.google.a.a.c;

import org.apache.commons.lang.a.b_2;
import org.apache.commons.lang.a.d;

/**
 * Only country is a String; the other five fields are Object. Readers must check the runtime type
 * before using them as text.
 */
public class PersonalAddress {

    @a_2
    @c(a = "city")
    private Object city;
    @a_2
    @c(a = "country")
    private String country;
    @a_2
    @c(a = "line1")
    private Object line1;
    @a_2
    @c(a = "line2")
    private Object line2;
    @a_2
    @c(a = "postal_code")
    private Object postalCode;
    @a_2
    @c(a = "state")
    private Object state;

    public PersonalAddress() {
    }

    /**
     * Parameters follow declaration order. Because five of them are Object and country is a
     * String, almost any misplaced argument still compiles.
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
        return d.a(this);
    }

    @Override
    public int hashCode() {
        // Six fields, in the same order as equals. Keep the two chains identical, or equal
        // instances could hash differently.
        return new b_2().a(city).a(country).a(line1).a(line2).a(postalCode).a(state).a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null argument fails instanceof and returns false.
        if ((other instanceof PersonalAddress) == false) {
            return false;
        }
        PersonalAddress rhs = ((PersonalAddress) other);
        return new org.apache.commons.lang.a.a_2().a(city, rhs.city).a(country, rhs.country).a(line1, rhs.line1).a(line2, rhs.line2).a(postalCode, rhs.postalCode).a(state, rhs.state).a;
    }

}
