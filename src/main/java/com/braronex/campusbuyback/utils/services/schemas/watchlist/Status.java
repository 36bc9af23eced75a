/*
 * Reply of a watchlist check. Besides success, data is a boolean rather than an object, and
 * watchlist_id is a string id. All three are read-only, defaulting to false, false and null when
 * their keys are absent.
 */
package com.braronex.campusbuyback.utils.services.schemas.watchlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether a product is on the watchlist (data), and its watchlist entry.
 */
public class Status {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("data")
    private boolean data;
    @Expose
    @SerializedName("watchlist_id")
    private String watchlistId;

    public boolean isSuccess() {
        return success;
    }

    public boolean isData() {
        return data;
    }

    public String getWatchlistId() {
        return watchlistId;
    }
}
