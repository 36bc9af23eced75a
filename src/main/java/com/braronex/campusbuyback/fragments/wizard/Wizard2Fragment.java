/*
 * Wizard step that picks a university and then one of its degrees. onActivityCreated shows empty
 * spinners and starts fetching universities. Picking a university clears the degrees and fetches
 * that university's list. nextWizard checks both choices and then passes them to the callback
 * under the keys "university" and "degree". Each spinner is rebuilt from scratch whenever its list
 * changes, and each rebuild clears the matching selection.
 */
package com.braronex.campusbuyback.fragments.wizard;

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
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.callbacks.KeyValueListener;
import com.braronex.campusbuyback.utils.helpers.views.SmartMaterialBetterSpinner;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.degree.Degree;
import com.braronex.campusbuyback.utils.services.schemas.university.University;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Wizard2Fragment extends Fragment {

	@BindView(R.id.spinner_container_university)
	LinearLayout spinner_container_university;
	@BindView(R.id.spinner_container_degree)
	LinearLayout spinner_container_degree;
	@BindView(R.id.loadingUniversity)
	ProgressBar loadingUniversity;
	@BindView(R.id.loadingDegree)
	ProgressBar loadingDegree;
	@BindString(R.string.try_again)
	String try_again;

	/**
	 * Set by the host through setCallback. nextWizard calls it once both choices are made, so it
	 * must be set before then.
	 */
	private KeyValueListener callback;
	/**
	 * Replaced, not appended to, when the server answers. The spinner's adapter is built over
	 * whichever list is current when the spinner is rebuilt.
	 */
	List<University> universities = new ArrayList<>();
	List<Degree> degrees = new ArrayList<>();
	private University selectedUniversity;
	private Degree selectedDegree;

	public static Wizard2Fragment newInstance() {
		Wizard2Fragment fragment = new Wizard2Fragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_wizard2, container, false);
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The loader shows while the university request is in flight and is hidden when
		// populateUniversitySpinner runs.
		loadingUniversity.setVisibility(View.VISIBLE);

		RestClient.fetchUniversity(new ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.university.Status>() {
			@Override
			public void onNext(com.braronex.campusbuyback.utils.services.schemas.university.Status status) {
				super.onNext(status);
				// A failed status or missing data leaves the list as it was, and the spinner is
				// not rebuilt.
				if (status.isSuccess() && status.getData() != null) {
					universities = status.getData().getUniversity();
					populateUniversitySpinner();
				}
			}

			@Override
			public void onCompleted() {
				super.onCompleted();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// Errors go to a toast helper together with the bound try_again string.
				AppHelpers.showErrorToast(e, try_again, getActivity());
			}
		});

		// These run right away, before any response arrives, so both spinners exist with empty
		// lists and the university loader is hidden again at once.
		populateUniversitySpinner();
		populateDegreeSpinner();
	}

	@OnClick(R.id.nextWizard)
	public void nextWizard() {
		// The checks run in order, so with nothing picked only the university prompt shows.
		if (selectedUniversity == null) {
			Toast.makeText(getActivity(), R.string.select_university, Toast.LENGTH_SHORT).show();
		} else if (selectedDegree == null) {
			Toast.makeText(getActivity(), R.string.select_degree, Toast.LENGTH_SHORT).show();
		} else {
			HashMap<String, Object> params = new HashMap<>();
			params.put("university", selectedUniversity);
			params.put("degree", selectedDegree);
			// The debug tag is passed as the key that identifies this step.
			callback.onValueSet(getDebugTag(), params);
		}
	}

	/**
	 * Rebuilding clears the chosen university. Picking one empties the degree list and its choice
	 * until that university's degree list arrives.
	 */
	void populateUniversitySpinner() {
		selectedUniversity = null;
		loadingUniversity.setVisibility(View.GONE);
		spinner_container_university.removeAllViews();
		// Inflated with no parent and added to the container at the end.
		LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.inc_spinner, null, false);
		SmartMaterialBetterSpinner materialSpinner = (SmartMaterialBetterSpinner) ButterKnife.findById(layout, R.id.spinner);
		materialSpinner.setHint(getActivity().getString(R.string.university));
		materialSpinner.setFloatingLabelText(getActivity().getString(R.string.university));
		materialSpinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown_item, universities));
		materialSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Guards the empty list the spinner starts with. position indexes the list the
				// adapter was built over.
				if (universities.size() > 0) {
					selectedUniversity = universities.get(position);
					// The degrees shown belong to the university picked before: they and their
					// choice are cleared until this university's degrees arrive.
					degrees = new ArrayList<>();
					populateDegreeSpinner();
					loadingDegree.setVisibility(View.VISIBLE);
					// The degree request is keyed by the chosen university's id.
					RestClient.fetchDegree(selectedUniversity.getIdUniversity(), new ApiSubscriber
							<com.braronex.campusbuyback.utils.services.schemas.degree.Status>() {
						@Override
						public void onNext(com.braronex.campusbuyback.utils.services.schemas.degree.Status status) {
							super.onNext(status);
							if (status.isSuccess() && status.getData() != null) {
								// The degree loader is hidden only on a successful response that
								// has data.
								loadingDegree.setVisibility(View.GONE);
								degrees = status.getData().getDegrees();
								populateDegreeSpinner();
							}
						}
					});
				}
			}
		});
		spinner_container_university.addView(layout);
	}

	void populateDegreeSpinner() {
		// Any degree chosen before is dropped, since the list behind it may have changed.
		selectedDegree = null;
		spinner_container_degree.removeAllViews();
		LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.inc_spinner, null, false);
		SmartMaterialBetterSpinner materialSpinner = (SmartMaterialBetterSpinner) ButterKnife.findById(layout, R.id.spinner);
		materialSpinner.setHint(getActivity().getString(R.string.degree));
		materialSpinner.setFloatingLabelText(getActivity().getString(R.string.degree));
		materialSpinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown_item, degrees));
		materialSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Guards the empty list shown while no university has been chosen or its degrees
				// are still loading.
				if (degrees.size() > 0) {
					selectedDegree = degrees.get(position);
				}
			}
		});
		spinner_container_degree.addView(layout);
	}

	public String getDebugTag() {
		return Wizard2Fragment.class.getSimpleName();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	public void setCallback(KeyValueListener callback) {
		this.callback = callback;
	}
}
