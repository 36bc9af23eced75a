/*
 * Gson body for adding or editing an address that cannot change after construction. The
 * fifteen-argument constructor fills every field in declaration order, from firstname to
 * defaultAddress, and each getter returns its field unchanged. Every parameter is a String, so
 * swapping two neighbours such as zone and zoneCode still compiles, and callers must keep the
 * constructor's order.
 */
package com.braronex.campusbuyback.utils.services.schemas.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the address add and edit calls.
 */
public class Payload {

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
    @Expose
    @SerializedName("address_2")
    private String address2;
    @Expose
    @SerializedName("postcode")
    private String postcode;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * The zone is sent three ways, as zone_id, zone and zone_code. Each is set on its own, and
     * nothing here keeps them consistent with one another.
     */
    @Expose
    @SerializedName("zone_id")
    private String zoneId;
    @Expose
    @SerializedName("zone")
    private String zone;
    @Expose
    @SerializedName("zone_code")
    private String zoneCode;
    /**
     * The country is sent both as country_id and as a name. As with the zone, the caller must keep
     * the two in agreement.
     */
    @Expose
    @SerializedName("country_id")
    private String countryId;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * Passed through as given, and nothing here checks its length or case; the same holds for
     * isoCode3.
     */
    @Expose
    @SerializedName("iso_code_2")
    private String isoCode2;
    @Expose
    @SerializedName("iso_code_3")
    private String isoCode3;
    /**
     * The JSON key is default, which is a Java keyword, so the field takes another name. It is a
     * String rather than a boolean, so the caller chooses the exact text that is sent.
     */
    @Expose
    @SerializedName("default")
    private String defaultAddress;

    public Payload(String firstname, String lastname, String company, String address1, String address2, String postcode, String city, String zoneId, String zone, String zoneCode, String countryId, String country, String isoCode2, String isoCode3, String defaultAddress) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.company = company;
        this.address1 = address1;
        this.address2 = address2;
        this.postcode = postcode;
        this.city = city;
        this.zoneId = zoneId;
        this.zone = zone;
        this.zoneCode = zoneCode;
        this.countryId = countryId;
        this.country = country;
        this.isoCode2 = isoCode2;
        this.isoCode3 = isoCode3;
        this.defaultAddress = defaultAddress;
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

    public String getPostcode() {
        return postcode;
    }

    public String getCity() {
        return city;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZone() {
        return zone;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountry() {
        return country;
    }

    public String getIsoCode2() {
        return isoCode2;
    }

    public String getIsoCode3() {
        return isoCode3;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }
}
