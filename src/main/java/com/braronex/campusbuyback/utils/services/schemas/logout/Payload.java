package com.braronex.campusbuyback.utils.services.schemas.logout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.a.a.a_2;
import com.google.a.a.c;

import java.io.Serializable;

import org.apache.commons.lang.a.b_2;
import org.apache.commons.lang.a.d;

/**
 * Parcelable for passing between Android components and Serializable for Java serialization; both
 * forms carry only uuid.
 */
public class Payload implements Parcelable, Serializable
{

    public final static Creator<Payload> CREATOR = new Creator<Payload>() {


        public Payload createFromParcel(Parcel in) {
            Payload instance = new Payload();
            // Reads back the single value that writeToParcel writes. Any new field must be written
            // and read in the same order.
            instance.uuid = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Payload[] newArray(int size) {
            return (new Payload[size]);
        }

    }
    ;
    /**
     * Changing this makes instances serialized with the old value fail to deserialize.
     */
    private final static long serialVersionUID = 4415974774932619219L;
    @a_2
    @c(a = "uuid")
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
        return d.a(this);
    }

    @Override
    public int hashCode() {
        return new b_2().a(uuid).a;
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
        return new org.apache.commons.lang.a.a_2().a(uuid, rhs.uuid).a;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(uuid);
    }

    public int describeContents() {
        return  0;
    }

}
