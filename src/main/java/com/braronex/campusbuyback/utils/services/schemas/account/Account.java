package com.braronex.campusbuyback.utils.services.schemas.account;

import com.braronex.campusbuyback.utils.services.schemas.login.Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /api/rest/account: the same data object as the login reply.
 */
public class Account {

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
