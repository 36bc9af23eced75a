package com.braronex.campusbuyback.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.braronex.campusbuyback.utils.cache.base.CacheKeys;

/**
 * Simple String values cache service.
 * Uses default Shared Preferences.
 */
public final class PreferenceStore
{
    /**
     * Every value goes into one preferences file named "DEFAULT", shared by all keys passed here.
     */
    private static final CacheKeys.CacheKey defaultKey = CacheKeys.CacheKey.DEFAULT;

    /**
     * Store and persist a preference.
     *
     * @param value   String value
     * @param key     String key
     * @param context application context
     */
    public static void savePreference(String value, String key, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(defaultKey.name(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks until the value is stored, so a following read
        // sees it.
        editor.commit();
    }

    /**
     * Get a String preference.
     *
     * @param key     String key
     * @param context application context
     * @return String value
     */
    public static String getPreference(String key, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(defaultKey.name(), Context.MODE_PRIVATE);
        // Returns an empty string, not null, when the key was never saved.
        return sharedPref.getString(key, "");
    }
}
