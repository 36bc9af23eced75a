/*
 * Static wrappers over android.util.Log that prefix every tag with "KR/". When the tag or the
 * message is null, they log at error level under an "E/KR/" tag with a bracketed code: [1] from
 * debug, [2] from error and [4] from info.
 */
package com.garrefen.base.core;

import android.util.Log;

/**
 * Utility methods for logging at different levels of severity.
 */
public final class DebugLog {

    public static void debug(String tag, String msg){
        if(tag != null && msg != null) {
            Log.d("KR/"+tag, msg);
            return;
        }
        Log.e("E/KR/"+tag, "[1] msg " + msg);
    }

    // Other names the app calls debug by.
    public static void log(String tag, String msg){ debug(tag, msg); }
    public static void d(String tag, String msg){ debug(tag, msg); }
    public static void print(String tag, String msg){ debug(tag, msg); }

    public static void error(String tag, String msg){
        if(tag != null && msg != null) {
            Log.e("KR/"+tag, msg);
            return;
        }
        Log.e("E/KR/"+tag, "[2] msg " + msg);
    }

    public static void info(String tag, String msg){
        if(tag != null && msg != null) {
            Log.i("KR/"+tag, msg);
            return;
        }
        Log.e("E/KR/"+tag, "[4] msg " + msg);
    }
}
