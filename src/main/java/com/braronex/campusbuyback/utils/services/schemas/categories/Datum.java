/*
 * Gson model of one category: its id string and the Filters object that holds its filter groups.
 * Either field is null when its key is absent.
 */
package com.braronex.campusbuyback.utils.services.schemas.categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @Expose
    @SerializedName("filters")
    private Filters filters;

    public String getCategoryId() {
        return categoryId;
    }

    public Filters getFilters() {
        return filters;
    }
}
