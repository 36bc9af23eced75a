// Stands in for the survey SDK's NPS question screen.
package com.instabug.survey.ui.question.nps;

import com.instabug.survey.ui.question.QuestionScreenFragment;

public class NpsFragment extends QuestionScreenFragment {
}
