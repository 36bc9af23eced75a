/*
 * First step of a dispute flow: it loads a list of dispute or closure reasons from the server and
 * lets the user pick one from a spinner. The reason type sent depends on the is_my_product
 * argument, which newInstance stores and onCreate reads. onActivityCreated starts the request and
 * builds the spinner at once from the current list, and each successful response rebuilds the
 * spinner with the new reasons. next passes the chosen Reason to the KeyValueCallback under the
 * key "reason", tagged with getDebugTag. setCallback must therefore be called before the button is
 * pressed.
 */
package com.braronex.campusbuyback.fragments.dispute;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.callbacks.KeyValueCallback;
import com.braronex.campusbuyback.utils.helpers.views.SmartMaterialBetterSpinner;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.dispute.Reason;
import com.braronex.campusbuyback.utils.services.schemas.dispute.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Dispute1Fragment extends Fragment {

    //Callback
    private KeyValueCallback callback;

    //Bindings
    @BindView(R.id.spinner_container_disputing)
    LinearLayout spinner_container_disputing;
    @BindView(R.id.loadingReason)
    ProgressBar loadingReason;
    @BindString(R.string.try_again)
    String try_again;

    //Data
    private Reason selectedReason;
    private List<Reason> reasons = new ArrayList<>();
    /**
     * Stays false when the fragment has no arguments, and false selects reason type "2".
     */
    private boolean isMyProduct = false;

    //Factory
    public static Dispute1Fragment newInstance(boolean isMyProduct) {
        Dispute1Fragment fragment = new Dispute1Fragment();
        Bundle args = new Bundle();
        args.putBoolean("is_my_product", isMyProduct);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Bundle.getBoolean returns false when the key is absent.
            isMyProduct = getArguments().getBoolean("is_my_product");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dispute1, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Load reasons of closure/dispute
        if (isMyProduct)
            loadReasons("1");
        else
            loadReasons("2");

        // Builds the spinner at once from the list as it stands, which is empty on first creation.
        // The container is therefore filled before the request answers.
        refreshSpinner();
    }

    @OnClick
    public void next() {
        // selectedReason is reset every time the spinner is rebuilt, so a pick made before the
        // reasons reload has to be made again.
        if (selectedReason == null) {
            Toast.makeText(getActivity(), R.string.select_reason, Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            // The listener receives the Reason object itself, not its text or its position.
            map.put("reason", selectedReason);
            callback.onValueChanged(getDebugTag(), map);
        }
    }

    /////////////////////////////////////////////////
    ///   LOADER
    /////////////////////////////////////////////////

    private void loadReasons(final String type) {
        loadingReason.setVisibility(View.VISIBLE);
        // The reason list depends on both the cached session and the type chosen in
        // onActivityCreated.
        RestClient.fetchDisputeReasons(UserDataCache.getUser(getContext()).getData().getSession(), type, new ApiSubscriber() {
            @Override
            public void onNext(Object object) {
                Status status = (Status) object;
                super.onNext(status);
                if (status.isSuccess()) {

                    if (status.getData() != null) {
                        // The list is replaced rather than merged, and the spinner is rebuilt from
                        // the new list.
                        reasons = status.getData().getReasons();
                        loadingReason.setVisibility(View.GONE);
                        refreshSpinner();
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingReason.setVisibility(View.GONE);
                AppHelpers.showErrorToast(e, try_again, getActivity());
            }
        });
    }

    /////////////////////////////////////////////////
    ///   SPINNER
    /////////////////////////////////////////////////

    private void refreshSpinner() {
        // Clearing the selection keeps next from sending a Reason that may not be in the new list.
        selectedReason = null;
        // The old spinner is removed so that the container holds a single spinner after each
        // rebuild.
        spinner_container_disputing.removeAllViews();
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.inc_spinner, null, false);
        SmartMaterialBetterSpinner spinner = ButterKnife.findById(view, R.id.spinner);
        spinner.setHint("");
        spinner.setFloatingLabelText("");
        // ArrayAdapter labels each row with the Reason's toString.
        ArrayAdapter adapter = new ArrayAdapter<Reason>(getActivity(), R.layout.spinner_dropdown_item, reasons);
        spinner.setAdapter(adapter);
        spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes into reasons, the same list the adapter shows. The size check
                // stops the lookup when the list is empty.
                if (reasons.size() > 0)
                    selectedReason = reasons.get(position);
            }
        });

        spinner_container_disputing.addView(view);
    }

    public String getDebugTag() {
        return Dispute1Fragment.class.getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    //Callback
    public void setCallback(KeyValueCallback callback) {
        this.callback = callback;
    }
}
