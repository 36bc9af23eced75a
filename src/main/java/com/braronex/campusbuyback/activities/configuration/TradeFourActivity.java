/*
 * Hosts TradeFourFragment in the clear_content container and passes it a SimpleConfirm that
 * travels as JSON under bundleKey. On first creation the JSON comes from the launching intent's
 * extras; after recreation it comes from the saved state bundle, and onSaveInstanceState writes
 * the current object back under the same key. The object is parsed before the fragment is created
 * because the fragment receives it at construction. A Handler polls every 100 ms until the
 * fragment is added. Back handling is left to the base activity.
 */
package com.braronex.campusbuyback.activities.configuration;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.configuration.TradeFourFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.services.schemas.simpleconfirm.SimpleConfirm;

public class TradeFourActivity extends MasterBaseActivity {

    /**
     * Key for the JSON string in both the launching intent and the saved state; it is public and
     * not final, so callers read the same field when building the intent.
     */
    public static String bundleKey = "BundleSimpleConfirm";

    /**
     * Parsed in initFragment and serialized again in onSaveInstanceState.
     */
    SimpleConfirm confirm;

    private Handler handler = new Handler();

    @BindView(R.id.clear_content) RelativeLayout clear_content;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_clear_content;
    }

    @Override
    public final void initFragment(Bundle savedInstanceState) {

        // Saved state is checked first so that a recreated activity uses the copy saved by
        // onSaveInstanceState rather than the original intent extra.
        if(savedInstanceState != null){
            confirm = new Gson().fromJson(savedInstanceState.getString(bundleKey),SimpleConfirm.class);
        }else{
            // Gson returns null for a null string, so a missing extra leaves confirm null and the
            // fragment receives null.
            confirm = new Gson().fromJson(getIntent().getStringExtra(bundleKey),SimpleConfirm.class);
        }
        // confirm must be assigned before this line because the fragment takes it at creation;
        // clear_content must already be bound for its id.
        TradeFourFragment fragment = (TradeFourFragment) Navigator.replaceFragment((MasterBaseActivity) getCurrentActivity(), clear_content.getId(), TradeFourFragment.newInstance(confirm));
        attachFragment(fragment);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null confirm is written as the JSON text null, which Gson turns back into null on
        // restore.
        outState.putString(bundleKey, new Gson().toJson(confirm));
    }

    // Keeps re-checking every 100 ms until the fragment has been added.
    private void attachFragment(final MasterBaseFragment fragment) {
        // A null fragment posts nothing; each run that still finds it unattached posts the next
        // 100 ms check.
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
        return TradeFourActivity.class.getSimpleName();
    }

}
