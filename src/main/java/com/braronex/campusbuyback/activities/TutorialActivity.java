/*
 * Shows a tutorial by placing a TutorialFragment, built from the "typeTutorial" intent extra, into
 * the shared single-container layout. The new fragment is polled until attached. Back handling
 * keeps the user in the app when this activity is the only one in its task.
 */
package com.braronex.campusbuyback.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.tutorial.TutorialFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;

public class TutorialActivity extends MasterBaseActivity {

    // region Declaration

    @BindView(R.id.clear_content)
    RelativeLayout clear_content;

    /**
     * Handler
     */
    private Handler handler = new Handler();

    /**
     * Tutorial type
     */
    private String tutorialType = "";

    // endregion

    @Override
    public int getLayoutResourceID() {
        // The single-container layout is shared with SingUpActivity.
        return R.layout.activity_clear_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates; the base class drives binding and initContent.
        super.onCreate(savedInstanceState);
    }

    /**
     * The intent must carry extras: getExtras() returning null would throw here. A missing
     * "typeTutorial" key passes null to TutorialFragment.newInstance.
     */
    @Override
    public void initContent(final Bundle savedInstanceState) {
        /** Get Args **/
        tutorialType = getIntent().getExtras().getString("typeTutorial");

        /** Start TutorialFragment when the container is ready **/
        TutorialFragment tutorialFragment = (TutorialFragment) Navigator.replaceFragment((MasterBaseActivity) getCurrentActivity(), clear_content.getId(), TutorialFragment.newInstance(tutorialType));
        // The cast relies on replaceFragment returning the same instance it received.
        showFragmentWhenReady(tutorialFragment);
    }

    /**
     * Re-posts every 100 ms until the fragment is added and does nothing once it is; a null
     * fragment posts nothing.
     */
    private void showFragmentWhenReady(final MasterBaseFragment fragment){
        if(fragment != null)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!fragment.isAdded()) {
                        showFragmentWhenReady(fragment);
                    }
                }
            }, 100);
    }

    @Override
    public String getDebugTag() {
        return TutorialActivity.class.getSimpleName();
    }

    @Override
    public void onBackPressed() {
        // When this is the task root, for example started alone from a notification, back restarts
        // MainActivity instead of leaving the app. Otherwise normal back behaviour applies.
        if (isTaskRoot()) {
            Navigator.restartMain(getCurrentActivity());
        } else {
            super.onBackPressed();
        }
    }
}
