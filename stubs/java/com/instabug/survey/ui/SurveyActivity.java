// Stands in for the survey SDK's SurveyActivity: hosts the survey fragments in instabug_fragment_container.
package com.instabug.survey.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

public class SurveyActivity extends FragmentActivity implements SurveyHost {

    public static final String KEY_SURVEY = "survey";

    public Survey survey;
    public SurveyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
        survey = (Survey) getIntent().getSerializableExtra(KEY_SURVEY);
        presenter = new SurveyPresenter(this);
    }

    public void setToolbarVisible(boolean visible) {
        if (getActionBar() != null) {
            if (visible) getActionBar().show();
            else getActionBar().hide();
        }
    }

    public void showScreen(int screen, boolean animate) {
        presenter.screen = screen;
    }

    public int getViewType() {
        return presenter.screen;
    }

    @Override
    public void showPrimarySurvey(Survey survey) {
        showScreen(SurveyScreen.PRIMARY, true);
        SurveyNavigator.navigateToSurvey(getSupportFragmentManager(), survey, 0, 0);
    }

    @Override
    public void showSecondarySurvey(Survey survey) {
        showScreen(SurveyScreen.SECONDARY, true);
        SurveyNavigator.navigateToSurvey(getSupportFragmentManager(), survey, 0, 0);
    }

    public void closeSurvey(Survey survey) {
        presenter.closeSurvey(survey);
    }
}
