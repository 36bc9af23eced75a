// Stands in for the survey SDK's util SurveyUi: notes when an announcement screen was last resumed.
package com.instabug.survey.ui.util;

import android.os.SystemClock;

public final class SurveyUi {

    public static long lastResumedAt;

    public static void onScreenResumed() {
        lastResumedAt = SystemClock.uptimeMillis();
    }
}
