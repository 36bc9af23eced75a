// Stands in for the survey SDK's multiple-choice question screen.
package com.instabug.survey.ui.question.multiplechoice.fragment;

import com.instabug.survey.R;
import com.instabug.survey.ui.question.BaseSurveyFragment;

public class MultipleChoiceFragment extends BaseSurveyFragment {

    @Override
    public String getTitle() {
        return question != null ? question.title : null;
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_question;
    }
}
