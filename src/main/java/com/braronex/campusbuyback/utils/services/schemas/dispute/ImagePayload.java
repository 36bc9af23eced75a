/*
 * Outgoing Gson body that pairs an id with one image string. It has no getters and is only set
 * through the constructor.
 */
package com.braronex.campusbuyback.utils.services.schemas.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImagePayload {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("image")
    private String image;

    public ImagePayload(String id, String image) {
        this.id = id;
        this.image = image;
    }
}
