// Stands in for the survey SDK's SurveyPresenter: the screen on show, and closing the survey.
package com.instabug.survey.ui;

import com.instabug.survey.helper.SurveyFeatureUtils;
import com.instabug.survey.models.Survey;

public class SurveyPresenter {

    public int screen;
    private final SurveyActivity activity;

    public SurveyPresenter(SurveyActivity activity) {
        this.activity = activity;
    }

    public void closeSurvey(Survey survey) {
        activity.finish();
        SurveyFeatureUtils.notifySurveyDismissed();
    }
}
