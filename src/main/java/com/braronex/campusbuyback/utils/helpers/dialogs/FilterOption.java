/*
 * Filter dialog that shows one dropdown per filter group and reports the picked filter ids as a
 * single search filter. The constructor stores the group key, the Filters and the callback, then
 * builds the dropdowns, adding a group read from Firebase Remote Config in front of the supplied
 * ones. Each dropdown writes its pick into selectedFilters, keyed by group name. submit turns that
 * map into an "in" filter, and cancelFilter empties both the dropdowns and the map and reports a
 * reset.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.callbacks.FilterCallback;
import com.braronex.campusbuyback.utils.helpers.views.SmartMaterialBetterSpinner;
import com.braronex.campusbuyback.utils.services.schemas.categories.Filter;
import com.braronex.campusbuyback.utils.services.schemas.categories.FilterGroup;
import com.braronex.campusbuyback.utils.services.schemas.categories.Filters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FilterOption extends MasterDialog {

    private static String TAG = "FilterOption";

    @BindView(R.id.spinner_container)
    LinearLayout spinner_container;

    @BindView(R.id.submit)
    View submit;

    @BindView(R.id.cancel)
    View cancel;

    private String groupKey;

    private FirebaseRemoteConfig remoteConfig;

    private Filters filters;
    private FilterCallback listener;
    /**
     * Insertion-ordered, so the ids reach the callback in the order the groups were first picked;
     * groups with the same name share one entry.
     */
    private LinkedHashMap<String, Filter> selectedFilters = new LinkedHashMap<>();


    public FilterOption(Activity activity, String groupKey, Filters filters, FilterCallback listener) {

        super(activity);

        this.groupKey = groupKey;
        this.filters = filters;
        this.listener = listener;

        populateSpinners();
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_filter_opt;
    }

    @Override
    public final void resetState() {
        setCancelable(true);
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Nothing is built when the supplied filters have no groups, not even the remote-config group.
     */
    private void populateSpinners() {

        spinner_container.removeAllViews();

        if (filters.getFilterGroups() != null && filters.getFilterGroups().size() > 0) {

            // The list is copied so that inserting the extra group does not change the caller's
            // Filters.
            List<FilterGroup> tempFilters = new ArrayList<>(filters.getFilterGroups());

            remoteConfig = FirebaseRemoteConfig.getInstance();

            try {
                // The key is built from groupKey, so each group key can have its own extra group;
                // a value that fails to parse is caught below, leaving only the supplied groups.
                String json = remoteConfig.getString("extra_filter_group_" + groupKey, "configns:firebase");
                FilterGroup extraGroup = new Gson().fromJson(json, FilterGroup.class);
                tempFilters.add(0, extraGroup);
            } catch (Exception e) {
                e.printStackTrace();
            }

            DebugLog.log(TAG, "tempFilters" + tempFilters);

            for (final FilterGroup group : tempFilters) {
                // A null extra group, or a null entry in the supplied list, gets no dropdown.
                if (group != null) {
                    final LinearLayout spinner_layout = (LinearLayout) LayoutInflater.from(activity).
                            inflate(R.layout.inc_spinner, null, false);
                    SmartMaterialBetterSpinner spinner = ButterKnife.findById(spinner_layout, R.id.spinner);

                    spinner.setHint(group.getName().toUpperCase());
                    spinner.setFloatingLabelText(group.getName().toUpperCase());

                    final ArrayList<String> names = new ArrayList<>();
                    // The blank first entry shifts every filter by one position, which the click
                    // handler undoes.
                    names.add("");   // empty option

                    for (Filter f : group.getFilter()) {
                        names.add(f.getName());
                    }

                    spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, names));
                    spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            // Picking the blank entry drops this group's choice; otherwise
                            // position i maps to filter i - 1, so entries ["", "A", "B"] with i =
                            // 2 give filter "B".
                            if (names.get(i).isEmpty()) {
                                if (selectedFilters.get(group.getName()) != null) {
                                    selectedFilters.remove(group.getName());
                                }
                            } else {
                                // We start with 1
                                selectedFilters.put(group.getName(), group.getFilter().get(i - 1));
                            }
                        }
                    });

                    spinner_container.addView(spinner_layout);
                }
            }
        }

    }


    @OnClick(R.id.submit)
    void submit() {

        // With no picks, submit acts as a reset instead of sending an empty filter.
        if (selectedFilters.size() > 0) {

            // find the filter
            String ids = "";
            // Every shown group contributes its pick, the remote-config group included.
            for (Filter picked : selectedFilters.values()) {
                // Ids are comma-joined and then split again, so picks with ids 4 and 9 give "4,9"
                // and then the array ["4", "9"].
                String separator = (!ids.isEmpty()) ? "," : "";
                ids += separator + picked.getFilterId();
            }

            listener.onFilterChanged(new com.braronex.campusbuyback.utils.services.schemas.search.Filter(
                    "filters", "in", ids.split(","), "and"));
        } else {
            cancelFilter();
        }

        if (isShowing()) {
            dismiss();
        }
    }

    @OnClick(R.id.cancel)
    public void cancelFilter() {
        // Each container child is an inflated inc_spinner layout, so its dropdown is found by
        // R.id.spinner and cleared to the blank state.
        for (int i = 0; i < spinner_container.getChildCount(); i++) {
            ((SmartMaterialBetterSpinner) ButterKnife.findById(spinner_container.getChildAt(i), R.id.spinner)).setListSelection(0);
            ((SmartMaterialBetterSpinner) ButterKnife.findById(spinner_container.getChildAt(i), R.id.spinner)).setText("");
        }
        selectedFilters.clear();

        // onReset fires only while the dialog is open. When submit falls through to this method
        // the dialog is still open, so onReset runs, and submit's own dismiss check then finds the
        // dialog closed.
        if (isShowing()) {
            listener.onReset();
            dismiss();
        }
    }
}
