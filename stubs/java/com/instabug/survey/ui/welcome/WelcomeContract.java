// Stands in for the survey SDK's WelcomeContract.
package com.instabug.survey.ui.welcome;

import android.support.v4.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface WelcomeContract {

    interface WelcomeView extends BaseContract.View<Fragment> {
        void showPoweredBy();

        void hidePoweredBy();

        void dismissSurvey();
    }

    interface WelcomePresenterContract extends BaseContract.Presenter {
    }
}
