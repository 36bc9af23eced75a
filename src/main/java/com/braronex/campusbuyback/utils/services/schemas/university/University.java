/*
 * One university, either parsed from JSON or built directly with the three-argument constructor.
 * It is Serializable so instances can go through Java serialization, and toString yields the name.
 */
package com.braronex.campusbuyback.utils.services.schemas.university;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class University implements Serializable {

    @Expose
    @SerializedName("id_university")
    private String idUniversity;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("city")
    private String city;

    /**
     * The no-argument constructor leaves all three fields null.
     */
    public University() {
    }

    public University(String idUniversity, String name, String city) {
        this.idUniversity = idUniversity;
        this.name = name;
        this.city = city;
    }

    public String getIdUniversity() {
        return idUniversity;
    }

    public String getName() {
        return name;
    }

    /**
     * The adapter shows this text as the item's label.
     */
    @Override
    public String toString() {
        // Returns null when the name is unset, as after the no-argument constructor.
        return name;
    }
}
