/*
 * Inflates an introduction layout, binds its views with ButterKnife and forwards the next-button
 * click to a KeyValueListener. setCallback must be called before that click, since nextWizard
 * calls the listener without a null check. The value sent is always null, and the key is this
 * class's simple name.
 */
package com.braronex.campusbuyback.fragments.wizard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.callbacks.KeyValueListener;

/**
 * First wizard page: an introduction whose next button opens the university step.
 */
public class Wizard1Fragment extends Fragment {

	/**
	 * ButterKnife fills this field in onCreateView through ButterKnife.bind, and it stays null
	 * until then.
	 */
	@BindView(R.id.nextWizard)
	ImageButton nextWizard;

	private KeyValueListener callback;

	public static Wizard1Fragment newInstance() {
		Wizard1Fragment fragment = new Wizard1Fragment();
		fragment.setArguments(new Bundle());
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_wizard1, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@OnClick(R.id.nextWizard)
	void nextWizard() {
		// This page collects nothing; WizardActivity opens Wizard2 on this key.
		callback.onValueSet(getDebugTag(), null);
	}

	public String getDebugTag() {
		return Wizard1Fragment.class.getSimpleName();
	}

	public void setCallback(KeyValueListener callback) {
		this.callback = callback;
	}
}
