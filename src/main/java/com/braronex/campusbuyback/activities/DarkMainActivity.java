/*
 * Hosts DarkMainFragment in the clear_container layout and needs a logged-in user. An optional
 * serialized category from the intent extras is passed to the fragment. Activity results go
 * straight to that fragment, and pressing back at the root of the task restarts the main screen
 * instead of leaving the app.
 */
package com.braronex.campusbuyback.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.DarkMainFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2;

public class DarkMainActivity extends MasterBaseActivity {

    /**
     * The extras key under which callers put a Serializable Categories2.Category2.
     */
    public static String bundleCategoryKey = "BundleCategory";
    @BindView(R.id.clear_container) RelativeLayout clear_container;
    private Bundle argumentsBundle;
    private Categories2.Category2 category;
    private Handler handler = new Handler();

    DarkMainFragment fragment;

    @Override
    public final void initialize(Bundle savedInstanceState) {
        // With extras present the category under bundleCategoryKey is read, and it may be null if
        // the key is absent. Without extras the fragment is created with no category.
        argumentsBundle = getIntent().getExtras();
        if(argumentsBundle != null){
            category = (Categories2.Category2) argumentsBundle.getSerializable(bundleCategoryKey);
            fragment = (DarkMainFragment) Navigator.replaceFragment((MasterBaseActivity) getCurrentActivity(), clear_container.getId(), DarkMainFragment.newInstance(category));
        } else {
            fragment = (DarkMainFragment) Navigator.replaceFragment((MasterBaseActivity) getCurrentActivity(), clear_container.getId(), DarkMainFragment.newInstance());
        }
        ensureFragmentAdded(fragment);
    }

    /**
     * Re-posts itself every 100 ms until the fragment reports isAdded(), then stops; it does
     * nothing else with the fragment, and a null fragment schedules nothing.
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
    public final boolean requiresLogin() {
        return true;
    }

    @Override
    public String getDebugTag() {
        return DarkMainActivity.class.getSimpleName();
    }

    @Override
    public void onBackPressed() {

        // As the only activity in its task, back would close the app, so the main screen is
        // restarted instead.
        if (isTaskRoot()) {
            Navigator.restartMain(getCurrentActivity());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_dark_main;
    }

    /**
     * Results go only to the hosted fragment; nothing happens when it is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
