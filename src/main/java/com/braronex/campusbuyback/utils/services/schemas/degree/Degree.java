package com.braronex.campusbuyback.utils.services.schemas.degree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * of_year is the number of years of the degree, as integer text.
 */
public class Degree implements Serializable {

    @Expose
    @SerializedName("id_degree")
    private String idDegree;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("of_year")
    private String of_year;

    public String getIdDegree() {
        return idDegree;
    }

    public String getName() {
        return name;
    }

    public String getOf_year() {
        return of_year;
    }

    /**
     * The adapter shows this text as the item's label.
     */
    @Override
    public String toString() {
        return name;
    }
}
