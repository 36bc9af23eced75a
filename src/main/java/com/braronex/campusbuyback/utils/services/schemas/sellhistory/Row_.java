/*
 * One sell-history product row, with id, image, model and price as strings. Only the image can be
 * replaced after parsing.
 */
package com.braronex.campusbuyback.utils.services.schemas.sellhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Row_ {

    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    @SerializedName("price")
    private String price;

    public String getProductId() {
        return productId;
    }

    public String getImage() {
        return image;
    }

    /**
     * Overwrites the parsed image text; the other three fields keep their values from the reply.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getModel() {
        return model;
    }

    public String getPrice() {
        return price;
    }
}
