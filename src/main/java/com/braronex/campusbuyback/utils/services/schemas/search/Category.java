/*
 * One category of a search-result product, with id and name as strings. It is Serializable because
 * Datum keeps a list of these and is itself Serializable.
 */
package com.braronex.campusbuyback.utils.services.schemas.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Category implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
