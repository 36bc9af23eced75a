package com.instabug.survey.helper;

import com.instabug.survey.common.models.SurveyShowRule;
import com.instabug.survey.models.Survey;
import com.instabug.survey.settings.preferences.SurveyPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Used to check if the survey should be displayed to the user or not based on its targeting conditions and dismissal state
 */
public final class SurveyDisplayRules {
    SurveyDisplayRules() {
    }


    /**
     * Whole days only: TimeUnit.DAYS.convert truncates, so 47 hours gives 1 and 23 hours gives 0.
     * A start time later than now gives a negative count.
     */
    private static int daysBetween(long dismissedAt, long nowAt) {
        long timeDifference = nowAt - dismissedAt;
        return (int) TimeUnit.DAYS.convert(timeDifference, TimeUnit.MILLISECONDS);
    }

    /**
     * Method checks first if the survey was dismissed or not.
     * if the survey wasn't dismissed, normal checking for displaying
     * if it was dismissed, check for reshow after days and the session counter
     *
     * @param survey, the survey which will be checked
     * @return true if survey should be show based on its rules and dismissal state
     */
    static boolean shouldShowSurvey(Survey survey) {
        if (SurveyPreferences.preferences.getBoolean("survey_reshow_set_by_local_api", false)) {
            // Dismissal and show times are stored in seconds, hence the ×1000 to milliseconds. A
            // dismissedAt of 0 skips the reshow wait; otherwise the session and day thresholds
            // (default 4 days) must both be met.
            return ((survey.getDismissedAt() == 0L
                    || (survey.getSessionCounter() >= SurveyPreferences.getReshowSessionsCount()
                    && daysBetween(survey.getDismissedAt() * 1000L, System.currentTimeMillis())
                    >= SurveyPreferences.preferences.getInt("survey_reshow_after_days_count", 4)))
                    && !survey.isAnswered() && survey.shouldShowAgain());
        } else {
            SurveyShowRule surveyShowRule = survey.getTarget().surveyShowRule;
            if (surveyShowRule.showRule == 1)
                return !survey.isPaused() && !survey.isAnswered()
                        && !survey.isCancelled() && !survey.isLastEventDismiss();
            else {
                int localTargetDays = surveyShowRule.getRecurringDays();
                int daysUntilShownAgain = daysBetween(survey.getShownAt() * 1000L, System.currentTimeMillis());
                // Any showRule other than 0 or 1 never shows.
                return (surveyShowRule.showRule == 0) &&
                        daysUntilShownAgain >= localTargetDays;
            }
        }
    }

}
