/*
 * Account settings screen whose four click handlers each open a different destination through
 * Navigator, using the hosting activity. The layout resource and debug tag are supplied to the
 * base fragment. The matching view binding connects the buttons to these handlers.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.content.Context;
import android.os.Bundle;

import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;

public class AccountSettingsFragment extends MasterBaseFragment {

    public static AccountSettingsFragment newInstance() {
        AccountSettingsFragment fragment = new AccountSettingsFragment();
        // The Bundle is empty, but setting it means getArguments() returns a non-null value for
        // this fragment.
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_account_settings;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {

    }

    @Override
    public String getDebugTag() {
        return AccountSettingsFragment.class.getSimpleName();
    }

    @OnClick
    void profile_btn() {
        Navigator.openProfile(getActivity(), null);
    }

    @OnClick
    void security_btn() {
        Navigator.openSecurity((Context) getActivity());
    }

    @OnClick
    void bankcard_btn() {
        Navigator.openBankCard(getActivity());
    }

    @OnClick
    void address_btn() {
        Navigator.openAddress((Context) getActivity());
    }
}
