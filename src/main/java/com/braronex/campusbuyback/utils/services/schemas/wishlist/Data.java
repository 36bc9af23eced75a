/*
 * The wishlist data object: its products array is read into a list of this package's Product
 * entries, which is null when absent.
 */
package com.braronex.campusbuyback.utils.services.schemas.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Data {

    @Expose
    @SerializedName("products")
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }
}
