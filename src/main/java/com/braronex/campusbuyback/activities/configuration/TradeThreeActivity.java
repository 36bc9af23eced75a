/*
 * Shows a TradeThreeFragment built from a SimpleConfirm that comes in as JSON, either from the
 * launching intent or from saved state after recreation. initFragment decodes it with Gson and
 * puts the fragment into the clear_content container through Navigator.replaceFragment. It then
 * polls on the activity's Handler until the fragment is added. onSaveInstanceState writes the same
 * object back as JSON under the same key, so a recreated activity rebuilds the same fragment.
 */
package com.braronex.campusbuyback.activities.configuration;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.configuration.TradeThreeFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.services.schemas.simpleconfirm.SimpleConfirm;

public class TradeThreeActivity extends MasterBaseActivity {

    /**
     * This is kept as a field so that onSaveInstanceState can encode it again later.
     */
    SimpleConfirm simpleConfirm;

    //UI refference
    @BindView(R.id.clear_content)
    RelativeLayout clear_content;

    //Globals
    public static String simpleConfirmBundleKey = "BundleSimpleConfirm";
    private Handler handler = new Handler();

    @Override
    public final void initFragment(Bundle savedInstanceState) {
        // On recreation the saved copy is used and the intent extra is ignored.
        if (savedInstanceState != null) {
            simpleConfirm = new Gson().fromJson(savedInstanceState.getString(simpleConfirmBundleKey), SimpleConfirm.class);
        } else {
            // Any caller that starts this activity must put the SimpleConfirm JSON string under
            // simpleConfirmBundleKey.
            simpleConfirm = new Gson().fromJson(getIntent().getStringExtra(simpleConfirmBundleKey), SimpleConfirm.class);
        }

        //Set the fragment
        attachFragmentWhenReady(Navigator.replaceFragment(getCurrentActivity(), clear_content.getId(), TradeThreeFragment.newInstance(simpleConfirm)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(simpleConfirmBundleKey, new Gson().toJson(simpleConfirm));
    }

    //Re-checks every 100 ms until the fragment is added
    private void attachFragmentWhenReady(final MasterBaseFragment fragment) {
        // If replaceFragment returns null, no check is ever scheduled. Once isAdded is true, the
        // runnable stops posting itself.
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
        return TradeThreeActivity.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_clear_content;
    }
}
