package com.braronex.campusbuyback.utils.services.schemas.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the return reasons call (data) and of the claim call (result_id).
 */
public class Status {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("result_id")
    private String result_id;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public String getResult_id() {
        return result_id;
    }
}
