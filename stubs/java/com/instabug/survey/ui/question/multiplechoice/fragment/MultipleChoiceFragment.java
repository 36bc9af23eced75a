// Stands in for the survey SDK's multiple-choice question screen.
package com.instabug.survey.ui.question.multiplechoice.fragment;

import com.instabug.survey.ui.question.QuestionScreenFragment;

public class MultipleChoiceFragment extends QuestionScreenFragment {
}
