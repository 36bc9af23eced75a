/*
 * Hosts a set of tutorial slides that the user can swipe through. The factory stores a tutorial
 * type and onCreate reads it. initViews fills a pager with one ImageFragment per slide of the
 * buyer or seller slide set and attaches the page indicator. The skip button marks the tutorial as
 * seen for a logged-in user and closes the activity.
 */
package com.braronex.campusbuyback.fragments.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.TutorialSlides;
import com.braronex.campusbuyback.utils.cache.PreferenceStore;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.pager.TabFragmentAdapter;
import com.braronex.campusbuyback.utils.helpers.views.CirclePageIndicator;
import com.braronex.campusbuyback.utils.helpers.views.ViewPagerAspectRatio;
import com.braronex.campusbuyback.utils.helpers.views.ViewPagerNoSwipe;

public class TutorialFragment extends MasterBaseFragment {

	@BindView(R.id.viewpager)
	ViewPagerAspectRatio pagerTop;
	@BindView(R.id.indicator)
	CirclePageIndicator mIndicator;
	@BindView(R.id.btn_skip)
	Button btnSkip;
	@BindView(R.id.indicator_container)
	View inicatorContainer;
	@BindView(R.id.btn_skip_container)
	View btnSkipContainer;

	private TabFragmentAdapter pagerAdapter;
	public static String bundleTypeKey = "BundleTypeTutorial";
	/**
	 * Empty unless arguments are present. It becomes null when the arguments lack the key.
	 */
	private String tutorialType = "";

	public static TutorialFragment newInstance(String type) {
		TutorialFragment fragment = new TutorialFragment();
		Bundle args = new Bundle();
		args.putString(bundleTypeKey, type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			tutorialType = getArguments().getString(bundleTypeKey);
		}
	}

	@OnClick(R.id.btn_skip)
	public void finishTutorial() {
		// The key is the user's email, then "_tutorial", then the type, so each user and tutorial
		// type is marked done on its own. The value stored is "1"; a guest has no email to mark.
		if (AppHelpers.isUserLoggedIn(getActivity()))
			PreferenceStore.savePreference("1", UserDataCache.getUser(getActivity()).getData().getEmail() + "_tutorial" + tutorialType, getActivity());
		getActivity().finish();
	}

	@Override
	public final void initViews(Bundle savedInstanceState) {

		// The adapter is kept across calls and is built only once per fragment instance.
		if (pagerAdapter == null) {
			pagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), getActivity());
		}

		// Only "buyer" and "seller" add pages; any other type leaves the pager empty. A null type
		// fails inside the try and is caught, which also leaves no pages.
		try {
			if (tutorialType.contentEquals("buyer")) {
				for (TutorialSlides.BuyerSlide s : TutorialSlides.BuyerSlide.values()) {
					// Each slide gives a drawable id, and the page title is empty.
					pagerAdapter.addFragment(ImageFragment.newInstance(s.getImage()), "");
				}
			} else if (tutorialType.contentEquals("seller")) {
				for (TutorialSlides.SellerSlide s : TutorialSlides.SellerSlide.values()) {
					pagerAdapter.addFragment(ImageFragment.newInstance(s.getImage()), "");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


		pagerTop.setAdapter(pagerAdapter);
		// A limit equal to the page count keeps every slide page alive once it has been created,
		// instead of recreating it on swipe.
		pagerTop.setOffscreenPageLimit(pagerAdapter.getCount());
		pagerTop.scrollState = ViewPagerNoSwipe.ScrollState.ENABLE;
		// The indicator is linked last, once the pager holds its adapter.
		mIndicator.setViewPager(pagerTop);
	}

	@Override
	public int getLayoutResourceID() {
		return R.layout.fragment_tutorial;
	}

	@Override
	public String getDebugTag() {
		return TutorialFragment.class.getSimpleName();
	}
}
