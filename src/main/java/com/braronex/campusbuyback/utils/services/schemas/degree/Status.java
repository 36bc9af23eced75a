/*
 * Gson model of the degree reply: a success flag plus a Data object that wraps the degrees list.
 * Either step may be null when its key is missing.
 */
package com.braronex.campusbuyback.utils.services.schemas.degree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("data")
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}
