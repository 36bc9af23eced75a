/*
 * Presenter for the thank-you screen that only passes its view to BasePresenter, adding no
 * behaviour of its own.
 */
package com.instabug.survey.ui.thanks;

import com.instabug.library.core.ui.BasePresenter;

final class ThanksPresenter extends BasePresenter<ThanksContract.ThanksView> implements ThanksContract.ThanksPresenterContract {

    public ThanksPresenter(ThanksContract.ThanksView view) {
        super(view);
    }
}
