/*
 * Same envelope as Search, except that data is one product object rather than an array, for
 * replies that return a single Datum.
 */
package com.braronex.campusbuyback.utils.services.schemas.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchSingle {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("data")
    private Datum data;

    public boolean isSuccess() {
        return success;
    }

    public Datum getData() {
        return data;
    }
}
