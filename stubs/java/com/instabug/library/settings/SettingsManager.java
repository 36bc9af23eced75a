// Stands in for the survey SDK's SettingsManager: SDK settings kept in SharedPreferences.
package com.instabug.library.settings;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsManager {

    private static SettingsManager instance;

    private final SharedPreferences preferences;

    private SettingsManager(Context context) {
        preferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        instance = new SettingsManager(context);
    }

    public static synchronized SettingsManager getInstance() {
        return instance;
    }

    public int getSessionsCount() {
        return preferences.getInt("sessions_count", 0);
    }

    public void updateUserSessionCount(int count) {
        preferences.edit().putInt("sessions_count", count).apply();
    }

    public boolean isUserLoggedOut() {
        return preferences.getBoolean("user_logged_out", true);
    }

    public void setUserLoggedOut(boolean loggedOut) {
        preferences.edit().putBoolean("user_logged_out", loggedOut).apply();
    }

    public String getMD5Uuid() {
        return preferences.getString("md5_uuid", null);
    }

    public void setMD5Uuid(String uuid) {
        preferences.edit().putString("md5_uuid", uuid).apply();
    }
}
