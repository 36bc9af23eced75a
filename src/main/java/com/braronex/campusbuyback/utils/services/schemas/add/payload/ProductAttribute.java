/*
 * Pairs an attribute id with a list of ProductAttributeDescription entries, each carrying a
 * language id and text, under the JSON keys attribute_id and product_attribute_description. The
 * list reference is stored and returned as is, so this object and its callers share one mutable
 * list. Equality and hashing cover both fields, and the list is compared element by element
 * through each description's own equals.
 */
package com.braronex.campusbuyback.utils.services.schemas.add.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ProductAttribute {

    @Expose
    @SerializedName("product_attribute_description")
    private List<ProductAttributeDescription> productAttributeDescription = null;
    @Expose
    @SerializedName("attribute_id")
    private String attributeId;

    /**
     * No args constructor for use in serialization
     *
     */
    public ProductAttribute() {
    }

    /**
     * Takes the id first and the list second, the reverse of the field declaration order.
     */
    public ProductAttribute(String attributeId, List<ProductAttributeDescription> productAttributeDescription) {
        this.attributeId = attributeId;
        this.productAttributeDescription = productAttributeDescription;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public ProductAttribute withAttributeId(String attributeId) {
        this.attributeId = attributeId;
        return this;
    }

    public List<ProductAttributeDescription> getProductAttributeDescription() {
        return productAttributeDescription;
    }

    public void setProductAttributeDescription(List<ProductAttributeDescription> productAttributeDescription) {
        this.productAttributeDescription = productAttributeDescription;
    }

    public ProductAttribute withProductAttributeDescription(List<ProductAttributeDescription> productAttributeDescription) {
        this.productAttributeDescription = productAttributeDescription;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The hash value depends on the list contents, so adding to the list returned by the
        // getter changes it too.
        return new HashCodeBuilder().append(attributeId).append(productAttributeDescription).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ProductAttribute) == false) {
            return false;
        }
        ProductAttribute rhs = ((ProductAttribute) other);
        return new EqualsBuilder().append(attributeId, rhs.attributeId).append(productAttributeDescription, rhs.productAttributeDescription).isEquals();
    }

}
