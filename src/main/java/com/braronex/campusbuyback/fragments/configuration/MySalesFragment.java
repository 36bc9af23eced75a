/*
 * Shows the signed-in user's sales as a three-column grid. initViews hides the grid and the amount
 * area, shows the progress bar, and requests the sell history with the cached user's session. The
 * response callback fills rows and prefixes each image name. It then builds the grid and adapter,
 * refreshes the existing adapter, or shows the fallback text when there is nothing to show.
 * Tapping a tile fetches that product by id and opens its catalog detail page, and activity
 * results go to activeDialog when one is set.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.content.Intent;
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
import com.braronex.campusbuyback.adapters.RecyclerAdapterMySales;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.dialogs.AutoFillProductDialog;
import com.braronex.campusbuyback.utils.helpers.views.GridSpacingItemDecoration;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.search.SearchSingle;
import com.braronex.campusbuyback.utils.services.schemas.sellhistory.Row_;
import com.braronex.campusbuyback.utils.services.schemas.sellhistory.SellHistory;

import java.util.ArrayList;
import java.util.List;

public class MySalesFragment extends MasterBaseFragment {

    @BindView(R.id.section_icon)
    AppCompatImageView section_icon;
    @BindView(R.id.grid_recycler_master)
    RecyclerView grid;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.amout_container)
    LinearLayout amout_container;
    @BindString(R.string.try_again)
    String try_again;
    @BindView(R.id.fallback)
    SmartTextView fallback;

    protected GridLayoutManager layoutManager;

    /**
     * Holds only the grid view; passing it to ButterKnife.apply with visibilitySetter hides the
     * grid while loading and shows it again once a response or an error arrives.
     */
    @BindViews({
        R.id.grid_recycler_master,
    })
    List<View> hide_show_views;
    protected RecyclerAdapterMySales adapter;

    /**
     * Starts as an empty list, is replaced only by a non-empty response, and is set to null by a
     * failed request; the first adapter receives this list object itself.
     */
    List<Row_> rows = new ArrayList<>();
    @BindString(R.string.complete)
    String complete;

    /**
     * Receives forwarded activity results only while it is non-null.
     */
    AutoFillProductDialog activeDialog;

    /**
     * Attaches an empty argument Bundle, so no parameters are passed in.
     */
    public static MySalesFragment newInstance() {
        MySalesFragment fragment = new MySalesFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_grid_list;
    }

    @Override
    public String getDebugTag() {
        return MySalesFragment.class.getSimpleName();
    }


    @Override
    public final void initViews(Bundle savedState) {
        section_icon.setImageResource(R.drawable.ic_my_sales);
        // The amount container stays hidden on this screen, and the grid stays hidden until the
        // request returns, so only the progress bar is visible at first.
        amout_container.setVisibility(View.GONE);
        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.GONE);
        progressbar.setVisibility(View.VISIBLE);

        // getUser(...).getData() is dereferenced directly, so a cached user with data is a
        // precondition for opening this screen.
        RestClient.fetchSellHistory(
                UserDataCache.getUser(getContext()).getData().getSession(),
                new ApiSubscriber<SellHistory>() {
                    @Override
                    public void onNext(SellHistory Data) {
                        super.onNext(Data);
                        // rows is overwritten only by a non-empty list; a null or empty response
                        // leaves the previous rows in place, which at first is the empty list.
                        if (Data.getRows() != null) {
                            if (Data.getRows().size() > 0) {
                                rows = Data.getRows();
                            }
                        }

                        // Image names from the API are relative to the image host
                        for (Row_ row : Data.getRows() != null ? Data.getRows() : new ArrayList<Row_>()) {
                            // When rows was just replaced it is this same list object, so the
                            // adapter also sees the prefixed names.
                            row.setImage("https://marketplace.example/image/" + row.getImage());
                        }

                        // Example: a first response of five rows builds the grid; a later empty
                        // response keeps those five rows and refreshes the adapter with them. The
                        // fallback appears only when no non-empty response has arrived, or after
                        // an error set rows to null.
                        if (rows != null && rows.size() != 0) {
                            // The first non-empty response for a new grid builds the grid and
                            // adapter. Later responses only replace the adapter's contents.
                            if (adapter == null || grid.getAdapter() == null) {
                                // The spacing decoration is added only on this first build, so
                                // later refreshes do not stack more spacing.
                                layoutManager = new GridLayoutManager(getActivity(), 3);
                                grid.setLayoutManager(layoutManager);
                                grid.addItemDecoration(new GridSpacingItemDecoration(AppHelpers.dpToPx(getResources())));
                                grid.setItemAnimator(new DefaultItemAnimator());
                                adapter = new RecyclerAdapterMySales(getActivity(), rows, new RecyclerAdapterMySales.wActions() {

                                    @Override
                                    public void open(int position) {
                                        showProgress();
                                        // The position is resolved through the adapter, so the
                                        // product id comes from the list the adapter currently
                                        // holds.
                                        RestClient.fetchSearchSingle(adapter.getItem(position).getProductId(), new ApiSubscriber<SearchSingle>() {
                                            @Override
                                            public void onNext(SearchSingle Data) {
                                                super.onNext(Data);
                                                hideProgress();
                                                // A failed flag or missing data shows the try_again
                                                // snackbar instead of navigating; the progress
                                                // indicator is hidden before the check in both
                                                // cases.
                                                if (Data.isSuccess() && Data.getData() != null) {
                                                    if (Data.getData() != null) {
                                                        Navigator.openCatalogDetail(getBaseActivity(), null, Data.getData());
                                                    }
                                                } else {
                                                    SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), try_again, red_color).show();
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
                                                // A network or parsing error hides the progress
                                                // indicator and passes try_again to showErrorToast.
                                                AppHelpers.showErrorToast(e, try_again, getActivity());
                                            }
                                        });
                                    }

                                });
                                grid.setAdapter(adapter);
                            } else {
                                // A fresh copy of rows is passed, so after a refresh the adapter's
                                // list is separate from rows.
                                adapter.addItemsAndReplace(new ArrayList<Row_>(rows));
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            fallback.setVisibility(View.VISIBLE);
                        }

                        // Runs after every successful response, so the grid is shown even while
                        // the fallback text is visible.
                        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // rows becomes null, so a later empty response also shows the fallback.
                        rows = null;
                        fallback.setVisibility(View.VISIBLE);

                        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        hideProgress();
                        AppHelpers.showErrorToast(e, try_again, getActivity());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed on only while a dialog is set.
        if (activeDialog != null) {
            activeDialog.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
