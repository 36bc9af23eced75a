/*
 * Holds nine long values that Gson reads from and writes to JSON keys of the same names, and
 * serves as the created member of StripeToken. The nine names match the bean properties of
 * java.util.Date, but nothing here converts between them or checks that they agree with each
 * other. Because the fields are primitives, any field missing from the JSON stays 0 instead of
 * null, so a zero cannot be told apart from an absent value. Equality and hashing cover all nine
 * fields.
 */
package com.braronex.campusbuyback.utils.services.schemas.metadata.stripe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Created
{

    /**
     * Gson fills these primitives directly. A JSON number with a fractional part, such as 1.5,
     * makes Gson throw a JsonSyntaxException instead of rounding.
     */
    @Expose
    @SerializedName("date")
    private long date;
    @Expose
    @SerializedName("day")
    private long day;
    @Expose
    @SerializedName("hours")
    private long hours;
    @Expose
    @SerializedName("minutes")
    private long minutes;
    @Expose
    @SerializedName("month")
    private long month;
    @Expose
    @SerializedName("seconds")
    private long seconds;
    /**
     * Each field is set independently. Changing time through setTime leaves date, hours and the
     * rest untouched, so callers must update them together if they need to stay consistent.
     */
    @Expose
    @SerializedName("time")
    private long time;
    @Expose
    @SerializedName("timezoneOffset")
    private long timezoneOffset;
    @Expose
    @SerializedName("year")
    private long year;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Created() {
    }

    /**
     * All nine parameters are long and follow the field order, so a misplaced argument still
     * compiles. For example, passing year where month is expected is not caught.
     */
    public Created(long date, long day, long hours, long minutes, long month, long seconds, long time, long timezoneOffset, long year) {
        super();
        this.date = date;
        this.day = day;
        this.hours = hours;
        this.minutes = minutes;
        this.month = month;
        this.seconds = seconds;
        this.time = time;
        this.timezoneOffset = timezoneOffset;
        this.year = year;
    }

    /**
     * 
     * @return
     *     The date
     */
    public long getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(long date) {
        this.date = date;
    }

    /**
     * The with* setters return this for chaining and modify this instance rather than a copy.
     */
    public Created withDate(long date) {
        this.date = date;
        return this;
    }

    /**
     * 
     * @return
     *     The day
     */
    public long getDay() {
        return day;
    }

    /**
     * 
     * @param day
     *     The day
     */
    public void setDay(long day) {
        this.day = day;
    }

    public Created withDay(long day) {
        this.day = day;
        return this;
    }

    /**
     * 
     * @return
     *     The hours
     */
    public long getHours() {
        return hours;
    }

    /**
     * 
     * @param hours
     *     The hours
     */
    public void setHours(long hours) {
        this.hours = hours;
    }

    public Created withHours(long hours) {
        this.hours = hours;
        return this;
    }

    /**
     * 
     * @return
     *     The minutes
     */
    public long getMinutes() {
        return minutes;
    }

    /**
     * 
     * @param minutes
     *     The minutes
     */
    public void setMinutes(long minutes) {
        this.minutes = minutes;
    }

    public Created withMinutes(long minutes) {
        this.minutes = minutes;
        return this;
    }

    /**
     * 
     * @return
     *     The month
     */
    public long getMonth() {
        return month;
    }

    /**
     * 
     * @param month
     *     The month
     */
    public void setMonth(long month) {
        this.month = month;
    }

    public Created withMonth(long month) {
        this.month = month;
        return this;
    }

    /**
     * 
     * @return
     *     The seconds
     */
    public long getSeconds() {
        return seconds;
    }

    /**
     * 
     * @param seconds
     *     The seconds
     */
    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public Created withSeconds(long seconds) {
        this.seconds = seconds;
        return this;
    }

    /**
     * 
     * @return
     *     The time
     */
    public long getTime() {
        return time;
    }

    /**
     * 
     * @param time
     *     The time
     */
    public void setTime(long time) {
        this.time = time;
    }

    public Created withTime(long time) {
        this.time = time;
        return this;
    }

    /**
     * 
     * @return
     *     The timezoneOffset
     */
    public long getTimezoneOffset() {
        return timezoneOffset;
    }

    /**
     * 
     * @param timezoneOffset
     *     The timezoneOffset
     */
    public void setTimezoneOffset(long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public Created withTimezoneOffset(long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
        return this;
    }

    /**
     * 
     * @return
     *     The year
     */
    public long getYear() {
        return year;
    }

    /**
     * 
     * @param year
     *     The year
     */
    public void setYear(long year) {
        this.year = year;
    }

    public Created withYear(long year) {
        this.year = year;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder folds each long into an int by xor-ing its high and low 32 bits. The
        // order of appends matters, so the same values placed in different fields give different
        // hashes. When adding a field, keep this list and the one in equals matched.
        return new HashCodeBuilder().append(date).append(day).append(hours).append(minutes).append(month).append(seconds).append(time).append(timezoneOffset).append(year).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Created) == false) {
            return false;
        }
        Created rhs = ((Created) other);
        // Primitive longs are compared with ==, so two instances are equal only when all nine
        // values match exactly.
        return new org.apache.commons.lang.builder.EqualsBuilder().append(date, rhs.date).append(day, rhs.day).append(hours, rhs.hours).append(minutes, rhs.minutes).append(month, rhs.month).append(seconds, rhs.seconds).append(time, rhs.time).append(timezoneOffset, rhs.timezoneOffset).append(year, rhs.year).isEquals();
    }

}
