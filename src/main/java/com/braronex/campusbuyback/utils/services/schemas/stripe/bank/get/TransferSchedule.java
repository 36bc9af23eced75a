/*
 * Holds the delay_days and interval keys of a nested JSON object as a mutable Gson bean. equals
 * and hashCode use both fields, and toString prints them by reflection.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TransferSchedule {

    /**
     * Primitive int, so an absent or null delay_days key reads as 0, the same as an explicit zero;
     * callers cannot tell the two apart.
     */
    @Expose
    @SerializedName("delay_days")
    private int delayDays;
    /**
     * Stays null when the interval key is missing; equals treats two null intervals as equal.
     */
    @Expose
    @SerializedName("interval")
    private String interval;

    public TransferSchedule() {
    }

    public TransferSchedule(int delayDays, String interval) {
        super();
        this.delayDays = delayDays;
        this.interval = interval;
    }

    public int getDelayDays() {
        return delayDays;
    }

    public void setDelayDays(int delayDays) {
        this.delayDays = delayDays;
    }

    /**
     * Sets the value on this instance and returns it, so withDelayDays(2).withInterval(i) fills
     * one object.
     */
    public TransferSchedule withDelayDays(int delayDays) {
        this.delayDays = delayDays;
        return this;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public TransferSchedule withInterval(String interval) {
        this.interval = interval;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields in the same order as equals, so (2, null) and (2, null) hash
        // alike and compare equal.
        return new HashCodeBuilder().append(delayDays).append(interval).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof TransferSchedule) == false) {
            return false;
        }
        TransferSchedule rhs = ((TransferSchedule) other);
        return new org.apache.commons.lang.builder.EqualsBuilder().append(delayDays, rhs.delayDays).append(interval, rhs.interval).isEquals();
    }
}
