/*
 * One recommended product, read-only after parsing: its id comes from product_id and its thumbnail
 * text from thumb, both kept as strings.
 */
package com.braronex.campusbuyback.utils.services.schemas.recommend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("thumb")
    private String thumb;

    public String getProductId() {
        return productId;
    }

    public String getThumb() {
        return thumb;
    }
}
