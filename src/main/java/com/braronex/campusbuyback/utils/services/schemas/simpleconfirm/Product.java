/*
 * One product of a confirmation reply, reduced to its product_id string; no other key of the entry
 * is kept.
 */
package com.braronex.campusbuyback.utils.services.schemas.simpleconfirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @Expose
    @SerializedName("product_id")
    private String productId;

    public String getProductId() {
        return productId;
    }
}
