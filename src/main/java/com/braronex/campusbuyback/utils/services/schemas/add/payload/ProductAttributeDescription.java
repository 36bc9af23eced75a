/*
 * Holds one text value tagged with a numeric language id, mapped to the JSON keys language_id and
 * text, with equality and hashing over both fields.
 */
package com.braronex.campusbuyback.utils.services.schemas.add.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ProductAttributeDescription {

    @Expose
    @SerializedName("language_id")
    private int languageId;
    @Expose
    @SerializedName("text")
    private String text;

    /**
     * No args constructor for use in serialization
     *
     */
    public ProductAttributeDescription() {
    }

    public ProductAttributeDescription(int languageId, String text) {
        this.languageId = languageId;
        this.text = text;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public ProductAttributeDescription withLanguageId(int languageId) {
        this.languageId = languageId;
        return this;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ProductAttributeDescription withText(String text) {
        this.text = text;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Appends the int directly and the text through its own hashCode. A null text adds a fixed
        // value, so a description with null text still hashes without error.
        return new HashCodeBuilder().append(languageId).append(text).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ProductAttributeDescription) == false) {
            return false;
        }
        ProductAttributeDescription rhs = ((ProductAttributeDescription) other);
        return new EqualsBuilder().append(languageId, rhs.languageId).append(text, rhs.text).isEquals();
    }

}
