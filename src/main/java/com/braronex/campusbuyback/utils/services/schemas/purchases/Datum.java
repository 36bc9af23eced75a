/*
 * Gson model of one purchase in the buyer's purchases reply, keeping product and order ids, stage,
 * rct_code, image, model, order date and price as strings.
 */
package com.braronex.campusbuyback.utils.services.schemas.purchases;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A purchase of the buyer; rct_code is the transaction key shown to the seller.
 */
public class Datum {

    @Expose
    @SerializedName("product_id")
    private String productId;
    /**
     * Both orderId and productId are needed as separate arguments by the dispute Payload
     * constructor.
     */
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("stage")
    private String stage;
    @Expose
    @SerializedName("rct_code")
    private String rctCode;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("model")
    private String model;
    /**
     * orderDate is raw text in whatever format the server sends, so comparing dates needs parsing
     * first.
     */
    @Expose
    @SerializedName("order_date")
    private String orderDate;
    @Expose
    @SerializedName("price")
    private String price;

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStage() {
        return stage;
    }

    public String getRctCode() {
        return rctCode;
    }

    public String getImage() {
        return image;
    }

    /**
     * This is the only setter, so the image string is the one field code can replace after
     * parsing.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getModel() {
        return model;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getPrice() {
        return price;
    }
}
