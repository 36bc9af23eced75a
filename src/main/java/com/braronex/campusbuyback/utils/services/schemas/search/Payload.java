/*
 * Product search request that callers fill through setters. Only getFilters reads anything back,
 * and it returns the same list object that was set, so the caller can reach and extend it. Unset
 * string fields stay null, and filter_address stays 0.
 */
package com.braronex.campusbuyback.utils.services.schemas.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Body of the product search. filter_address is a distance in km, 0 for none.
 */
public class Payload {

    @Expose
    @SerializedName("sort")
    private String sort;
    @Expose
    @SerializedName("order")
    private String order;
    /**
     * Each Filter serializes with its own field, operand, value and logic keys.
     */
    @Expose
    @SerializedName("filters")
    private List<Filter> filters;
    @Expose
    @SerializedName("filter_address")
    private int filter_address;
    @Expose
    @SerializedName("university")
    private String university;

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    public void setFilter_address(int filter_address) {
        this.filter_address = filter_address;
    }

    public void setUniversity(String university) {
        this.university = university;
    }
}
