/*
 * Pairs a Notification with the target in "to" and an optional data map, all set by the
 * constructors.
 */
package com.braronex.campusbuyback.utils.services.schemas.firebase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.Map;

/**
 * Body of the FCM send call.
 */
public class Payload {

    @Expose
    @SerializedName("notification")
    private Notification notification;
    @Expose
    @SerializedName("to")
    private String to;
    @Expose
    @SerializedName("data")
    private Map<String, ?> data;

    /**
     * Leaves data null, so under Gson's default null handling the data key is left out of the
     * JSON.
     */
    public Payload(Notification notification, String to) {
        this.notification = notification;
        this.to = to;
    }

    public Payload(Notification notification, String to, Map<String, ?> data) {
        this.notification = notification;
        this.to = to;
        this.data = data;
    }
}
