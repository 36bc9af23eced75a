/*
 * Gson model of one selectable filter inside a FilterGroup: its id and display name, both kept as
 * strings as received.
 */
package com.braronex.campusbuyback.utils.services.schemas.categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Filter {

    @Expose
    @SerializedName("filter_id")
    private String filterId;
    @Expose
    @SerializedName("name")
    private String name;

    public String getFilterId() {
        return filterId;
    }

    public String getName() {
        return name;
    }
}
