/*
 * Filter dialog that lets the user pick either one university or a maximum distance, and on submit
 * reports exactly one of the two to a SelectionCallback. The constructor sets the slider to 500,
 * starts a university fetch through RestClient and builds a spinner from a list holding only a
 * placeholder. When the fetch succeeds, the spinner is rebuilt with the server's list. Slider
 * moves and spinner picks write into the distance and selectedUniversity fields, which submit
 * reads to decide which callback to fire.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.callbacks.SelectionCallback;
import com.braronex.campusbuyback.utils.helpers.views.SmartMaterialBetterSpinner;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.categories.Filter;
import com.braronex.campusbuyback.utils.services.schemas.university.Status;
import com.braronex.campusbuyback.utils.services.schemas.university.University;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FilterDistance extends MasterDialog {

    private static String TAG = "FilterDistance";
    /**
     * Stays null while nothing or only the placeholder is picked, which submit treats as a request
     * to use the distance instead.
     */
    private University selectedUniversity;

    /**
     * Value passed to onDistanceSelected; submit fills university with an empty string and sets
     * only the distance.
     */
    public final class DistanceFilter {

        String university;
        int distance;

        public DistanceFilter(String university, int distance) {
            this.university = university;
            this.distance = distance;
        }

        public String getUniversity() {
            return university;
        }

        public void setUniversity(String university) {
            this.university = university;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }


    @BindString(R.string.error)
    String error_general;

    @BindView(R.id.spinner_container)
    LinearLayout spinner_container;

    @BindView(R.id.sbDistance)
    SeekBar sbDistance;

    @BindView(R.id.lblDistance)
    SmartTextView lblDistance;

    @BindView(R.id.submit)
    AppCompatImageView submit;

    private LinkedHashMap<String, Filter> filtersByName = new LinkedHashMap<>();

    private List<University> universities = new ArrayList<>();

    private SelectionCallback listener;

    /**
     * [0..500] Kilometros
     */
    private int distance = 0;

    /**
     * The slider and label are used right after super(activity), so the views must already be
     * bound by the time the superclass constructor returns.
     */
    public FilterDistance(Activity activity, SelectionCallback listener) {
        super(activity);
        this.listener = listener;

        sbDistance.setMax(500);
        sbDistance.setProgress(500);
        sbDistance.incrementProgressBy(10);

        // Reads back 500, so the label starts at "500 km" and an untouched slider submits 500.
        distance = sbDistance.getProgress();
        lblDistance.setText(distance + " km");

        // A placeholder with id "0" sits at index 0 so the spinner has an entry before the fetch
        // returns; picking it clears the university choice.
        universities.add(new University("0", "", ""));

        RestClient.fetchUniversity(new ApiSubscriber<Status>() {
            @Override
            public void onNext(Status s) {
                super.onNext(s);
                if (s.isSuccess()) {
                    if (s.getData() != null) {
                        universities = s.getData().getUniversity();
                        // The server list replaces the local one, so the placeholder is inserted
                        // again at the front to keep the index-0 "none" entry.
                        universities.add(0, new University("0", "", ""));
                        populateUniversitySpinner();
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
                // On failure the placeholder-only spinner stays in place, so the user can still
                // filter by distance.
                AppHelpers.showErrorToast(e, error_general, FilterDistance.this.activity);
            }
        });

        populateUniversitySpinner();

        sbDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int divider = 10;
                // Integer division rounds down to a multiple of 10: progress 237 gives 23, then
                // 230. Any progress below 10 yields 0, which submit treats as no distance.
                int value = progress / divider;
                int result = value * divider;

                distance = result;
                lblDistance.setText(String.valueOf(result) + " km");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_filter_distance;
    }

    @Override
    public final void resetState() {
        setCancelable(true);
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Rebuilds the spinner from the current universities list; the selection is reset because an
     * old index would not match a new list.
     */
    private void populateUniversitySpinner() {

        selectedUniversity = null;

        // Removing the earlier views keeps the second call, made when the fetch succeeds, from
        // stacking two spinners.
        spinner_container.removeAllViews();

        final LinearLayout spinner_layout = (LinearLayout) LayoutInflater.from(activity).
                inflate(R.layout.inc_spinner, null, false);
        SmartMaterialBetterSpinner spinner = ButterKnife.findById(spinner_layout, R.id.spinner);

        spinner.setHint(activity.getString(R.string.university));
        spinner.setFloatingLabelText(activity.getString(R.string.university));
        spinner.setAdapter(new ArrayAdapter<>(this.activity, R.layout.spinner_dropdown_item, universities));
        spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (universities.size() > 0) {
                    // Spinner position i indexes straight into universities, the same list the
                    // adapter was built from; the placeholder is then recognised by its id.
                    selectedUniversity = universities.get(i);
                }

                if (selectedUniversity.getIdUniversity().contentEquals("0")) {
                    selectedUniversity = null;
                }

            }
        });

        spinner_container.addView(spinner_layout);
    }


    @OnClick(R.id.submit)
    void submit(View submitBtn) {

        DistanceFilter dFilter = null;

        if (selectedUniversity != null) {
            listener.onUniversitySelected(selectedUniversity);
        } else {
            // With distance 0 the callback receives null, meaning no distance filter; a university
            // pick takes precedence over any distance.
            if (distance > 0) {
                dFilter = new DistanceFilter("", distance);
            }
            listener.onDistanceSelected(dFilter);
        }


        if (isShowing()) {
            dismiss();
        }
    }

}
