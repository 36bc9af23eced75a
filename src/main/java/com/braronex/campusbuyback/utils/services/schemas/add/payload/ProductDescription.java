/*
 * Carries a product's text for one language: its name, description, meta title and meta
 * description, each under its own JSON key. All five values, the language id included, are
 * Strings, and the full-argument constructor takes them in declaration order. Setters and
 * with-methods change fields in place; the with-methods return this, so several calls can be
 * chained on one instance. equals and hashCode cover all five fields, and each comparison handles
 * null.
 */
package com.braronex.campusbuyback.utils.services.schemas.add.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ProductDescription {

    /**
     * Kept as a String, so equality is textual: a description with "1" and one with "01" are
     * unequal. This differs from the int language id in ProductAttributeDescription.
     */
    @Expose
    @SerializedName("language_id")
    private String languageId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("meta_title")
    private String metaTitle;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("meta_description")
    private String metaDescription;

    /**
     * No args constructor for use in serialization
     *
     */
    public ProductDescription() {
    }

    /**
     * Every parameter is a String, so passing them out of order still compiles. The order is
     * languageId, name, metaTitle, description, metaDescription.
     */
    public ProductDescription(String languageId, String name, String metaTitle, String description, String metaDescription) {
        this.languageId = languageId;
        this.name = name;
        this.metaTitle = metaTitle;
        this.description = description;
        this.metaDescription = metaDescription;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public ProductDescription withLanguageId(String languageId) {
        this.languageId = languageId;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ProductDescription withName(String name) {
        this.name = name;
        return this;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public ProductDescription withMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ProductDescription withDescription(String description) {
        this.description = description;
        return this;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public ProductDescription withMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Appends the fields in constructor order. equals compares them in the same order, so
        // equal objects get equal hash codes.
        return new HashCodeBuilder().append(languageId).append(name).append(metaTitle).append(description).append(metaDescription).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ProductDescription) == false) {
            return false;
        }
        ProductDescription rhs = ((ProductDescription) other);
        return new EqualsBuilder().append(languageId, rhs.languageId).append(name, rhs.name).append(metaTitle, rhs.metaTitle).append(description, rhs.description).append(metaDescription, rhs.metaDescription).isEquals();
    }

}
