// Stands in for the survey SDK's single-choice question screen.
package com.instabug.survey.ui.question.singlechoice.fragment;

import com.instabug.survey.ui.question.QuestionScreenFragment;

public class SingleChoiceFragment extends QuestionScreenFragment {
}
