/*
 * Holds shared announcement state through a lazily created singleton, with pending announcement
 * and survey ids that both start at -1. It also has a static helper that writes the resolved
 * country code into AnnouncementPrefs.
 */
package com.instabug.survey.announcements.settings;

public final class AnnouncementSettings {

    public int pendingAnnouncementId = -1;
    public int pendingSurveyId = -1;

    private static AnnouncementSettings instance;

    public static AnnouncementSettings getInstance() {
        if (instance == null) {
            instance = new AnnouncementSettings();
        }
        return instance;
    }

    public static void setResolveCountryCode(String countryCode) {
        // Depends on AnnouncementPrefs.instance having been assigned, since its shared editor is
        // used directly.
        AnnouncementPrefs prefs = AnnouncementPrefs.instance;
        prefs.editor.putString("survey_resolve_country_code", countryCode);
        prefs.editor.apply();
    }
}
