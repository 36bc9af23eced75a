/*
 * Shows a WatchlistFragment in the clear_content container and gives it no arguments. initFragment
 * places the fragment with Navigator.replaceFragment and then polls on the activity's Handler
 * until the fragment is added. When the activity is the only one in its task, back goes to
 * Navigator.restartMain instead of the default handling.
 */
package com.braronex.campusbuyback.activities.configuration;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.configuration.WatchlistFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;

public class WatchlistActivity extends MasterBaseActivity {

    //UI refference
    @BindView(R.id.clear_content)
    RelativeLayout clear_content;


    //Globals
    private Handler handler = new Handler();

    @Override
    public final void initFragment(Bundle savedInstanceState) {
        attachFragmentWhenReady(Navigator.replaceFragment(getCurrentActivity(), clear_content.getId(), WatchlistFragment.newInstance()));

    }

    //Re-checks every 100 ms until the fragment is added
    private void attachFragmentWhenReady(final MasterBaseFragment fragment) {
        // If replaceFragment returns null, nothing is scheduled. Otherwise the runnable posts
        // itself again every 100 ms until isAdded is true.
        if (fragment != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!fragment.isAdded()) {
                        attachFragmentWhenReady(fragment);
                    }
                }
            }, 100);
        }
    }

    @Override
    public String getDebugTag() {
        return WatchlistActivity.class.getSimpleName();
    }

    @Override
    public void onBackPressed() {
        // With nothing below this activity in its task, Navigator.restartMain is called instead of
        // the normal back handling.
        if (isTaskRoot()) {
            Navigator.restartMain(getCurrentActivity());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_clear_content;
    }
}
