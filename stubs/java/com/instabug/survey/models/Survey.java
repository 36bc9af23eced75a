// Stands in for the survey SDK's Survey model: the state the display rules and survey screens read.
package com.instabug.survey.models;

import com.instabug.survey.common.models.SurveyShowRule;

import java.io.Serializable;
import java.util.ArrayList;

public class Survey implements Serializable {

    /** 0 custom, 1 NPS, 2 store rating. */
    public int type;
    public ArrayList<Question> questions = new ArrayList<>();
    public Target target = new Target();
    /** Times in seconds. */
    public long dismissedAt;
    public long shownAt;
    public int sessionCounter;
    public boolean answered;
    public boolean shouldShowAgain = true;
    public boolean paused;
    public boolean cancelled;
    public boolean lastEventDismiss;
    public String thankYouTitle;
    public String thankYouMessage;

    public static class Target implements Serializable {
        public SurveyShowRule surveyShowRule = new SurveyShowRule();
    }

    public int getType() {
        return type;
    }

    public boolean isNPSSurvey() {
        return type == 1;
    }

    public boolean isStoreRatingSurvey() {
        return type == 2;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public Target getTarget() {
        return target;
    }

    public long getDismissedAt() {
        return dismissedAt;
    }

    public long getShownAt() {
        return shownAt;
    }

    public int getSessionCounter() {
        return sessionCounter;
    }

    public boolean isAnswered() {
        return answered;
    }

    public boolean shouldShowAgain() {
        return shouldShowAgain;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isLastEventDismiss() {
        return lastEventDismiss;
    }

    public String getThankYouTitle() {
        return thankYouTitle;
    }

    public String getThankYouMessage() {
        return thankYouMessage;
    }
}
