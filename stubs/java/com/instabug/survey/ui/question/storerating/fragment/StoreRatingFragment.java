// Stands in for the survey SDK's store-rating question screen.
package com.instabug.survey.ui.question.storerating.fragment;

import com.instabug.survey.ui.question.QuestionScreenFragment;

public class StoreRatingFragment extends QuestionScreenFragment {
}
