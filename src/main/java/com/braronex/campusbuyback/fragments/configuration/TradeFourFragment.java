/*
 * A trade step that carries a SimpleConfirm through Bundles as Gson JSON under
 * ConfirmationActivity's key. newInstance puts it in the arguments. init reads it from the saved
 * state if there is one, else from the arguments. onSaveInstanceState writes the current value
 * back so it survives recreation. skip goes back and next restarts the main screen with the
 * confirmation.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.os.Bundle;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.configuration.ConfirmationActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.services.schemas.simpleconfirm.SimpleConfirm;

public class TradeFourFragment extends MasterBaseFragment {

    /**
     * Restored in init and written back in onSaveInstanceState; next serializes it again.
     */
    SimpleConfirm confirm;
    public static TradeFourFragment newInstance(SimpleConfirm confirm) {
        TradeFourFragment fragment = new TradeFourFragment();
        Bundle args = new Bundle();
        // The object travels as a JSON string, so SimpleConfirm must round-trip through Gson.
        args.putString(ConfirmationActivity.bundleSimpleConfirmKey,new Gson().toJson(confirm));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        // Saved state takes priority, so a recreated fragment reads the value it last saved rather
        // than the original arguments.
        if(savedInstanceState != null){
            confirm = new Gson().fromJson(savedInstanceState.getString(ConfirmationActivity.bundleSimpleConfirmKey),SimpleConfirm.class);
        }else{
            confirm = new Gson().fromJson(getArguments().getString(ConfirmationActivity.bundleSimpleConfirmKey),SimpleConfirm.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ConfirmationActivity.bundleSimpleConfirmKey,new Gson().toJson(confirm));
    }

    @Override
    public String getDebugTag() {
        return TradeFourFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_trade_4;
    }

    @OnClick(R.id.skip)
    void skip(){
        // Delegates to the activity's back handling.
        getBaseActivity().onBackPressed();
    }

    @OnClick(R.id.next)
    void next(){
        Bundle b = new Bundle();
        // Uses the same key as the arguments, so the receiving screen can read the confirmation
        // the same way.
        b.putString(ConfirmationActivity.bundleSimpleConfirmKey,new Gson().toJson(confirm));
        // Restarts the main screen through Navigator with this Bundle.
        Navigator.restartMainWith(getBaseActivity(),b);
    }
}
