// Stands in for the survey SDK's UserState: a user is identified once an id is set and not logged out.
package com.instabug.library.user;

import com.instabug.library.settings.SettingsManager;

public final class UserState {

    public static boolean isUserIdentified() {
        SettingsManager settings = SettingsManager.getInstance();
        return settings.getMD5Uuid() != null && !settings.isUserLoggedOut();
    }
}
