// Stands in for the survey SDK's PlaceHolderUtils: the host's custom text for a key, else the default.
package com.instabug.library.util;

import com.instabug.library.InstabugCustomTextPlaceHolder;

public final class PlaceHolderUtils {

    public static String getPlaceHolder(InstabugCustomTextPlaceHolder.Key key, String defaultValue) {
        String custom = InstabugCustomTextPlaceHolder.get(key);
        return custom != null ? custom : defaultValue;
    }
}
