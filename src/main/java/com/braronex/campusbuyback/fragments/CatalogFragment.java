/*
 * Hosts one non-swipeable pager page per Category2 constant and opens it on a chosen category.
 * setupContent hides the pager behind a progress bar, restores the category and fetches Firebase
 * Remote Config; once the fetch completes, whether or not it succeeded, it builds a list fragment
 * per constant with its remote config string, subscribes each to the search stream, and shows the
 * pager. setObservableSearch has to be called before that completion runs, since the search stream
 * is used there.
 */
package com.braronex.campusbuyback.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2.Category2;
import com.braronex.campusbuyback.utils.helpers.pager.TabFragmentAdapter;
import com.braronex.campusbuyback.utils.helpers.views.ViewPagerNoSwipe;

import java.util.List;

public class CatalogFragment extends MasterBaseFragment {

    /**
     * Bundle key shared by the newInstance arguments and onSaveInstanceState, so either source
     * restores the same Category2.
     */
    public static String bundleCategoryKey="BundleCategory";
    @BindView(R.id.pager)
    ViewPagerNoSwipe pager;
    TabFragmentAdapter adapter;
    @BindViews({ R.id.pager })
    List<View> hide_show_views;
    @BindView(R.id.fallback_content)
    RelativeLayout fallback_content;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    rx.Observable<String> searchObservable;
    Category2 category;
    FirebaseRemoteConfig remoteConfig;
    /**
     * Seconds a fetched config may be reused before the server is asked again; 3600 is one hour,
     * and developer mode drops it to 0.
     */
    private long cacheExpiration = 3600;

    public static CatalogFragment newInstance(Category2 category2) {
        CatalogFragment fragment = new CatalogFragment();
        Bundle args = new Bundle();
        args.putSerializable(bundleCategoryKey, category2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public final void setupContent(final Bundle savedInstanceState) {
        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.GONE);
        progressbar.setVisibility(View.VISIBLE);

        // A saved state wins over the creation arguments, so the category last stored by
        // onSaveInstanceState survives recreation.
        if (savedInstanceState != null) {
            category=(Category2)savedInstanceState.getSerializable(bundleCategoryKey);
        }else{
            category=(Category2)getArguments().getSerializable(bundleCategoryKey);
        }


        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults are set before fetching so getString below has values from the XML file even
        // when the fetch fails.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        if(remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()){
            cacheExpiration=0;
        }
        // The listener is tied to the base activity, so the Task API drops it when that activity
        // stops.
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(getBaseActivity(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            DebugLog.debug(tag,"Fetch Succeeded");
                            // Fetched values take effect only after activation; on failure
                            // getString keeps returning defaults or earlier activated values.
                            remoteConfig.activateFetched();

                        } else {
                            DebugLog.error(tag,"Fetch Failed ");
                        }


                        // Building only once keeps the existing child fragments and their search
                        // subscriptions when this callback runs again.
                        if(adapter==null) {
                            adapter = new  TabFragmentAdapter(getChildFragmentManager(), getActivity());
                        for (Category2 cat : Category2.values()){
                            // Fragments are added in Category2.values() order, so a page index
                            // equals its constant's ordinal, which selectCategory relies on.
                            CatalogListFragment catalogListFragment = CatalogListFragment.newInstance(cat, remoteConfig.getString(cat.getRemoteConfigKey(), "configns:firebase"));
                            searchObservable.subscribe(catalogListFragment.getSearchSubscribe());
                            adapter.addFragment(catalogListFragment, "");
                        }
                        }


                        pager.setAdapter(adapter);
                        // The limit equals the page count, so every category page stays alive off
                        // screen instead of being recreated when paged away from.
                        pager.setOffscreenPageLimit(adapter.getCount());
                        pager.scrollState= ViewPagerNoSwipe.ScrollState.DISABLED;

                        selectCategory(category);

                        // The pager is shown after a failed fetch too, built from the default
                        // config values.
                        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(bundleCategoryKey, category);
    }

    @Override
    public String getDebugTag() {
        return CatalogFragment.class.getSimpleName();
    }


    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_catalog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setObservableSearch(rx.Observable<String> searchObservable){
        this.searchObservable=searchObservable;
    }

    public final void selectCategory(Category2 category2) {

        // valueOf(name()) yields the same constant, so the page is its ordinal; for the third
        // constant that is page 2. Null falls back to the first page.
        if(category2!=null)
            pager.setCurrentItem(Category2.valueOf(category2.name()).ordinal());
        else
            pager.setCurrentItem(0);

    }

}
