// Stands in for the survey SDK's ThanksContract.
package com.instabug.survey.ui.thanks;

import android.support.v4.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface ThanksContract {

    interface ThanksView extends BaseContract.View<Fragment> {
        void showPoweredBy();

        void hidePoweredBy();
    }

    interface ThanksPresenterContract extends BaseContract.Presenter {
    }
}
