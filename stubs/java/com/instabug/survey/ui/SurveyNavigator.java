// Stands in for the survey SDK's SurveyNavigator: puts the survey's question screen in the container.
package com.instabug.survey.ui;

import android.support.v4.app.FragmentManager;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.question.QuestionFragmentFactory;

public final class SurveyNavigator {

    public static void navigateToSurvey(FragmentManager fragmentManager, Survey survey, int enterAnimation, int exitAnimation) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(enterAnimation, exitAnimation)
                .replace(R.id.instabug_fragment_container, QuestionFragmentFactory.create(survey, false))
                .commit();
    }
}
