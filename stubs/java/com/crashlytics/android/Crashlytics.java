// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics, not served by any registry). There
// is no crash reporting service: custom keys are kept here and a logged exception goes to the
// Android log together with them.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.util.Map;
import java.util.TreeMap;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static final Map<String, String> keys = new TreeMap<>();

    public static synchronized void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception, keys " + keys, throwable);
    }

    public static synchronized void setString(String key, String value) {
        keys.put(String.valueOf(key), value);
    }
}
