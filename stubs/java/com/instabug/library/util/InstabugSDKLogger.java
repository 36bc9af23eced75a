// Stands in for the survey SDK's InstabugSDKLogger: writes to android.util.Log under the caller's name.
package com.instabug.library.util;

import android.util.Log;

public final class InstabugSDKLogger {

    private static String tag(Object tag) {
        if (tag instanceof Class) return "IB-" + ((Class<?>) tag).getSimpleName();
        if (tag instanceof String) return "IB-" + tag;
        return "IB-" + tag.getClass().getSimpleName();
    }

    public static void e(Object tag, String message) {
        Log.e(tag(tag), String.valueOf(message));
    }

    public static void e(Object tag, String message, Throwable throwable) {
        Log.e(tag(tag), String.valueOf(message), throwable);
    }

    public static void v(Object tag, String message) {
        Log.v(tag(tag), String.valueOf(message));
    }
}
