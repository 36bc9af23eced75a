/*
 * One wishlist product, with id, name, price and thumbnail as strings from the reply. Only thumb
 * is writable, so a caller can replace the thumbnail text after parsing while the other fields
 * keep their parsed values.
 */
package com.braronex.campusbuyback.utils.services.schemas.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("thumb")
    private String thumb;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
