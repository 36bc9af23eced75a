/*
 * A trade-complete screen whose done button returns home through the inherited home(). The button
 * and its click are bound optionally, so a layout without it still binds.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;

public class TradeCompleteFragment extends MasterBaseFragment {

    public static TradeCompleteFragment newInstance() {
        TradeCompleteFragment fragment = new TradeCompleteFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @OnClick(R.id.doneBtn)
    @Optional
    void submit(){
        home();
    }

    @BindView(R.id.doneBtn)
    AppCompatButton doneBtn;

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public String getDebugTag() {
        return TradeCompleteFragment.class.getSimpleName();
    }

    @Override
    public final void init(Bundle savedInstanceState) {}

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_trade_complete;
    }

}
