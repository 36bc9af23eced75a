/*
 * Wizard step that picks a study year. It receives the university and degree chosen earlier as a
 * serialized map and builds one entry per year of the degree in a horizontal list. When the
 * adapter calls open with a position, that entry becomes the only selected year. On next, the
 * university, the degree and the picked year number go to the callback. The adapter and nextWizard
 * share the years list.
 */
package com.braronex.campusbuyback.fragments.wizard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.adapters.RecyclerAdapterYears;
import com.braronex.campusbuyback.utils.helpers.callbacks.KeyValueListener;
import com.braronex.campusbuyback.utils.services.schemas.degree.Degree;
import com.braronex.campusbuyback.utils.services.schemas.university.University;
import com.braronex.campusbuyback.utils.services.schemas.wizard.Year;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wizard3Fragment extends Fragment {

	@BindView(R.id.yearList)
	RecyclerView yearList;
	@BindView(R.id.loading)
	ProgressBar loading;
	private LinearLayoutManager layoutManager;
	protected RecyclerAdapterYears yearAdapter;
	List<Year> years = new ArrayList<>();
	/**
	 * Comes from the degree's of_year text and stays 1 when there are no arguments.
	 */
	private int yearCount = 1;
	/**
	 * 0 means no year has been chosen; real year ids start at 1.
	 */
	private int selectedYear = 0;
	private University university;
	private Degree degree;
	private Map<String, Object> params;
	private KeyValueListener callback;

	public static Wizard3Fragment newInstance(HashMap<String, Object> params) {
		Wizard3Fragment fragment = new Wizard3Fragment();
		Bundle args = new Bundle();
		args.putSerializable("params", params);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// The map must hold a Degree under "degree" and a University under "university";
			// values of any other type fail the casts.
			params = (Map<String, Object>) getArguments().getSerializable("params");
			degree = (Degree) params.get("degree");
			university = (University) params.get("university");
			// Parsing throws NumberFormatException unless of_year is a whole number. For example,
			// "4" gives a yearCount of 4.
			yearCount = Integer.parseInt(degree.getOf_year());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_wizard3, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loading.setVisibility(View.GONE);
		// Ids and labels both run from "1" to yearCount and start unselected, so an of_year of "4"
		// gives years 1, 2, 3 and 4.
		for (int i = 1; i <= yearCount; i++) {
			years.add(new Year(String.valueOf(i), String.valueOf(i), false));
		}
		layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		yearAdapter = new RecyclerAdapterYears(getActivity(), years, new RecyclerAdapterYears.wActions() {
			@Override
			public void open(int pos) {
				// Every other entry is cleared, so at most one year is selected. For example,
				// open(2) selects year 3.
				for (int i = 0; i < years.size(); i++) {
					if (i == pos) {
						years.get(i).setSelected(true);
					} else {
						years.get(i).setSelected(false);
					}
				}
				yearAdapter.notifyDataSetChanged();
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});

			}
		});

		yearList.setLayoutManager(layoutManager);
		yearList.setItemAnimator(new DefaultItemAnimator());
		yearList.setAdapter(yearAdapter);
	}

	@OnClick(R.id.nextWizard)
	public void nextWizard() {
		// Takes the first selected year's id. With none selected, selectedYear keeps its value,
		// which starts at 0.
		for (Year year : years) {
			if (year.isSelected()) {
				selectedYear = Integer.parseInt(year.getIdYear());
				break;
			}
		}

		if (selectedYear == 0) {
			Toast.makeText(getActivity(), R.string.select_year, Toast.LENGTH_SHORT).show();
		} else {
			HashMap<String, Object> params = new HashMap<>();
			params.put("university", university);
			params.put("degree", degree);
			// Here of_year is an Integer, while the degree's own of_year value is text.
			params.put("of_year", selectedYear);
			callback.onValueSet(getDebugTag(), params);
		}
	}

	public String getDebugTag() {
		return Wizard3Fragment.class.getSimpleName();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Must be set before a valid next click, because nextWizard calls it.
	 */
	public void setCallback(KeyValueListener callback) {
		this.callback = callback;
	}
}
