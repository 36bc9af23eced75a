/*
 * Outgoing Gson body carrying only the email address under "email", set once in the constructor.
 */
package com.braronex.campusbuyback.utils.services.schemas.forgotten;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @Expose
    @SerializedName("email")
    private String email;

    public Payload(String email) {
        this.email = email;
    }
}
