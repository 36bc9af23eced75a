/*
 * One attribute of a search-result product, holding its id, name and text as strings. It
 * implements Serializable so that a Serializable Datum holding it through AttributeGroup can be
 * serialized whole.
 */
package com.braronex.campusbuyback.utils.services.schemas.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Attribute implements Serializable {

    @Expose
    @SerializedName("attribute_id")
    private String attributeId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("text")
    private String text;

    public String getAttributeId() {
        return attributeId;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
