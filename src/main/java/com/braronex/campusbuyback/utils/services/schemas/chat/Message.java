package com.braronex.campusbuyback.utils.services.schemas.chat;

/**
 * One message of a chat room in the Realtime Database, read and written as a bean.
 */
public class Message {

    private String name;
    private String userId;
    private String text;
    private String timestamp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
