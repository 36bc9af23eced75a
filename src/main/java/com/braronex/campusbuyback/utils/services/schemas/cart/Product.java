/*
 * Gson model of a cart line that is read through getters. quantity and total arrive as strings,
 * and stock arrives as a boolean. thumb is the only field with a setter, so it is the only one
 * that can be replaced after parsing.
 */
package com.braronex.campusbuyback.utils.services.schemas.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A cart line. customer and firstname are the seller's id and first name.
 */
public class Product {

    /**
     * key and productId are separate fields in the reply and can differ.
     */
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("thumb")
    private String thumb;
    @Expose
    @SerializedName("quantity")
    private String quantity;
    @Expose
    @SerializedName("total")
    private String total;
    /**
     * Set as sent, and left false by Gson when the key is missing.
     */
    @Expose
    @SerializedName("stock")
    private boolean stock;
    @Expose
    @SerializedName("customer")
    private String customer;
    @Expose
    @SerializedName("firstname")
    private String firstname;

    public String getKey() {
        return key;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotal() {
        return total;
    }

    public boolean isStock() {
        return stock;
    }

    public String getCustomer() {
        return customer;
    }

    public String getFirstname() {
        return firstname;
    }
}
