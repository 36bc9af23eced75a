// Stands in for the survey SDK's rating question screen.
package com.instabug.survey.ui.question.rating.fragment;

import com.instabug.survey.ui.question.QuestionScreenFragment;

public class RatingFragment extends QuestionScreenFragment {
}
