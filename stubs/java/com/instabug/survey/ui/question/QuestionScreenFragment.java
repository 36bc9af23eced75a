// Stands in for what the survey SDK's question screens share: each shows its question's title in one plain layout.
package com.instabug.survey.ui.question;

import com.instabug.survey.R;

public abstract class QuestionScreenFragment extends BaseSurveyFragment {

    @Override
    public String getTitle() {
        return question != null ? question.title : null;
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_question;
    }
}
