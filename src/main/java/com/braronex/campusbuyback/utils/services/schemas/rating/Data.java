/*
 * Gson model of a product's rating data: seller and buyer as Userinfo, the question list, a float
 * rating and the review count as text.
 */
package com.braronex.campusbuyback.utils.services.schemas.rating;

import com.braronex.campusbuyback.utils.services.schemas.sellers.Userinfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * qualified is true once the product was rated; the rating figures come with it.
 */
public class Data {

    @Expose
    @SerializedName("qualified")
    private boolean qualified;
    @Expose
    @SerializedName("seller")
    private Userinfo seller;
    @Expose
    @SerializedName("buyer")
    private Userinfo buyer;
    /**
     * Uses the same Question type that the rating Payload sends.
     */
    @Expose
    @SerializedName("questions")
    private List<Question> questions;
    /**
     * A missing rating key leaves 0.0f, which reads the same as a real zero rating.
     */
    @Expose
    @SerializedName("rating")
    private float rating;
    /**
     * Kept as a string, so a count needs parsing before any arithmetic.
     */
    @Expose
    @SerializedName("quantity_review")
    private String quantity_review;

    public boolean isQualified() {
        return qualified;
    }

    public Userinfo getSeller() {
        return seller;
    }

    public Userinfo getBuyer() {
        return buyer;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public float getRating() {
        return rating;
    }

    public String getQuantity_review() {
        return quantity_review;
    }
}
