/*
 * Holds one uuid string that Gson maps to and from the "uuid" key of a JSON object. The same
 * object can also be passed between Android components as a Parcelable or written with Java
 * serialization. The Parcel path is symmetric: writeToParcel writes the single value, and CREATOR
 * reads it back in the same order.
 */
package com.braronex.campusbuyback.utils.services.schemas.logout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Payload implements Parcelable, Serializable
{

    /**
     * Android calls createFromParcel to rebuild an instance. It must read values in exactly the
     * order writeToParcel wrote them, so adding a field means changing both methods.
     */
    public final static Creator<Payload> CREATOR = new Creator<Payload>() {


        public Payload createFromParcel(Parcel in) {
            Payload instance = new Payload();
            instance.uuid = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Payload[] newArray(int size) {
            return (new Payload[size]);
        }

    }
    ;
    private final static long serialVersionUID = 4415974774932619219L;
    @Expose
    @SerializedName("uuid")
    private String uuid;

    public Payload() {
    }

    public Payload(String uuid) {
        super();
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Only uuid feeds the hash, matching equals, so two instances with the same uuid (or both
        // null) compare and hash alike.
        return new HashCodeBuilder().append(uuid).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Payload) == false) {
            return false;
        }
        Payload rhs = ((Payload) other);
        return new org.apache.commons.lang.builder.EqualsBuilder().append(uuid, rhs.uuid).isEquals();
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, which lets a null uuid survive the round trip
        // through readValue.
        dest.writeValue(uuid);
    }

    public int describeContents() {
        return  0;
    }

}
