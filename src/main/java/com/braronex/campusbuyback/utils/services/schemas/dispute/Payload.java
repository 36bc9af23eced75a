/*
 * Outgoing Gson body of a dispute claim: the chosen reason id, the order and product it concerns,
 * and a comment. All four are set once through the constructor and serialized under snake_case
 * keys.
 */
package com.braronex.campusbuyback.utils.services.schemas.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("reason_id")
    private String reasonId;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("comment")
    private String comment;

    public Payload(String reasonId, String orderId, String productId, String comment) {
        this.reasonId = reasonId;
        this.orderId = orderId;
        this.productId = productId;
        this.comment = comment;
    }
}
