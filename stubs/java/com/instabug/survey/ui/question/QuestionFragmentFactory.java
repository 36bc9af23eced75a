// Stands in for the survey SDK's QuestionFragmentFactory: the welcome screen, or the screen for the survey's first question.
package com.instabug.survey.ui.question;

import android.support.v4.app.Fragment;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.question.multiplechoice.fragment.MultipleChoiceFragment;
import com.instabug.survey.ui.question.nps.NpsFragment;
import com.instabug.survey.ui.question.rating.fragment.RatingFragment;
import com.instabug.survey.ui.question.singlechoice.fragment.SingleChoiceFragment;
import com.instabug.survey.ui.question.storerating.fragment.StoreRatingFragment;
import com.instabug.survey.ui.welcome.WelcomeDialogFragment;

public final class QuestionFragmentFactory {

    public static Fragment create(Survey survey, boolean showHello) {
        if (showHello) return WelcomeDialogFragment.newInstance(survey);
        BaseSurveyFragment fragment;
        int type = survey.getQuestions().isEmpty() ? 0 : survey.getQuestions().get(0).type;
        if (survey.isStoreRatingSurvey()) fragment = new StoreRatingFragment();
        else if (type == 1) fragment = new MultipleChoiceFragment();
        else if (type == 2) fragment = new RatingFragment();
        else if (type == 3 || survey.isNPSSurvey()) fragment = new NpsFragment();
        else fragment = new SingleChoiceFragment();
        fragment.question = survey.getQuestions().isEmpty() ? null : survey.getQuestions().get(0);
        return fragment;
    }
}
