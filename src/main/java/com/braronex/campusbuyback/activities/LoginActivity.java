/*
 * Hosts LoginFragment in the clear_content layout, placing the fragment when the base activity
 * calls initialize and then polling until it is attached.
 */
package com.braronex.campusbuyback.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.LoginFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;

public class LoginActivity extends MasterBaseActivity {

    @BindView(R.id.clear_content) RelativeLayout clear_content;
    private Handler handler = new Handler();
    @Override
    public final void initialize(Bundle savedInstanceState) {
        LoginFragment loginFragment = (LoginFragment) Navigator.replaceFragment((MasterBaseActivity) getCurrentActivity(),
                clear_content.getId(), LoginFragment.newInstance());
        ensureFragmentAdded(loginFragment);
    }

    /**
     * Re-posts itself every 100 ms until the fragment is added, and does nothing more; a null
     * fragment stops it at once.
     */
    private void ensureFragmentAdded(final MasterBaseFragment fragment) {
        if (fragment != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (!fragment.isAdded()) {
                        ensureFragmentAdded(fragment);
                    }
                }
            }, 100);
        }
    }

    @Override
    public String getDebugTag() {
        return LoginActivity.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_clear_content;
    }
}
