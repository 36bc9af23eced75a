/*
 * Gson model of the data object of the degree reply, holding the list of Degree entries under
 * "degrees".
 */
package com.braronex.campusbuyback.utils.services.schemas.degree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Data {

    @Expose
    @SerializedName("degrees")
    private List<Degree> degrees;

    public List<Degree> getDegrees() {
        return degrees;
    }
}
