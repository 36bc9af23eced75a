// Stands in for the survey SDK's SurveyHost: an activity that can show a survey's screens.
package com.instabug.survey.ui;

import com.instabug.survey.models.Survey;

public interface SurveyHost {
    void showPrimarySurvey(Survey survey);

    void showSecondarySurvey(Survey survey);
}
