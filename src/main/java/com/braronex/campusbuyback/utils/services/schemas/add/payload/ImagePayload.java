/*
 * Gson body that carries a single image as text under the key image.
 */
package com.braronex.campusbuyback.utils.services.schemas.add.payload;

import android.util.Base64;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImagePayload {

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * The image bytes travel as one Base64 text.
     */
    public ImagePayload(byte[] image) {
        // NO_WRAP keeps the Base64 output on one line, with no line breaks inside the JSON string.
        this.image = Base64.encodeToString(image, Base64.NO_WRAP);
    }
}
