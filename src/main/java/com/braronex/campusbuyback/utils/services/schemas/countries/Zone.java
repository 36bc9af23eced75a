/*
 * Gson model of one zone entry with its id, name and code, all kept as strings. The key zone_id is
 * also used by the payment Address model.
 */
package com.braronex.campusbuyback.utils.services.schemas.countries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Zone {

    @Expose
    @SerializedName("zone_id")
    private String zoneId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("code")
    private String code;

    public String getZoneId() {
        return zoneId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
