/*
 * Gson model of one country: its id, display name and both ISO codes, all kept as strings.
 */
package com.braronex.campusbuyback.utils.services.schemas.countries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Same key name, country_id, as the one the payment Address model uses.
     */
    @Expose
    @SerializedName("country_id")
    private String countryId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("iso_code_2")
    private String isoCode2;
    @Expose
    @SerializedName("iso_code_3")
    private String isoCode3;

    public String getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    public String getIsoCode2() {
        return isoCode2;
    }

    public String getIsoCode3() {
        return isoCode3;
    }
}
