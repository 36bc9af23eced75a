/*
 * Wraps a reply that carries a message under msg and a list of AttributeEntry records under the
 * JSON key "0". Gson builds it through the no-argument constructor. equals and hashCode delegate
 * to the list's own equals and hashCode, which compare the entries element by element in order.
 */
package com.braronex.campusbuyback.utils.services.schemas.add;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ProductsAttributes {

    /**
     * Starts null and stays null when the key "0" is missing from the JSON, so callers of
     * getEntries must handle null as well as an empty list.
     */
    @Expose
    @SerializedName("0")
    private List<AttributeEntry> entries = null;
    @Expose
    @SerializedName("msg")
    private String msg;

    /**
     * No args constructor for use in serialization
     *
     */
    public ProductsAttributes() {
    }

    public ProductsAttributes(String msg, List<AttributeEntry> entries) {
        this.msg = msg;
        this.entries = entries;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ProductsAttributes withMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public List<AttributeEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<AttributeEntry> entries) {
        this.entries = entries;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object and alter its hash code.
     */
    public ProductsAttributes withEntries(List<AttributeEntry> entries) {
        this.entries = entries;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(msg).append(entries).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ProductsAttributes) == false) {
            return false;
        }
        ProductsAttributes rhs = ((ProductsAttributes) other);
        return new EqualsBuilder().append(msg, rhs.msg).append(entries, rhs.entries).isEquals();
    }

}
