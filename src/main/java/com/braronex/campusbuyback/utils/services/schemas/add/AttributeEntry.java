/*
 * Holds one attribute record as three strings mapped to the JSON keys attribute_id, name and
 * sort_order, so Gson can fill the private fields through the no-argument constructor. Setters and
 * the chaining with-methods change the same fields in place. equals and hashCode cover all three
 * strings, so two entries are equal only when each pair matches or both are null.
 */
package com.braronex.campusbuyback.utils.services.schemas.add;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AttributeEntry {

    @Expose
    @SerializedName("attribute_id")
    private String attributeId;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Kept as a String, so comparing two values compares text: in a string comparison "10" sorts
     * before "9".
     */
    @Expose
    @SerializedName("sort_order")
    private String sortOrder;


    public AttributeEntry() {
    }

    public AttributeEntry(String attributeId, String name, String sortOrder) {
        this.attributeId = attributeId;
        this.name = name;
        this.sortOrder = sortOrder;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public AttributeEntry withAttributeId(String attributeId) {
        this.attributeId = attributeId;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AttributeEntry withName(String name) {
        this.name = name;
        return this;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public AttributeEntry withSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Appends the fields in the same order equals compares them. Every field is mutable, so
     * changing one after the entry is stored in a hash-based set or used as a map key leaves it in
     * the wrong bucket.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(attributeId).append(name).append(sortOrder).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof AttributeEntry) == false) {
            return false;
        }
        AttributeEntry rhs = ((AttributeEntry) other);
        return new EqualsBuilder().append(attributeId, rhs.attributeId).
                append(name, rhs.name).
                append(sortOrder, rhs.sortOrder).isEquals();
    }

}
