/*
 * Shows the signed-in user's purchases as a one-column list loaded from the REST backend, and
 * opens a product's catalog detail when a row is tapped. init hides the list, shows the progress
 * bar and calls fetchPurchases with the session of the cached user. The subscriber's onNext
 * prefixes each item's image, then either builds the grid and adapter on the first non-empty
 * response or replaces the adapter's items on later ones. Tapping a row starts a second request,
 * fetchSearchSingle, keyed by the row's product id. Its result either navigates to the detail
 * screen or shows a retry snackbar.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.adapters.RecyclerAdapterPurchases;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.views.GridSpacingItemDecoration;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.purchases.Datum;
import com.braronex.campusbuyback.utils.services.schemas.purchases.Purchases;
import com.braronex.campusbuyback.utils.services.schemas.search.SearchSingle;

import java.util.ArrayList;
import java.util.List;

public class PurchasesFragment extends MasterBaseFragment {

    /**
     * Stays null until the first non-empty response; onNext uses that null to choose between
     * first-time grid setup and replacing the items of an existing adapter.
     */
    protected RecyclerAdapterPurchases adapter;
    protected GridLayoutManager layoutManager;
    /**
     * Starts empty and is only reassigned on a successful response with data, so a failed or
     * data-less response keeps the previous contents, which is empty on the first load.
     */
    List<Datum> purchases = new ArrayList<>();
    /**
     * Factory with an empty arguments Bundle; the fragment reads no parameters.
     */
    public static PurchasesFragment newInstance() {
        PurchasesFragment fragment = new PurchasesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.section_icon)
    AppCompatImageView section_icon;
    @BindView(R.id.amout_container)
    LinearLayout amout_container;
    @BindView(R.id.fallback)
    SmartTextView fallback;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.grid_recycler_master)
    RecyclerView grid;
    /**
     * The grid is the only view in this group, so applying a visibility to the group shows or
     * hides just the list.
     */
    @BindViews({ R.id.grid_recycler_master})
    List<View> hide_show_views;

    @Override
    public String getDebugTag() {
        return PurchasesFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_grid_list;
    }


    @BindString(R.string.try_again)
    String try_again;

    @Override
    public final void init(Bundle savedInstanceState) {
        section_icon.setImageResource(R.drawable.ic_purchases);
        amout_container.setVisibility(View.GONE);
        // The list stays hidden and the progress bar shows while the request is in flight; both
        // are swapped back at the end of onNext.
        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.GONE);
        progressbar.setVisibility(View.VISIBLE);
        // The cached user's session value is sent with the request.
        RestClient.fetchPurchases(UserDataCache.getUser(getContext()).getData().getSession(),
                new ApiSubscriber(){
                    @Override
                    public void onNext(Object o) {
                        Purchases s = (Purchases) o;
                        super.onNext(s);
                        // Both checks must pass before the list is replaced; otherwise the code
                        // below works on whatever purchases already held.
                        if(s.isSuccess() && s.getData() != null){
                            purchases = s.getData();
                        }
                        // An empty list shows the fallback text, but the grid is still made
                        // visible further down, empty or with earlier rows.
                        if(purchases.size() == 0){
                            fallback.setVisibility(View.VISIBLE);
                        }else {
                            for (Datum d : purchases){
                                // Each image value gets a fixed shop image base prefix, so a value
                                // such as "a.jpg" becomes that base followed by "a.jpg".
                                d.setImage("https://shop.example/image/" + d.getImage());
                            }
                            if(adapter == null) {
                                // A span count of 1 lays the grid out as a single vertical column.
                                layoutManager = new GridLayoutManager(getActivity(),1);
                                grid.setLayoutManager(layoutManager);
                                grid.addItemDecoration(
                                        new GridSpacingItemDecoration(AppHelpers.dpToPx(getResources())));
                                grid.setItemAnimator(new DefaultItemAnimator());
                                // The open callback fetches the row through
                                // adapter.getItem(position), so it reads whatever list the adapter
                                // holds at tap time, including after later replacements.
                                adapter = new RecyclerAdapterPurchases(getActivity(), purchases,new RecyclerAdapterPurchases.wActions() {
                                    @Override
                                    public void open(int position) {
                                        showProgress();
                                        // showProgress here is paired with hideProgress in both
                                        // onNext and onError of this nested subscriber.
                                        RestClient.fetchSearchSingle(adapter.getItem(position).getProductId(), new ApiSubscriber(){
                                            @Override
                                            public void onNext(Object o) {
                                                SearchSingle s = (SearchSingle) o;
                                                super.onNext(s);
                                                hideProgress();
                                                // Success with data opens the catalog detail,
                                                // passing null as the second argument; any other
                                                // outcome shows a red try-again snackbar.
                                                if(s.isSuccess() && s.getData() != null) {
                                                    if (s.getData() != null) {
                                                        Navigator.openCatalogDetail(getBaseActivity(), null, s.getData());
                                                    }
                                                }else{
                                                    SnackbarHelper.showSnackbar(getBaseActivity().getRoot(),try_again, red_color).show();
                                                }
                                            }

                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                hideProgress();
                                                AppHelpers.showErrorToast(e,try_again,getActivity());
                                            }
                                        });
                                    }
                                });
                                grid.setAdapter(adapter);
                            }else{
                                // A copy is handed over so the adapter does not share the
                                // fragment's list object; notifyDataSetChanged then rebinds every
                                // row.
                                adapter.addItemsAndReplace(new ArrayList<>(purchases));
                                adapter.notifyDataSetChanged();
                            }
                        }

                        // Reached for empty and non-empty results alike, ending the loading state
                        // that init set up.
                        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                        AppHelpers.showErrorToast(e,try_again,getActivity());
                    }
                });
    }
}
