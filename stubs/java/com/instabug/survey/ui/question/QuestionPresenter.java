// Stands in for the survey SDK's QuestionPresenter: nothing in these files calls it.
package com.instabug.survey.ui.question;

public class QuestionPresenter {
}
