/*
 * Resolves the three snackbar strings of SplashActivity from the root view's resources after the
 * base binding. No view is bound here and unbind is inherited unchanged.
 */
package com.braronex.campusbuyback.activities;

import android.content.res.Resources;
import android.view.View;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends MasterBaseActivity_ViewBinding {

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        super(target, source);

        Resources res = source.getContext().getResources();

        // These values are plain strings read once at bind time and are not cleared.
        target.expired_session = res.getString(R.string.expired_session);
        target.error_configuration = res.getString(R.string.error_configuration);
        target.load_configuration_again = res.getString(R.string.load_configuration_again);
    }

}
