/*
 * Shows the user's releasable sales balance, any pending amount and the list of past payouts, and
 * lets the user release the balance as a payout. initViews loads Firebase Remote Config defaults,
 * starts the balance and payout requests, and fills the minimum-release text from config values.
 * loadAmount stores the balance string in amount and updates the text and the release button,
 * while getPayouts builds a fresh adapter from each successful response. actionRelease asks for
 * confirmation showing the configured commission, posts a payout of the stored amount, and on
 * success reloads both the balance and the list.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.adapters.RecyclerAdapterPayouts;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.dialogs.Confirm;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.account.sales_amount.Data;
import com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Payload;
import com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Payouts;
import com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Status;
import com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Success;

import java.util.ArrayList;
import java.util.List;

public class PaymentHistoryFragment extends MasterBaseFragment {

    @BindView(R.id.btnRelease)
    AppCompatImageView btnRelease;
    @BindView(R.id.txtAmount)
    SmartEditText txtAmount;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.txtPending)
    SmartTextView txtPending;
    @BindView(R.id.txtMinimumRelease)
    SmartTextView txtMinimumRelease;

    protected RecyclerAdapterPayouts payoutsAdapter;
    LinearLayoutManager layoutManager;
    List<Payouts> payouts = new ArrayList<>();
    @BindString(R.string.try_again)
    String try_again;

    /**
     * These strings carry config and balance values between callbacks. amount stays "0" until
     * loadAmount succeeds, and commission and currency keep their initial values until initViews
     * reads the config.
     */
    private String minimumRelease = "";
    private String amount = "0";
    private String commission = "0";
    private String currency = "";

    private FirebaseRemoteConfig remoteConfig;

    public static PaymentHistoryFragment newInstance() {
        PaymentHistoryFragment fragment = new PaymentHistoryFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_payment_history;
    }

    @Override
    public String getDebugTag() {
        return PaymentHistoryFragment.class.getSimpleName();
    }

    @Override
    public final void initViews(Bundle savedState) {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // The XML defaults are what the reads below return when no fetched value exists.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        loadAmount();
        getPayouts();
        // Joins two config values with a space; for example, minimum_release 20 and currency USD
        // give "20 USD" for the msg_minimum_release format.
        minimumRelease = remoteConfig.getString("minimum_release", "configns:firebase") + " " + remoteConfig.getString("currency", "configns:firebase");
        commission = remoteConfig.getString("commission_to_release", "configns:firebase");
        currency = remoteConfig.getString("currency", "configns:firebase");
        txtMinimumRelease.setText(String.format(getString(R.string.msg_minimum_release), minimumRelease));
    }

    /**
     * Shows the progress indicator for the request and hides it on both success and error; a
     * response whose isSuccess is false leaves the views unchanged.
     */
    final void loadAmount() {
        showProgress();
        RestClient.fetchSalesAmount(
                UserDataCache.getUser(getContext()).getData().getSession(),
                new ApiSubscriber<Data>() {
                    @Override
                    public void onNext(Data Data) {
                        super.onNext(Data);
                        hideProgress();
                        if (Data.isSuccess()) {
                            amount = Data.getAmount();
                            // Shows the raw amount string with the currency in upper case; for
                            // example, 12.50 and usd display as "12.50 USD".
                            txtAmount.setText(Data.getAmount() + " " + Data.getCurrency().toUpperCase());
                            // Values are compared as doubles, so "0", "0.0" and "0.00" all hide
                            // the pending line.
                            if (Double.parseDouble(Data.getPending()) == 0) {
                                txtPending.setVisibility(View.GONE);
                            } else {
                                txtPending.setVisibility(View.VISIBLE);
                                txtPending.setText(String.format(getString(R.string.pending_), Data.getPending() + " " +  Data.getCurrency().toUpperCase()));
                            }
                            // Nothing to release: disable the release button
                            if (Double.parseDouble(amount) == 0) {
                                // This branch only disables the button; nothing in this class sets
                                // it back to enabled.
                                btnRelease.setImageResource(R.drawable.ic_payment_release_disable_btn);
                                btnRelease.setEnabled(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                        // error comes from the base fragment and is passed to showErrorToast.
                        AppHelpers.showErrorToast(e, error, getActivity());
                    }
                });
    }

    /**
     * Unlike loadAmount, this shows no progress dialog; the loading bar is hidden on a successful
     * response and made visible on a failed or unsuccessful one.
     */
    final void getPayouts() {
        RestClient.fetchPayouts(
                UserDataCache.getUser(getBaseActivity()).getData().getSession(),
                new ApiSubscriber<Status>() {
                    @Override
                    public void onNext(Status Data) {
                        super.onNext(Data);
                        if (Data.isSuccess()) {
                            loading.setVisibility(View.GONE);
                            payouts = Data.getPayouts();
                            // Each successful response builds a new layout manager and adapter
                            // rather than updating the old ones.
                            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            payoutsAdapter = new RecyclerAdapterPayouts(getActivity(), payouts, new RecyclerAdapterPayouts.wActions() {
                                @Override
                                public void onItemClick(int position) {

                                }

                            });
                            list.setLayoutManager(layoutManager);
                            list.setItemAnimator(new DefaultItemAnimator());
                            // An empty payout list is never attached, so after a refresh that
                            // returns no payouts the list keeps whatever adapter it held before.
                            if (payouts.size() > 0) {
                                list.setAdapter(payoutsAdapter);
                            }
                        } else {
                            loading.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Bound to btnRelease by the binding class; the confirm text shows commission and currency
     * from config, for example "2 USD".
     */
    @OnClick
    public void actionRelease() {
        new Confirm(getActivity(), String.format(getString(R.string.message_release_funds_), commission + " " + currency),
                new Confirm.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The payload carries the whole stored balance string as last set by
                        // loadAmount, or "0" if that request has not succeeded.
                        final Payload payload = new Payload(amount);
                        showProgress();
                        RestClient.addPayout(
                                UserDataCache.getUser(getContext()).getData().getSession(),
                                payload,
                                new ApiSubscriber<Success>() {
                                    @Override
                                    public void onNext(Success Data) {
                                        super.onNext(Data);
                                        hideProgress();
                                        if (Data.isSuccess()) {
                                            // Both requests are started again so that the shown
                                            // balance and the payout list reflect the new payout.
                                            loadAmount();
                                            Toast.makeText(getActivity(), R.string.trade_process_btn_done, Toast.LENGTH_SHORT).show();
                                            getPayouts();
                                        } else {
                                            // The server's error text is shown as it arrives.
                                            Toast.makeText(getActivity(), Data.getError(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        hideProgress();
                                        AppHelpers.showErrorToast(e, try_again, getActivity());
                                    }
                                });
                    }
                }).resetState();
    }
}
