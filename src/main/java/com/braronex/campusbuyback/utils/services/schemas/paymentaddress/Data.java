/*
 * Carries a list of Address entries, three string ids and two open-typed custom-field lists, all
 * mapped by Gson from snake_case keys. The lists start as null and stay null when the JSON omits
 * them. The getters return the stored list itself, so changes made through a returned list show up
 * in this object and in its equals and hashCode.
 */
package com.braronex.campusbuyback.utils.services.schemas.paymentaddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Data
{

    /**
     * Gson builds the Address elements from the generic type of this field. A JSON null or a
     * missing key leaves the list null rather than empty.
     */
    @Expose
    @SerializedName("addresses")
    private List<Address> addresses = null;
    @Expose
    @SerializedName("address_id")
    private String addressId;
    @Expose
    @SerializedName("country_id")
    private String countryId;
    @Expose
    @SerializedName("zone_id")
    private String zoneId;
    /**
     * With Object as the element type, Gson yields maps for JSON objects, lists for arrays,
     * strings, booleans, and Double for every number. So an id such as 5 comes back as 5.0.
     */
    @Expose
    @SerializedName("custom_fields")
    private List<Object> customFields = null;
    @Expose
    @SerializedName("payment_address_custom_field")
    private List<Object> paymentAddressCustomField = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Data() {
    }

    /**
     * The parameter order differs from the field order, with addressId coming before addresses.
     * The three strings are positional, and so are the two Object lists, so mixing them up still
     * compiles.
     */
    public Data(String addressId, List<Address> addresses, String countryId, String zoneId, List<Object> customFields, List<Object> paymentAddressCustomField) {
        super();
        this.addressId = addressId;
        this.addresses = addresses;
        this.countryId = countryId;
        this.zoneId = zoneId;
        this.customFields = customFields;
        this.paymentAddressCustomField = paymentAddressCustomField;
    }

    /**
     * 
     * @return
     *     The addressId
     */
    public String getAddressId() {
        return addressId;
    }

    /**
     * 
     * @param addressId
     *     The address_id
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public Data withAddressId(String addressId) {
        this.addressId = addressId;
        return this;
    }

    /**
     * 
     * @return
     *     The addresses
     */
    public List<Address> getAddresses() {
        return addresses;
    }

    /**
     * 
     * @param addresses
     *     The addresses
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible here.
     */
    public Data withAddresses(List<Address> addresses) {
        this.addresses = addresses;
        return this;
    }

    /**
     * 
     * @return
     *     The countryId
     */
    public String getCountryId() {
        return countryId;
    }

    /**
     * 
     * @param countryId
     *     The country_id
     */
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public Data withCountryId(String countryId) {
        this.countryId = countryId;
        return this;
    }

    /**
     * 
     * @return
     *     The zoneId
     */
    public String getZoneId() {
        return zoneId;
    }

    /**
     * 
     * @param zoneId
     *     The zone_id
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public Data withZoneId(String zoneId) {
        this.zoneId = zoneId;
        return this;
    }

    /**
     * 
     * @return
     *     The customFields
     */
    public List<Object> getCustomFields() {
        return customFields;
    }

    /**
     * 
     * @param customFields
     *     The custom_fields
     */
    public void setCustomFields(List<Object> customFields) {
        this.customFields = customFields;
    }

    public Data withCustomFields(List<Object> customFields) {
        this.customFields = customFields;
        return this;
    }

    /**
     * 
     * @return
     *     The paymentAddressCustomField
     */
    public List<Object> getPaymentAddressCustomField() {
        return paymentAddressCustomField;
    }

    /**
     * 
     * @param paymentAddressCustomField
     *     The payment_address_custom_field
     */
    public void setPaymentAddressCustomField(List<Object> paymentAddressCustomField) {
        this.paymentAddressCustomField = paymentAddressCustomField;
    }

    public Data withPaymentAddressCustomField(List<Object> paymentAddressCustomField) {
        this.paymentAddressCustomField = paymentAddressCustomField;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Each list hashes through its own hashCode, which walks every element, so the hash
        // changes whenever a stored list is modified. Avoid using Data as a map key while its
        // lists can change.
        return new HashCodeBuilder().append(addressId).append(addresses).append(countryId).append(zoneId).append(customFields).append(paymentAddressCustomField).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Data) == false) {
            return false;
        }
        Data rhs = ((Data) other);
        // Lists are compared element by element in order, so the same addresses in a different
        // order make two Data objects unequal.
        return new org.apache.commons.lang.builder.EqualsBuilder().append(addressId, rhs.addressId).append(addresses, rhs.addresses).append(countryId, rhs.countryId).append(zoneId, rhs.zoneId).append(customFields, rhs.customFields).append(paymentAddressCustomField, rhs.paymentAddressCustomField).isEquals();
    }

}
