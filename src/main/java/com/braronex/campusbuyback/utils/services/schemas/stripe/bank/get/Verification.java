/*
 * Maps a JSON object with four keys onto fields, which Gson fills by matching each @SerializedName
 * key, so details_code lands in detailsCode. details, detailsCode and document are typed Object,
 * so each keeps whatever generic form Gson gives an untyped value (a map, list, string, double,
 * boolean or null). status is the only field read as a string. Getters, setters and chainable
 * with* methods all work on the same four fields, and hashCode and equals combine those four in
 * the same order.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Verification {

    @Expose
    @SerializedName("details")
    private Object details;
    @Expose
    @SerializedName("details_code")
    private Object detailsCode;
    @Expose
    @SerializedName("document")
    private Object document;
    @Expose
    @SerializedName("status")
    private String status;

    public Verification() {
    }

    /**
     * Takes the fields in declaration order; details and document are both Object, so swapping
     * those arguments still compiles.
     */
    public Verification(Object details, Object detailsCode, Object document, String status) {
        this.details = details;
        this.detailsCode = detailsCode;
        this.document = document;
        this.status = status;
    }

    /**
     * 
     * @return
     *     The details
     */
    public Object getDetails() {
        return details;
    }

    /**
     * 
     * @param details
     *     The details
     */
    public void setDetails(Object details) {
        this.details = details;
    }

    /**
     * Writes into this instance and returns it rather than a copy, so a chain such as new
     * Verification().withStatus(s).withDocument(d) builds one object.
     */
    public Verification withDetails(Object details) {
        this.details = details;
        return this;
    }

    /**
     * 
     * @return
     *     The detailsCode
     */
    public Object getDetailsCode() {
        return detailsCode;
    }

    /**
     * 
     * @param detailsCode
     *     The details_code
     */
    public void setDetailsCode(Object detailsCode) {
        this.detailsCode = detailsCode;
    }

    public Verification withDetailsCode(Object detailsCode) {
        this.detailsCode = detailsCode;
        return this;
    }

    /**
     * 
     * @return
     *     The document
     */
    public Object getDocument() {
        return document;
    }

    /**
     * 
     * @param document
     *     The document
     */
    public void setDocument(Object document) {
        this.document = document;
    }

    public Verification withDocument(Object document) {
        this.document = document;
        return this;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public Verification withStatus(String status) {
        this.status = status;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Uses HashCodeBuilder's seed 17 and multiplier 37, where a null field only multiplies by 37,
     * so an all-null instance hashes to 17 times 37 to the fourth power, 31860737.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(details).append(detailsCode).append(document).append(status).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null argument fails instanceof and yields false, while subclasses pass. A field added
        // to the class must be appended both here and in hashCode, or equal objects could hash
        // differently.
        if (!(other instanceof Verification)) {
            return false;
        }
        Verification rhs = ((Verification) other);
        return new org.apache.commons.lang.builder.EqualsBuilder().append(details, rhs.details).append(detailsCode, rhs.detailsCode).append(document, rhs.document).append(status, rhs.status).isEquals();
    }

}
