/*
 * A seller settings menu with four buttons, each opening another screen through Navigator: bank
 * info, the seller's products, sales and payment history. It holds no state; its view binding
 * wires the buttons, and every handler passes getActivity() to Navigator.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.os.Bundle;

import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;

public class SellersSettingsFragment extends MasterBaseFragment {

    /**
     * Factory with an empty arguments Bundle.
     */
    public static SellersSettingsFragment newInstance() {
        SellersSettingsFragment fragment = new SellersSettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.bankinfo_btn)
    void bankinfo_btn(){
        Navigator.openBankInfo(getActivity());
    }

    @OnClick(R.id.products_btn)
    void products_btn(){
        Navigator.openMyProducts(getActivity());
    }

    @OnClick(R.id.mysales_btn)
    void mysales_btn(){
        Navigator.openMySales(getActivity());
    }

    @OnClick(R.id.payments_btn)
    void payments_btn(){
        Navigator.openPaymentHistory(getActivity());
    }


    @Override
    public String getDebugTag() {
        return SellersSettingsFragment.class.getSimpleName();
    }

    /**
     * Nothing to set up; the layout and click bindings cover the whole screen.
     */
    @Override
    public final void init(Bundle savedInstanceState) {}

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_sellers_settings;
    }

}
