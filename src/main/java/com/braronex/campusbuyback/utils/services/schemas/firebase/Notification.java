/*
 * Outgoing Gson model of the notification part of an FCM send body. Values are fixed by the
 * constructors and have no getters.
 */
package com.braronex.campusbuyback.utils.services.schemas.firebase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("sound")
    private String sound;
    @Expose
    @SerializedName("click_action")
    private String clickAction;

    /**
     * Leaves clickAction null. Gson omits null fields by default, so no click_action key is sent.
     */
    public Notification(String title, String body, String sound) {
        this.title = title;
        this.body = body;
        this.sound = sound;
    }

    public Notification(String title, String body, String sound, String clickAction) {
        this.title = title;
        this.body = body;
        this.sound = sound;
        this.clickAction = clickAction;
    }
}
