/*
 * One total of the confirmation reply, holding only its text field as a read-only string.
 */
package com.braronex.campusbuyback.utils.services.schemas.simpleconfirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Total {

    @Expose
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
