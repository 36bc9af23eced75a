package com.braronex.campusbuyback.utils.services.schemas.add.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the product add call; error is absent when the product was created.
 */
public class Success {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("error")
    private Error error;
    @Expose
    @SerializedName("product_id")
    private int productId;

    public boolean isSuccess() {
        return success;
    }

    public Error getError() {
        return error;
    }

    public int getProductId() {
        return productId;
    }
}
