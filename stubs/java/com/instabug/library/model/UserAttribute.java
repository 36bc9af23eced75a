// Stands in for the survey SDK's UserAttribute: one key/value attribute of a user.
package com.instabug.library.model;

public final class UserAttribute {

    public final String key;
    public final String value;
    public final String uuid;
    public final boolean anonymous;

    public UserAttribute(String key, String value, String uuid, boolean anonymous) {
        this.key = key;
        this.value = value;
        this.uuid = uuid;
        this.anonymous = anonymous;
    }
}
