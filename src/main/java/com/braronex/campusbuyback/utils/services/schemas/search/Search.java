/*
 * Envelope of a multi-product search reply: a success flag and the data array read into a list of
 * Datum. An absent data key leaves getData returning null.
 */
package com.braronex.campusbuyback.utils.services.schemas.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Search {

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
