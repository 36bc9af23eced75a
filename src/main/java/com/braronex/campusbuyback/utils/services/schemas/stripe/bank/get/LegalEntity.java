/*
 * Holds a JSON entity record whose nested objects are parsed into Address, Dob, PersonalAddress
 * and Verification beans, alongside an owner list, name fields and a type string. Gson fills it
 * through the no-arg constructor and the @SerializedName keys. Each property has a getter, a void
 * setter and a chaining with* setter that acts on the same instance. equals, hashCode and toString
 * all reach into the nested beans, so two values are equal only if their nested objects are equal
 * by those types' own equals.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class LegalEntity {

    /**
     * Stays null when the additional_owners key is missing, while an empty JSON array gives an
     * empty list. equals treats null and empty as different.
     */
    @Expose
    @SerializedName("additional_owners")
    private List<Object> additionalOwners = null;
    /**
     * Nested objects stay null when their keys are absent or null, so chained calls such as
     * getDob().getDay() need a null check first.
     */
    @Expose
    @SerializedName("address")
    private Address address;
    /**
     * Typed Object, so business_name may be null, a String or another JSON value, and callers must
     * inspect the runtime type.
     */
    @Expose
    @SerializedName("business_name")
    private Object businessName;
    /**
     * Primitive, so an absent or null business_tax_id_provided key reads as false.
     */
    @Expose
    @SerializedName("business_tax_id_provided")
    private boolean businessTaxIdProvided;
    @Expose
    @SerializedName("dob")
    private Dob dob;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("personal_address")
    private PersonalAddress personalAddress;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("verification")
    private Verification verification;

    public LegalEntity() {
    }

    /**
     * Parameters follow the field order. Nested beans are stored by reference, so later changes to
     * a passed Dob also change this entity's equals and hashCode.
     */
    public LegalEntity(List<Object> additionalOwners, Address address, Object businessName, boolean businessTaxIdProvided, Dob dob, String firstName, String lastName, PersonalAddress personalAddress, String type, Verification verification) {
        super();
        this.additionalOwners = additionalOwners;
        this.address = address;
        this.businessName = businessName;
        this.businessTaxIdProvided = businessTaxIdProvided;
        this.dob = dob;
        this.firstName = firstName;
        this.lastName = lastName;
        this.personalAddress = personalAddress;
        this.type = type;
        this.verification = verification;
    }

    /**
     * Returns the stored list, not a copy, so edits made through it change this entity's equals
     * and hashCode.
     */
    public List<Object> getAdditionalOwners() {
        return additionalOwners;
    }

    public void setAdditionalOwners(List<Object> additionalOwners) {
        this.additionalOwners = additionalOwners;
    }

    /**
     * Like every with* method here, it changes this object and returns it, so a chain builds one
     * instance.
     */
    public LegalEntity withAdditionalOwners(List<Object> additionalOwners) {
        this.additionalOwners = additionalOwners;
        return this;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public LegalEntity withAddress(Address address) {
        this.address = address;
        return this;
    }

    public Object getBusinessName() {
        return businessName;
    }

    public void setBusinessName(Object businessName) {
        this.businessName = businessName;
    }

    public LegalEntity withBusinessName(Object businessName) {
        this.businessName = businessName;
        return this;
    }

    public boolean isBusinessTaxIdProvided() {
        return businessTaxIdProvided;
    }

    public void setBusinessTaxIdProvided(boolean businessTaxIdProvided) {
        this.businessTaxIdProvided = businessTaxIdProvided;
    }

    public LegalEntity withBusinessTaxIdProvided(boolean businessTaxIdProvided) {
        this.businessTaxIdProvided = businessTaxIdProvided;
        return this;
    }

    public Dob getDob() {
        return dob;
    }

    public void setDob(Dob dob) {
        this.dob = dob;
    }

    public LegalEntity withDob(Dob dob) {
        this.dob = dob;
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public LegalEntity withFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public LegalEntity withLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public PersonalAddress getPersonalAddress() {
        return personalAddress;
    }

    public void setPersonalAddress(PersonalAddress personalAddress) {
        this.personalAddress = personalAddress;
    }

    public LegalEntity withPersonalAddress(PersonalAddress personalAddress) {
        this.personalAddress = personalAddress;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public LegalEntity withType(String type) {
        this.type = type;
        return this;
    }

    public Verification getVerification() {
        return verification;
    }

    public void setVerification(Verification verification) {
        this.verification = verification;
    }

    public LegalEntity withVerification(Verification verification) {
        this.verification = verification;
        return this;
    }

    @Override
    public String toString() {
        // Reflection covers only this object's own fields. Nested beans appear through their own
        // toString, which for Dob and PersonalAddress is also reflective.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on each nested bean, so the result stays stable only while those nested
        // objects are unchanged. The field list must match the one in equals.
        return new HashCodeBuilder().append(additionalOwners).append(address).append(businessName).append(businessTaxIdProvided).append(dob).append(firstName).append(lastName).append(personalAddress).append(type).append(verification).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Rejects null and unrelated types before the cast below can fail.
        if ((other instanceof LegalEntity) == false) {
            return false;
        }
        LegalEntity rhs = ((LegalEntity) other);
        // Deep comparison: dob and personalAddress are compared field by field through their own
        // equals. A null on one side and an object on the other makes the result false.
        return new org.apache.commons.lang.builder.EqualsBuilder().append(additionalOwners, rhs.additionalOwners).append(address, rhs.address).append(businessName, rhs.businessName).append(businessTaxIdProvided, rhs.businessTaxIdProvided).append(dob, rhs.dob).append(firstName, rhs.firstName).append(lastName, rhs.lastName).append(personalAddress, rhs.personalAddress).append(type, rhs.type).append(verification, rhs.verification).isEquals();
    }

}
