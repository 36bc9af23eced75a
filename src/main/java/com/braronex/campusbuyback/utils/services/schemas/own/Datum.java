/*
 * Gson model of one product in the seller's own-products reply: id, buyer id, image, model, price
 * and stage, all kept as strings.
 */
package com.braronex.campusbuyback.utils.services.schemas.own;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A listing of the seller; buyer_id is set once it is bought.
 */
public class Datum {

    @Expose
    @SerializedName("product_id")
    private String productId;
    /**
     * A null value after parsing means the key was absent or null, so a null check is how a caller
     * tells unsold listings apart.
     */
    @Expose
    @SerializedName("buyer_id")
    private String buyerId;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("model")
    private String model;
    /**
     * Price is text, so any arithmetic or sorting needs it parsed first.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("stage")
    private String stage;

    public String getProductId() {
        return productId;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getImage() {
        return image;
    }

    public String getModel() {
        return model;
    }

    public String getPrice() {
        return price;
    }

    public String getStage() {
        return stage;
    }
}
