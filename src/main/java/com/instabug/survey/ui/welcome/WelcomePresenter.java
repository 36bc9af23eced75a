/*
 * Presenter for the welcome screen that only passes its view to BasePresenter, adding no behaviour
 * of its own.
 */
package com.instabug.survey.ui.welcome;

import com.instabug.library.core.ui.BasePresenter;

final class WelcomePresenter extends BasePresenter<WelcomeContract.WelcomeView> implements WelcomeContract.WelcomePresenterContract {

    public WelcomePresenter(WelcomeContract.WelcomeView view) {
        super(view);
    }
}
