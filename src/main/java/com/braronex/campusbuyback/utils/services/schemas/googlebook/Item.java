/*
 * Gson model of one Google Books result: the volume id and its details, read from "volumeInfo"
 * into the VolumenInfo class.
 */
package com.braronex.campusbuyback.utils.services.schemas.googlebook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("volumeInfo")
    private VolumenInfo volumeInfo;

    public String getId() {
        return id;
    }

    public VolumenInfo getVolumeInfo() {
        return volumeInfo;
    }
}
