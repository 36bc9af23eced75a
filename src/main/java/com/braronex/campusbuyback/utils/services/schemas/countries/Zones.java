/*
 * Gson wrapper for a reply whose zone list sits under the singular key "zone".
 */
package com.braronex.campusbuyback.utils.services.schemas.countries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Zones {

    @Expose
    @SerializedName("zone")
    private List<Zone> zone;

    public List<Zone> getZone() {
        return zone;
    }
}
