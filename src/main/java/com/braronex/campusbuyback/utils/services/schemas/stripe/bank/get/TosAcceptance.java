/*
 * Holds the date, ip and user_agent keys of a nested JSON object as a mutable Gson bean. equals
 * and hashCode cover all three fields, and toString prints them by reflection.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TosAcceptance {

    /**
     * Primitive int, so a missing or null date key leaves 0. A JSON number that does not fit an
     * int fails parsing instead of being stored.
     */
    @Expose
    @SerializedName("date")
    private int date;
    @Expose
    @SerializedName("ip")
    private String ip;
    /**
     * Typed Object, so a JSON null user_agent stays null and any other value keeps its parsed
     * runtime type.
     */
    @Expose
    @SerializedName("user_agent")
    private Object userAgent;

    public TosAcceptance() {
    }

    public TosAcceptance(int date, String ip, Object userAgent) {
        super();
        this.date = date;
        this.ip = ip;
        this.userAgent = userAgent;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    /**
     * Sets the value on this instance and returns it for chained building.
     */
    public TosAcceptance withDate(int date) {
        this.date = date;
        return this;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public TosAcceptance withIp(String ip) {
        this.ip = ip;
        return this;
    }

    public Object getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(Object userAgent) {
        this.userAgent = userAgent;
    }

    public TosAcceptance withUserAgent(Object userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(date).append(ip).append(userAgent).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof TosAcceptance) == false) {
            return false;
        }
        TosAcceptance rhs = ((TosAcceptance) other);
        // date is compared as an int value, while ip and userAgent are compared with equals, with
        // null matching null.
        return new org.apache.commons.lang.builder.EqualsBuilder().append(date, rhs.date).append(ip, rhs.ip).append(userAgent, rhs.userAgent).isEquals();
    }

}
