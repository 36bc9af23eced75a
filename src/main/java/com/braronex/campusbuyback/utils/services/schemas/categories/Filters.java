/*
 * Gson wrapper that holds a category's filter groups under the key "filter_groups". The list is
 * null if the key is missing.
 */
package com.braronex.campusbuyback.utils.services.schemas.categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Filters {

    @Expose
    @SerializedName("filter_groups")
    private List<FilterGroup> filterGroups;

    public List<FilterGroup> getFilterGroups() {
        return filterGroups;
    }
}
