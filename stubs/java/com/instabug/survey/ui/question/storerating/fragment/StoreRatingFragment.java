// Stands in for the survey SDK's store-rating question screen.
package com.instabug.survey.ui.question.storerating.fragment;

import com.instabug.survey.R;
import com.instabug.survey.ui.question.BaseSurveyFragment;

public class StoreRatingFragment extends BaseSurveyFragment {

    @Override
    public String getTitle() {
        return question != null ? question.title : null;
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_question;
    }
}
