/*
 * Gson body for adding or updating a product that can only be written to. Callers fill it through
 * the setters, and Gson writes each field under the snake_case key in its @SerializedName. There
 * are no getters, and a field that is never set stays null. Values that look numeric, such as
 * quantity, price, tax class and sort order, are strings, so the caller formats them. The ids in
 * the store and category lists are strings too.
 */
package com.braronex.campusbuyback.utils.services.schemas.add.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Body of the product add and update calls.
 */
public class ProductsAttributes {

    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    @SerializedName("quantity")
    private String quantity;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("tax_class_id")
    private String taxClassId;
    @Expose
    @SerializedName("sort_order")
    private String sortOrder;
    /**
     * Sent as the caller's string; nothing here checks or formats the date.
     */
    @Expose
    @SerializedName("date_available")
    private String dateAvailable;
    /**
     * Written as a JSON array of strings, and it can be empty or null if the caller set it so.
     */
    @Expose
    @SerializedName("product_store")
    private List<String> productStore;
    /**
     * Written as an array of nested objects, one per ProductAttribute element in the list.
     */
    @Expose
    @SerializedName("product_attribute")
    private List<ProductAttribute> productAttribute;
    @Expose
    @SerializedName("product_category")
    private List<String> productCategory;
    @Expose
    @SerializedName("sku")
    private String sku;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Written as an array of nested ProductDescription objects, in list order.
     */
    @Expose
    @SerializedName("product_description")
    private List<ProductDescription> productDescription;
    /**
     * A separate key from sku and model; each one is set on its own.
     */
    @Expose
    @SerializedName("isbn")
    private String isbn;

    public void setModel(String model) {
        this.model = model;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTaxClassId(String taxClassId) {
        this.taxClassId = taxClassId;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDateAvailable(String dateAvailable) {
        this.dateAvailable = dateAvailable;
    }

    public void setProductStore(List<String> productStore) {
        this.productStore = productStore;
    }

    public void setProductAttribute(List<ProductAttribute> productAttribute) {
        this.productAttribute = productAttribute;
    }

    public void setProductCategory(List<String> productCategory) {
        this.productCategory = productCategory;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setProductDescription(List<ProductDescription> productDescription) {
        this.productDescription = productDescription;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }
}
