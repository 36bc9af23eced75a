// Stands in for the survey SDK's NPS question screen.
package com.instabug.survey.ui.question.nps;

import com.instabug.survey.R;
import com.instabug.survey.ui.question.BaseSurveyFragment;

public class NpsFragment extends BaseSurveyFragment {

    @Override
    public String getTitle() {
        return question != null ? question.title : null;
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_question;
    }
}
