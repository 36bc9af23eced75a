/*
 * Second step of the trade flow. It keeps a SimpleConfirm as JSON in Bundles under
 * ConfirmationActivity.bundleSimpleConfirmKey. newInstance puts it in the arguments, loadState
 * restores it from saved state when there is some and otherwise from the arguments, and
 * onSaveInstanceState stores the current value. next() forwards it to the trade-three screen, and
 * skip() performs a back press.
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

public class TradeTwoFragment extends MasterBaseFragment {

    SimpleConfirm confirm;

    /***
     * @param confirm SimpleConfirm Schema
     */
    public static TradeTwoFragment newInstance(SimpleConfirm confirm) {
        TradeTwoFragment fragment = new TradeTwoFragment();
        Bundle args = new Bundle();
        args.putString(ConfirmationActivity.bundleSimpleConfirmKey, new Gson().toJson(confirm));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void loadState(Bundle s) {
        if (s != null)
            confirm = new Gson().fromJson(s.getString(ConfirmationActivity.bundleSimpleConfirmKey), SimpleConfirm.class);
        else
            confirm = new Gson().fromJson(getArguments().getString(ConfirmationActivity.bundleSimpleConfirmKey), SimpleConfirm.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ConfirmationActivity.bundleSimpleConfirmKey, new Gson().toJson(confirm));
    }

    @Override
    public String getDebugTag() {
        return TradeTwoFragment.class.getSimpleName();
    }

    @OnClick
    void skip() {
        getBaseActivity().onBackPressed();
    }

    @OnClick
    void next() {

        // Pass to next Fragment
        Bundle b = new Bundle();
        b.putString(ConfirmationActivity.bundleSimpleConfirmKey, new Gson().toJson(confirm));
        // The value is encoded again into a new bundle for the next screen; this fragment's own
        // arguments are not reused.
        Navigator.openTradeThree(getBaseActivity(), b);
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_trade_2;
    }
}
