/*
 * Shows the result of a finished trade: the order total, the order id, and a success message with
 * that id filled in. The confirmation travels as a Gson JSON string under one bundle key.
 * newInstance writes it, populateViews reads it back, onSaveInstanceState writes it again, and
 * both buttons pass it on. Saved state is preferred over the arguments, so the same confirmation
 * survives recreation of the fragment. The ok and tutorial handlers restart different screens with
 * the same serialized confirmation.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.os.Bundle;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.configuration.ConfirmationActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.schemas.simpleconfirm.SimpleConfirm;
import com.braronex.campusbuyback.utils.services.schemas.simpleconfirm.Total;

public class ConfirmationFragment extends MasterBaseFragment {

    /**
     * The confirmation goes into the arguments as JSON rather than as an object, and populateViews
     * parses it back under the same key.
     */
    public static ConfirmationFragment newInstance(SimpleConfirm confirm) {
        ConfirmationFragment fragment = new ConfirmationFragment();
        Bundle args = new Bundle();
        args.putString(ConfirmationActivity.bundleSimpleConfirmKey, new Gson().toJson(confirm));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until populateViews parses it. After that, ok, tutorial and onSaveInstanceState
     * serialize whatever it holds.
     */
    SimpleConfirm simpleConfirm;

    @BindView(R.id.desc)
    SmartTextView desc;
    @BindView(R.id.total)
    SmartTextView total;
    @BindView(R.id.order)
    SmartTextView order;

    @BindString(R.string.trade_process_success_msg)
    String trade_process_success_msg;

    @Override
    public String getDebugTag() {
        return ConfirmationFragment.class.getSimpleName();
    }

    @Override
    public void populateViews(Bundle savedInstanceState) {
        // Both sources hold the same key. onSaveInstanceState writes the saved state and
        // newInstance writes the arguments, so either gives the same confirmation.
        if (savedInstanceState != null)
            simpleConfirm = new Gson().fromJson(savedInstanceState.getString(ConfirmationActivity.bundleSimpleConfirmKey), SimpleConfirm.class);
        else
            simpleConfirm = new Gson().fromJson(getArguments().getString(ConfirmationActivity.bundleSimpleConfirmKey), SimpleConfirm.class);

        // Only the last total, the order total, is displayed. An empty totals list throws here.
        Total total_temp = simpleConfirm.getData().getTotals().get(simpleConfirm.getData().getTotals().size() - 1);
        total.setText(total_temp.getText());
        order.setText(String.valueOf(simpleConfirm.getData().getOrderId()));
        // The token [TRANS_ID] in the string resource is replaced by the order id, so order id
        // 1234 puts "1234" where the token stood. If the resource has no token, the text stays
        // unchanged.
        desc.setText(trade_process_success_msg.replace("[TRANS_ID]", String.valueOf(simpleConfirm.getData().getOrderId())));
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_confirmation;
    }

    /**
     * The annotation names no id; the binding class attaches this handler to the view R.id.ok.
     */
    @OnClick
    void ok() {
        Bundle args = new Bundle();
        args.putString(ConfirmationActivity.bundleSimpleConfirmKey, new Gson().toJson(simpleConfirm));
        // The main screen receives the same confirmation JSON under the same key that this
        // fragment reads.
        Navigator.restartMainWith(getBaseActivity(), args);
    }

    @OnClick
    void tutorial() {
        Bundle args = new Bundle();
        args.putString(ConfirmationActivity.bundleSimpleConfirmKey, new Gson().toJson(simpleConfirm));
        Navigator.restartTradeOne(getBaseActivity(), args);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the confirmation so a recreated fragment rebuilds from savedInstanceState instead
        // of the arguments.
        outState.putString(ConfirmationActivity.bundleSimpleConfirmKey, new Gson().toJson(simpleConfirm));
    }
}
