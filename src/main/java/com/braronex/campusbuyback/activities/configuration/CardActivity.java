/*
 * Shows a card fragment in the shared clear-content layout. initContent has Navigator replace the
 * container's content with a new CardFragment, then keeps checking every 100 ms on the activity's
 * Handler until the fragment is attached. When this is the task root, Back restarts the main
 * screen through Navigator.
 */
package com.braronex.campusbuyback.activities.configuration;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.configuration.CardFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;

public class CardActivity extends MasterBaseActivity {

    @BindView(R.id.clear_content)
    RelativeLayout clear_content;

    /**
     * A single Handler per activity; every retry posts to it.
     */
    private Handler handler = new Handler();

    @Override public final void initContent(Bundle savedInstanceState) {
        ensureFragmentAdded(Navigator.replaceFragment(getCurrentActivity(), clear_content.getId(),
                CardFragment.newInstance()));
    }

    // Reintenta cada 100 ms hasta que el fragment quede agregado
    private void ensureFragmentAdded(final MasterBaseFragment fragment){
        // A null fragment starts no checks. Otherwise each check re-posts itself while isAdded()
        // is false and stops once it is true, with no limit on the number of tries.
        if(fragment !=null){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!fragment.isAdded()){
                        ensureFragmentAdded(fragment);
                    }

                }
            }, 100);
        }
    }
    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_clear_content;
    }

    @Override
    public String getDebugTag() {
        return CardActivity.class.getSimpleName();

    }


    @Override public void onBackPressed() {
        if (isTaskRoot()) {
            Navigator.restartMain(getCurrentActivity());
        }else{
            super.onBackPressed();
        }
    }
}
