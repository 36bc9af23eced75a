/*
 * Shows MyProductsFragment as the only content of the activity_clear_content layout, placing it
 * into the clear_content container through Navigator when initFragment runs. The placed instance
 * is kept so later activity results can be forwarded to it. A Handler owned by the activity polls
 * whether that fragment has been added. Pressing back while this activity is the root of its task
 * sends the user to the main screen instead of closing the app.
 */
package com.braronex.campusbuyback.activities.configuration;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.configuration.MyProductsFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;

public class MyProductsActivity extends MasterBaseActivity {

    /**
     * Set only by initFragment and null before that; onActivityResult drops results while it is
     * null.
     */
    MyProductsFragment productsFragment;

    /**
     * Built with the no-argument constructor, so the posted checks run on the looper of the thread
     * that created the activity.
     */
    private Handler handler = new Handler();

    @BindView(R.id.clear_content) RelativeLayout clear_content;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_clear_content;
    }

    @Override
    public final void initFragment(Bundle savedInstanceState) {
        // Only the id of the bound clear_content view is used, so view binding must already have
        // run when this is called.
        productsFragment = (MyProductsFragment) Navigator.replaceFragment((MasterBaseActivity) getCurrentActivity(),
                clear_content.getId(),
                MyProductsFragment.newInstance());
        attachFragment(productsFragment);
    }

    // Keeps re-checking every 100 ms until the fragment has been added.
    private void attachFragment(final MasterBaseFragment fragment) {
        // A null fragment schedules nothing. Each run that still finds the fragment unattached
        // posts one more check, and the chain stops the first time isAdded returns true.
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
        return MyProductsActivity.class.getSimpleName();
    }

    @Override
    public void onBackPressed() {
        // As task root there is no earlier screen to fall back to, so the main screen is restarted
        // and the default finish is skipped.
        if(isTaskRoot()){
            Navigator.restartMain(getCurrentActivity());
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Results go only to the stored fragment, and nothing happens when initFragment has not
        // set it.
        if (productsFragment != null) {
            productsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
