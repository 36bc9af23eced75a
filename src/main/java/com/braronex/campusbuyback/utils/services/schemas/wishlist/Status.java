/*
 * Envelope with a success flag and a data object holding the product list; getData is null when
 * the reply has no data key.
 */
package com.braronex.campusbuyback.utils.services.schemas.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the wishlist and watchlist reads.
 */
public class Status {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("data")
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}
