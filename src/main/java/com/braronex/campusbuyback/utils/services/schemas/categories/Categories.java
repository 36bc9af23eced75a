/*
 * Gson model of the categories reply: a success flag and a list of Datum entries, each holding a
 * category id with its filter groups. A missing key leaves success false and data null.
 */
package com.braronex.campusbuyback.utils.services.schemas.categories;

import com.braronex.campusbuyback.utils.services.retrofit.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of GET /api/rest/categories, kept in the categories cache.
 */
public class Categories extends ApiResponse {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("data")
    private List<Datum> data;

    public boolean isSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }
}
