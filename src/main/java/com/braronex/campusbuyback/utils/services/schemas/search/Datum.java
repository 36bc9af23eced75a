/*
 * Gson model of one product as the search replies give it. It serves both as an element of
 * Search's data list and as SearchSingle's single data object. Every field is read-only after
 * parsing, and prices, quantity and ids stay as JSON text rather than numbers. Each field type
 * (strings, a float, and lists of strings, AttributeGroup and Category) permits Java
 * serialization, so the whole product tree can be serialized.
 */
package com.braronex.campusbuyback.utils.services.schemas.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A product. customer_id and customer_name are the seller; order_id is set once it is sold.
 */
public class Datum implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("model")
    private String model;
    /**
     * Raw price text as sent; priceFormated below is the display form, and neither is parsed or
     * checked against the other here.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("price_formated")
    private String priceFormated;
    @Expose
    @SerializedName("quantity")
    private String quantity;
    /**
     * A single image text next to the images list; the two are filled independently from their own
     * keys.
     */
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("images")
    private List<String> images;
    @Expose
    @SerializedName("original_image")
    private String originalImage;
    @Expose
    @SerializedName("original_images")
    private List<String> originalImages;
    /**
     * The only numeric field: a float that stays 0 when the key is missing from the reply.
     */
    @Expose
    @SerializedName("minbuy_rating")
    private float minbuyRating;
    @Expose
    @SerializedName("attribute_groups")
    private List<AttributeGroup> attributeGroups;
    @Expose
    @SerializedName("category")
    private List<Category> category;
    /**
     * These snake_case fields keep their JSON names, and their getters keep them too, as in
     * getOrder_id.
     */
    @Expose
    @SerializedName("order_id")
    private String order_id;
    @Expose
    @SerializedName("customer_id")
    private String customer_id;
    @Expose
    @SerializedName("customer_name")
    private String customer_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getModel() {
        return model;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceFormated() {
        return priceFormated;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImages() {
        return images;
    }

    public String getOriginalImage() {
        return originalImage;
    }

    public List<String> getOriginalImages() {
        return originalImages;
    }

    public float getMinbuyRating() {
        return minbuyRating;
    }

    public List<AttributeGroup> getAttributeGroups() {
        return attributeGroups;
    }

    public List<Category> getCategory() {
        return category;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }
}
