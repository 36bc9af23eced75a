/*
 * Wraps the data array of card sources, read into a list of this package's Datum cards; the list
 * is null when absent.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Sources {

    @Expose
    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
