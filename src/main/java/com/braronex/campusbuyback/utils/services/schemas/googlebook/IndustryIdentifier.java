/*
 * Gson model of one identifier of a Google Books volume: a type string naming the scheme and the
 * identifier value itself.
 */
package com.braronex.campusbuyback.utils.services.schemas.googlebook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndustryIdentifier {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("identifier")
    private String identifier;

    public String getType() {
        return type;
    }

    public String getIdentifier() {
        return identifier;
    }
}
