/*
 * Groups a product's attributes under an attribute_group_id, with the attribute key's JSON array
 * read into a list. It is Serializable, as Attribute is, so Java serialization of a Datum reaches
 * through it.
 */
package com.braronex.campusbuyback.utils.services.schemas.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class AttributeGroup implements Serializable {

    @Expose
    @SerializedName("attribute_group_id")
    private String attributeGroupId;
    @Expose
    @SerializedName("attribute")
    private List<Attribute> attribute;

    public String getAttributeGroupId() {
        return attributeGroupId;
    }

    public List<Attribute> getAttribute() {
        return attribute;
    }
}
