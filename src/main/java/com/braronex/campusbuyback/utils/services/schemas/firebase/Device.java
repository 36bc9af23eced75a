package com.braronex.campusbuyback.utils.services.schemas.firebase;

import com.braronex.campusbuyback.utils.services.schemas.login.Data;

/**
 * A child of devices in the Realtime Database: the FCM token and the user signed in on it.
 */
public class Device {

    private String token;
    private Data user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Data getUser() {
        return user;
    }

    public void setUser(Data user) {
        this.user = user;
    }
}
