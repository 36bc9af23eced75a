/*
 * Shows the sign-up screen by placing SingUpFragment into the clear_content container of the
 * shared activity_clear_content layout. The base activity supplies the layout id and calls
 * initContent once views are bound. The fragment is then polled until it is attached.
 */
package com.braronex.campusbuyback.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.SingUpFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;

public class SingUpActivity extends MasterBaseActivity {

    // region Declaration

    @BindView(R.id.clear_content)
    RelativeLayout clear_content;

    /**
     * Handler
     */
    private Handler handler = new Handler();

    // endregion

    @Override
    public int getLayoutResourceID() {
        // TutorialActivity uses the same single-container layout.
        return R.layout.activity_clear_content;
    }

    @Override
    public void initContent(Bundle savedInstanceState) {

        /** Start SignUpFragment when the container is ready **/
        SingUpFragment signUpFragment = (SingUpFragment) Navigator.replaceFragment((MasterBaseActivity) getCurrentActivity(), clear_content.getId(), SingUpFragment.newInstance());
        // The cast relies on replaceFragment returning the instance it was given.
        showFragmentWhenReady(signUpFragment);
    }

    /**
     * Each pass posts one runnable 100 ms ahead and requeues only while the fragment is not yet
     * added. The chain ends on the first check that finds it attached, and a null fragment starts
     * no chain.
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
        return SingUpActivity.class.getSimpleName();
    }
}
