// Stands in for the survey SDK's single-choice question screen.
package com.instabug.survey.ui.question.singlechoice.fragment;

import com.instabug.survey.R;
import com.instabug.survey.ui.question.BaseSurveyFragment;

public class SingleChoiceFragment extends BaseSurveyFragment {

    @Override
    public String getTitle() {
        return question != null ? question.title : null;
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_question;
    }
}
