/*
 * Shows the signed-in user's watchlist as a three-column grid fetched from the server, and lets
 * each item be opened or removed. loadState sets the header and hides the grid behind a progress
 * bar, then fetchProducts requests the list with the session taken from UserDataCache. The
 * response fills the shared products field: the first non-empty result builds the grid and its
 * adapter, and later results replace the adapter's items. Opening an item fetches that single
 * product and navigates to its detail. Removing asks for confirmation, deletes the item on the
 * server and then calls fetchProducts again to refresh.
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
import com.braronex.campusbuyback.adapters.RecyclerAdapterWlist;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.dialogs.AreYouSure;
import com.braronex.campusbuyback.utils.helpers.views.GridSpacingItemDecoration;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.search.SearchSingle;
import com.braronex.campusbuyback.utils.services.schemas.wishlist.Product;
import com.braronex.campusbuyback.utils.services.schemas.wishlist.Status;

import java.util.ArrayList;
import java.util.List;

public class WatchlistFragment extends MasterBaseFragment {

    @BindView(R.id.amout_container)
    LinearLayout amout_container;
    @BindView(R.id.section_icon)
    AppCompatImageView section_icon;
    @BindView(R.id.grid_recycler_master)
    RecyclerView grid;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.fallback)
    SmartTextView fallback;
    /**
     * Holds only the grid view, so applying a visibility to this list shows or hides the grid.
     */
    @BindViews({R.id.grid_recycler_master})
    List<View> hide_show_views;
    @BindString(R.string.try_again)
    String try_again;
    @BindString(R.string.complete)
    String complete;
    protected RecyclerAdapterWlist adapter;
    protected GridLayoutManager layoutManager;
    /**
     * The last list taken from the server. It starts empty, so an error before any success still
     * counts as no results.
     */
    private List<Product> products = new ArrayList<>();

    public static WatchlistFragment newInstance() {
        WatchlistFragment fragment = new WatchlistFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void loadState(Bundle savedInstanceState) {
        // Icon
        section_icon.setImageResource(R.drawable.ic_watchlist);
        // No Amounts
        amout_container.setVisibility(View.GONE);
        // Hide
        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.GONE);
        progressbar.setVisibility(View.VISIBLE);
        // Fetch
        fetchProducts();
    }

    /**
     *  Fetch all your watchlist products
     */
    final void fetchProducts() {
        // getUser(...).getData().getSession() is dereferenced immediately, so a cached user must
        // exist before this call.
        RestClient.fetchWatchlistAll(UserDataCache.getUser(getContext()).getData().getSession(), new ApiSubscriber() {
            @Override
            public void onNext(Object object) {
                Status response = (Status) object;
                super.onNext(response);
                // On an unsuccessful response products keeps its previous list, which starts
                // empty, so the fallback shows. A success without data means an empty watchlist.
                if (response.isSuccess()) {
                    products = response.getData() != null ? response.getData().getProducts() : new ArrayList<Product>();
                }
                if (products.size() == 0) {
                    // No Results, show fallback and empty an existing adapter
                    fallback.setVisibility(View.VISIBLE);
                    // The adapter exists only after a non-empty result. When the list later
                    // becomes empty, for example after removing the last item, its old items are
                    // cleared.
                    if (adapter != null) {
                        adapter.addItemsAndReplace(new ArrayList<>(products));
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Fix picture route
                    for (Product product : products) {
                        // Each thumb from the server is prefixed with the image host path before
                        // the adapter receives it.
                        product.setThumb("https://media-host.example/image/" + product.getThumb());
                    }
                    // Has result
                    // With Adapter?
                    if (adapter == null) {
                        // The layout manager, spacing decoration and animator are set only when
                        // the first adapter is created, so repeated fetches don't stack
                        // decorations on the grid.
                        layoutManager = new GridLayoutManager(getActivity(), 3);
                        grid.setLayoutManager(layoutManager);
                        grid.addItemDecoration(
                                new GridSpacingItemDecoration(AppHelpers.dpToPx(getResources())));
                        grid.setItemAnimator(new DefaultItemAnimator());
                        // This first adapter is given the products list itself; later refreshes
                        // pass a new list holding the same Product objects.
                        adapter = new RecyclerAdapterWlist(getActivity(), products, new RecyclerAdapterWlist.wActions() {
                            // Open the product detail
                            @Override
                            public void open(int position) {
                                showProgress();
                                // The adapter field is read when the item is tapped, after it has
                                // been assigned by this constructor call.
                                RestClient.fetchSearchSingle(adapter.getItem(position).getProductId(), new ApiSubscriber() {

                                    @Override
                                    public void onNext(Object object) {
                                        SearchSingle response = (SearchSingle) object;
                                        super.onNext(response);
                                        hideProgress();
                                        // Only a successful response with data navigates to the
                                        // detail; any other response shows a try-again snackbar.
                                        // Progress has been hidden in both cases.
                                        if (response.isSuccess() && response.getData() != null && response.getData() != null) {
                                            Navigator.openCatalogDetail(getBaseActivity(), null, response.getData());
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
                                        AppHelpers.showErrorToast(e, try_again, getActivity());
                                    }

                                });
                            }

                            // Remove the item
                            @Override
                            public void remove(final int position) {
                                // Ask
                                new AreYouSure(getBaseActivity(), new AreYouSure.AreYouSureListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Show Progress
                                        showProgress();
                                        // The position captured when remove was called selects the
                                        // product whose id is deleted.
                                        RestClient.deleteFromWatchlist(
                                                UserDataCache.getUser(getContext()).getData().getSession(), adapter.getItem(position).getProductId(), new ApiSubscriber() {

                                                    @Override
                                                    public void onNext(Object object) {
                                                        Success response = (Success) object;
                                                        super.onNext(response);
                                                        if (response.isSuccess()) {
                                                            // On success the progress indicator is left up on
                                                            // purpose. The refetch hides it when its own
                                                            // response or error arrives, and the grid then
                                                            // reflects the removal.
                                                            fetchProducts();
                                                            SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), complete, green_color).show();
                                                        } else {
                                                            hideProgress();
                                                            SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), try_again, red_color).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        hideProgress();
                                                        AppHelpers.showErrorSnackbar(e, getBaseActivity().getRoot(), try_again, red_color, getActivity());
                                                    }

                                                });
                                    }
                                });

                            }

                        });
                        grid.setAdapter(adapter);
                    } else {
                        // Reconfigure previous adapter with new items and tell them to RecyclerView
                        adapter.addItemsAndReplace(new ArrayList<>(products));
                        adapter.notifyDataSetChanged();
                    }
                }
                // Runs for both empty and non-empty results, undoing what loadState hid.
                ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                // Hide Progress
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgress();
                // The grid is shown and the progress bar hidden as after a response; with no
                // products yet the fallback shows.
                ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                // The fallback appears only when no earlier fetch left any products; a failed
                // refresh keeps the grid's previous contents.
                if (products.size() == 0) {
                    fallback.setVisibility(View.VISIBLE);
                }
                AppHelpers.showErrorToast(e, try_again, getActivity());
            }

        });
    }

    @Override
    public String getDebugTag() {
        return WatchlistFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        // This layout must contain every id that WatchlistFragment_ViewBinding looks up, or
        // binding fails.
        return R.layout.fragment_grid_list;
    }
}
