package com.garrefen.request.core;

import android.util.Log;

/**
 * Utility methods for logging at different levels of severity.
 */
public final class RequestLog {

    /**
     * Same format as DebugLog.debug, including the "[1]" mark for a null tag or message.
     */
    public static void debug(String tag, String msg){
        if(tag != null && msg != null) {
            Log.d("KR/"+tag, msg);
            return;
        }
        Log.e("E/KR/"+tag, "[1] msg " + msg);
    }
}
