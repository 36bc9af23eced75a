/*
 * Outgoing Gson body of a rating: the customer and product ids, a comment and the question list,
 * all set once in the constructor.
 */
package com.braronex.campusbuyback.utils.services.schemas.rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Payload {

    @Expose
    @SerializedName("customer_id")
    private String customerId;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("questions")
    private List<Question> questions;

    /**
     * Stores the given list reference, so changes made to that list before serialization show up
     * in the body.
     */
    public Payload(String customerId, String productId, String comment, List<Question> questions) {
        this.customerId = customerId;
        this.productId = productId;
        this.comment = comment;
        this.questions = questions;
    }
}
