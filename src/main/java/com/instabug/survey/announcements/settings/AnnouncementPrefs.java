/*
 * Wraps the private "instabug_announcements" preferences file. It stores the last announcement
 * time and reads the resolved country code. One editor, created in the constructor, is shared with
 * AnnouncementSettings.
 */
package com.instabug.survey.announcements.settings;

import android.content.Context;
import android.content.SharedPreferences;

public final class AnnouncementPrefs {

    public SharedPreferences preferences;

    public SharedPreferences.Editor editor;

    /**
     * Not assigned here. AnnouncementSettings.setResolveCountryCode reads it, so it must be set
     * before that call.
     */
    public static AnnouncementPrefs instance;

    public AnnouncementPrefs(Context context) {
        preferences = context.getSharedPreferences("instabug_announcements", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setLastAnnouncementTime(long time) {
        editor.putLong("last_announcement_time", time);
        editor.apply();
    }

    public String getResolveCountryCode() {
        // Returns null until AnnouncementSettings has stored a country code under this key.
        return preferences.getString("survey_resolve_country_code", null);
    }

}
