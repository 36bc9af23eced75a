/*
 * Holds the result list under "items". If the reply has no items key, getItems returns null rather
 * than an empty list.
 */
package com.braronex.campusbuyback.utils.services.schemas.googlebook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the Google Books volume search.
 */
public class Response {

    @Expose
    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
