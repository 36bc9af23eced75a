// Stands in for the survey SDK's InstabugCustomTextPlaceHolder: texts the host sets in place of the defaults.
package com.instabug.library;

import java.util.EnumMap;
import java.util.Map;

public final class InstabugCustomTextPlaceHolder {

    public enum Key {
        SURVEYS_CUSTOM_THANKS_TITLE,
        SURVEYS_CUSTOM_THANKS_SUBTITLE,
        SURVEYS_STORE_RATING_THANKS_TITLE,
        SURVEYS_STORE_RATING_THANKS_SUBTITLE,
        SURVEYS_WELCOME_SCREEN_TITLE,
        SURVEYS_WELCOME_SCREEN_SUBTITLE,
        SURVEYS_WELCOME_SCREEN_BUTTON
    }

    private static final Map<Key, String> texts = new EnumMap<>(Key.class);

    /** A null value removes the custom text, so the default shows again. */
    public static synchronized void set(Key key, String value) {
        if (value == null) texts.remove(key);
        else texts.put(key, value);
    }

    public static synchronized String get(Key key) {
        return texts.get(key);
    }
}
