/*
 * Dialog that lets the user pick a sort field from a list supplied by Firebase Remote Config, plus
 * an ascending or descending order, and passes the choice to a SortCallback. The constructor
 * parses the config and builds one radio button per entry. It also keeps each button's selected
 * flag in step with the checked one. submit maps the selected button's index back to the same JSON
 * entry to get the field. Cancel restores the first option and descending order and asks the
 * callback to reset.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.callbacks.SortCallback;
import com.braronex.campusbuyback.utils.helpers.views.SmartRadioButton;
import com.braronex.campusbuyback.utils.helpers.views.SmartSwitch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SortOption extends MasterDialog {

    private SortCallback listener;
    private static String TAG = "SortOption";

    @BindView(R.id.switcher)
    SmartSwitch switcher;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.submit)
    View submit;

    @BindView(R.id.cancel)
    View cancel;

    /**
     * Parsed entries, each read for a key label and a value sort field. It stays null if the
     * config string is not valid JSON, and the constructor then shows the error toast.
     */
    private JSONArray sortOptions;
    private FirebaseRemoteConfig remoteConfig;
    private String configKey = "sort_options";

    public SortOption(Activity activity, SortCallback listener) {
        super(activity);
        this.listener = listener;

        // Get Remote Config instance.
        remoteConfig = FirebaseRemoteConfig.getInstance();

        try {
            // Expects a JSON object whose sort array holds objects with key and value strings.
            sortOptions = new JSONObject(remoteConfig.getString(configKey, "configns:firebase")).getJSONArray("sort");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            radioGroup.removeAllViews();
            if (sortOptions != null && sortOptions.length() > 0) {
                for (int i = 0; i < sortOptions.length(); i++) {
                    final JSONObject options = sortOptions.getJSONObject(i);
                    SmartRadioButton button =  (SmartRadioButton) LayoutInflater.from(activity).inflate(R.layout.inc_radio, null, false);
                    button.setText(options.getString("key"));
                    // The id equals the index, so button i, its position in the group and entry i
                    // of sortOptions all match, which the listener and submit rely on.
                    button.setId(i);

                    // Only the first button starts checked, and selected as submit reads it.
                    if(radioGroup.getChildCount() == 0) {
                        button.setChecked(true);
                        button.setSelected(true);
                    }

                    radioGroup.addView(button);
                }

                // Later choices move the selected state, which submit reads, to the checked button.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        for(int i = 0; i < group.getChildCount(); i++) {
                            group.getChildAt(i).setSelected(group.getChildAt(i).getId() == checkedId);
                        }
                    }
                });

            } else {
                // An empty or missing sort array leaves the group empty and only shows the error
                // toast.
                showError();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * The only feedback when the options cannot be read; the group is left empty, or only partly
     * filled if parsing failed midway.
     */
    private void showError() {
        Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void resetState() {
        setCancelable(true);

        if (!this.isShowing()) this.show();
    }

    @OnClick
    void submit() {
        try {
            // date_added is the fallback when no child is selected, for example with an empty
            // group. With entries price and name, the second button selected and the switch on,
            // the callback gets sort name and order asc.
            String sort = "date_added", order;
            for(int i = 0; i < radioGroup.getChildCount(); i++) {
                if(radioGroup.getChildAt(i).isSelected()) {
                    sort = sortOptions.getJSONObject(i).getString("value");
                    break;
                }
            }
            // Switch on means asc, off means desc.
            order = switcher.isChecked() ? "asc" : "desc";

            listener.onSortSelected(new SortSelection(sort, order));

        } catch (Exception e) {
            // Any failure while reading the entry resets the dialog through cancelSort, which
            // calls onReset and dismisses it if it is open.
            e.printStackTrace();
            cancelSort();
        }

        // Still needed after a success; after the catch path the dialog may already be closed, so
        // the check avoids a second dismiss.
        if(this.isShowing())
            this.dismiss();
    }

    @OnClick
    public void cancelSort() {
        // Checking button 0 through the group fires the listener set in the constructor, so the
        // selected flag moves back to it and a later submit reads the first entry.
        for(int i = 0; i < radioGroup.getChildCount(); i++) {
            SmartRadioButton button = (SmartRadioButton) radioGroup.getChildAt(i);
            button.setChecked(i == 0);
        }
        switcher.setChecked(false);

        // onReset runs only while the dialog is open, so calling cancelSort on a closed dialog
        // just resets the controls.
        if (this.isShowing()) {
            listener.onReset();
            this.dismiss();
        }
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_sort_opt;
    }

    /**
     * Pair of sort field and direction handed to onSortSelected; as a non-static inner class, each
     * instance also holds a reference to its SortOption.
     */
    public final class SortSelection {
        String sort, order;

        public SortSelection(String sort, String order) {
            this.sort = sort;
            this.order = order;
        }

        public final String getSort() {
            return sort;
        }

        public final String getOrder() {
            return order;
        }
    }
}
