/*
 * Holds one photo slot of a form: its id and name, the live Bitmap, and the image encoded as bytes
 * or Base64 text. Because the Bitmap is transient, a Photo that has been serialized keeps only the
 * encoded forms. Code that needs the picture afterwards has to rebuild it from imageCode or
 * imageCodeBase64.
 */
package com.braronex.campusbuyback.utils.services.schemas.dispute;

import android.graphics.Bitmap;
import java.io.Serializable;

/**
 * A photo slot of a form. It travels in fragment arguments, so the bitmap is not serialized.
 */
public class Photo implements Serializable {

    private int id;
    private String name;
    private transient Bitmap image;
    private byte[] imageCode;
    private String imageCodeBase64;
    private String tag;

    /**
     * Creates an empty slot: the image, tag and both encoded forms stay null until set.
     */
    public Photo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Photo(int id, String name, Bitmap image, String tag) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public byte[] getImageCode() {
        return imageCode;
    }

    public void setImageCode(byte[] imageCode) {
        this.imageCode = imageCode;
    }

    public String getImageCodeBase64() {
        return imageCodeBase64;
    }

    public void setImageCodeBase64(String imageCodeBase64) {
        this.imageCodeBase64 = imageCodeBase64;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
