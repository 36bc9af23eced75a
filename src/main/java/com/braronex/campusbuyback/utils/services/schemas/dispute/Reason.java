/*
 * Gson model of one dispute reason: the id string and the name. It is Serializable, and its
 * toString returns only the name.
 */
package com.braronex.campusbuyback.utils.services.schemas.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Reason implements Serializable {

    @Expose
    @SerializedName("id_reason")
    private String idReason;
    @Expose
    @SerializedName("name")
    private String name;

    public String getIdReason() {
        return idReason;
    }

    /**
     * The adapter shows this text as the item's label.
     */
    @Override
    public String toString() {
        // Returns null when the reply had no name key.
        return name;
    }
}
