// Stands in for the survey SDK's SurveyPreferences: the survey settings in SharedPreferences.
package com.instabug.survey.settings.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class SurveyPreferences {

    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("instabug_survey", Context.MODE_PRIVATE);
    }

    public static int getReshowSessionsCount() {
        return preferences.getInt("survey_reshow_sessions_count", 0);
    }
}
