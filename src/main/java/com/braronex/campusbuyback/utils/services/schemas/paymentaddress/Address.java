/*
 * Gson model of one payment address as the server sends it: names, company, two address lines,
 * city, postcode, country and zone ids, and the zone's text. All values stay strings, ids
 * included.
 */
package com.braronex.campusbuyback.utils.services.schemas.paymentaddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    @Expose
    @SerializedName("address_id")
    private String addressId;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @Expose
    @SerializedName("company")
    private String company;
    @Expose
    @SerializedName("address_1")
    private String address1;
    /**
     * The second address line is a separate key and is null whenever the reply leaves it out.
     */
    @Expose
    @SerializedName("address_2")
    private String address2;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("postcode")
    private String postcode;
    /**
     * Same key, country_id, as the countries Datum, so the two ids can be compared as strings.
     */
    @Expose
    @SerializedName("country_id")
    private String countryId;
    /**
     * zoneId is the id string; the zone key below it carries the zone as separate text.
     */
    @Expose
    @SerializedName("zone_id")
    private String zoneId;
    @Expose
    @SerializedName("zone")
    private String zone;

    public String getAddressId() {
        return addressId;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZone() {
        return zone;
    }
}
