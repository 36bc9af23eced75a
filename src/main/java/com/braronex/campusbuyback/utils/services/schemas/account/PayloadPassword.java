/*
 * Gson body that carries a password and its repeat under the keys password and confirm. Only the
 * constructor sets them, and there are no getters.
 */
package com.braronex.campusbuyback.utils.services.schemas.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadPassword {

    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("confirm")
    private String confirm;

    public PayloadPassword(String password, String confirm) {
        this.password = password;
        this.confirm = confirm;
    }
}
