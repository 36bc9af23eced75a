/*
 * Shows TradeCompleteFragment as the only content of the activity_clear_content layout, placing it
 * into clear_content through Navigator when initFragment runs. The fragment is handed to a Handler
 * poll that rechecks every 100 ms until it has been added. Pressing back while this activity is
 * the root of its task restarts the main screen instead of closing the app.
 */
package com.braronex.campusbuyback.activities.configuration;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.configuration.TradeCompleteFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;

public class TradeCompleteActivity extends MasterBaseActivity {

    /**
     * The no-argument Handler posts to the looper of the thread that built the activity.
     */
    private Handler handler = new Handler();

    @BindView(R.id.clear_content) RelativeLayout clear_content;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_clear_content;
    }

    @Override
    public final void initFragment(Bundle savedInstanceState) {
        // clear_content must be bound before this runs, because its id selects the container; the
        // new fragment is held only locally.
        TradeCompleteFragment fragment = (TradeCompleteFragment) Navigator.replaceFragment((MasterBaseActivity) getCurrentActivity(), clear_content.getId(), TradeCompleteFragment.newInstance());
        attachFragment(fragment);
    }

    // Keeps re-checking every 100 ms until the fragment has been added.
    private void attachFragment(final MasterBaseFragment fragment) {
        // Null schedules nothing; otherwise each unsuccessful check posts exactly one more.
        if (fragment != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!fragment.isAdded()) {
                        attachFragment(fragment);
                    }
                }
            }, 100);
        }
    }

    @Override
    public String getDebugTag() {
        return TradeCompleteActivity.class.getSimpleName();
    }

    @Override
    public void onBackPressed() {
        // At the root of the task, the main screen is restarted so that back does not close the
        // app.
        if(isTaskRoot()){
            Navigator.restartMain(getCurrentActivity());
            return;
        }
        super.onBackPressed();
    }
}
