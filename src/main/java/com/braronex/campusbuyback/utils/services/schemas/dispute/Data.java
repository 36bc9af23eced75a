/*
 * Gson model of the data object of the return reasons reply, wrapping its Reason list under
 * "reasons".
 */
package com.braronex.campusbuyback.utils.services.schemas.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Data {

    @Expose
    @SerializedName("reasons")
    private List<Reason> reasons;

    public List<Reason> getReasons() {
        return reasons;
    }
}
