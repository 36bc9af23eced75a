/*
 * Gson body for a cart call that names a product and a quantity, both fixed at construction. Both
 * are strings, so a quantity of 2 is sent as "2" rather than as a number.
 */
package com.braronex.campusbuyback.utils.services.schemas.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("quantity")
    private String quantity;

    public Payload(String productId, String quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }

    public String getProductId() {
        return productId;
    }

    public String getQuantity() {
        return quantity;
    }
}
