/*
 * Maps a JSON error object whose only key is model_exist into one String field, with equals and
 * hashCode based on that field's value.
 */
package com.braronex.campusbuyback.utils.services.schemas.add.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Shares its simple name with java.lang.Error. Inside this package, and in any file that imports
 * it, an unqualified Error therefore means this class, and the built-in type must then be written
 * out in full.
 */
public class Error {

    @Expose
    @SerializedName("model_exist")
    private String modelExist;

    /**
     * No args constructor for use in serialization
     *
     */
    public Error() {
    }

    public Error(String modelExist) {
        this.modelExist = modelExist;
    }

    public String getModelExist() {
        return modelExist;
    }

    public void setModelExist(String modelExist) {
        this.modelExist = modelExist;
    }

    public Error withModelExist(String modelExist) {
        this.modelExist = modelExist;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(modelExist).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Error) == false) {
            return false;
        }
        Error rhs = ((Error) other);
        return new EqualsBuilder().append(modelExist, rhs.modelExist).isEquals();
    }

}
