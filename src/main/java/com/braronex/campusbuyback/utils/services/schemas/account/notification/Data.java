package com.braronex.campusbuyback.utils.services.schemas.account.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Notification setting of a customer: "0" is off, anything else on.
 */
public class Data {

    @Expose
    @SerializedName("active")
    private String active;

    public String getActive() {
        return active;
    }
}
