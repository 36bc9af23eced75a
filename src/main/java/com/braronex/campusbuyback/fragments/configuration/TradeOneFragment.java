/*
 * A trade step with the same SimpleConfirm handling as its sibling steps: the object is stored as
 * Gson JSON under ConfirmationActivity's key in the arguments and in saved state. init restores
 * it, preferring the saved state. onSaveInstanceState writes it back for recreation. skip goes
 * back, and next forwards the confirmation to the next trade step through Navigator.openTradeTwo.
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

public class TradeOneFragment extends MasterBaseFragment {

    /**
     * Restored in init and serialized again by onSaveInstanceState and next.
     */
    SimpleConfirm confirm;
    public static TradeOneFragment newInstance(SimpleConfirm confirm) {
        TradeOneFragment fragment = new TradeOneFragment();
        Bundle args = new Bundle();
        // Serialized to JSON so the object can ride in the Bundle as a string.
        args.putString(ConfirmationActivity.bundleSimpleConfirmKey,new Gson().toJson(confirm));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        // A saved state, present after recreation, wins over the original arguments.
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
        return TradeOneFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_trade_1;
    }

    @OnClick(R.id.skip)
    void skip(){
        // Delegates to the activity's back handling.
        getBaseActivity().onBackPressed();
    }

    @OnClick(R.id.next)
    void next(){
        Bundle b = new Bundle();
        // The same key as the arguments is used, so the next step can read the confirmation the
        // way this one does.
        b.putString(ConfirmationActivity.bundleSimpleConfirmKey,new Gson().toJson(confirm));
        Navigator.openTradeTwo(getBaseActivity(), b);
    }
}
