// Stands in for the survey SDK's rating question screen.
package com.instabug.survey.ui.question.rating.fragment;

import com.instabug.survey.R;
import com.instabug.survey.ui.question.BaseSurveyFragment;

public class RatingFragment extends BaseSurveyFragment {

    @Override
    public String getTitle() {
        return question != null ? question.title : null;
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_question;
    }
}
