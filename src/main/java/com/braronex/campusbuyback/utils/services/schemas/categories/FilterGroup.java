/*
 * Gson model of a named group of filters. Its list is read from the singular key "filter", not
 * "filters", and is null when that key is missing.
 */
package com.braronex.campusbuyback.utils.services.schemas.categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FilterGroup {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("filter")
    private List<Filter> filter;

    public String getName() {
        return name;
    }

    public List<Filter> getFilter() {
        return filter;
    }
}
