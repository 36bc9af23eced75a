package com.braronex.campusbuyback.utils.services.schemas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the write calls: {"success": true} or {"success": false, "error": "text"}.
 */
public class Success {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("error")
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
