/*
 * Shows the signed-in user's wishlist as a three-column product grid and lets each item be opened
 * or removed. initViews hides the grid, shows the in-layout progress bar and calls fetchProducts.
 * The response handler for fetchProducts fills or empties the grid and then reveals it again. The
 * grid's adapter is built only on the first non-empty response, and its open and remove callbacks
 * send their own requests. A confirmed, successful remove calls fetchProducts again, so the grid
 * is rebuilt from the server's current list. The products field holds the last successful result,
 * and both the success and the error handler read it.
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

public class WishlistFragment extends MasterBaseFragment {

    //Non-global
    private List<Product> products = new ArrayList<>();
    protected GridLayoutManager layoutManager;

    //Bindings
    @BindViews({R.id.grid_recycler_master})
    List<View> hide_show_views;
    @BindView(R.id.section_icon)
    AppCompatImageView section_icon;
    @BindView(R.id.grid_recycler_master)
    RecyclerView grid;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.amout_container)
    LinearLayout amout_container;
    @BindView(R.id.fallback)
    SmartTextView fallback;

    @BindString(R.string.try_again)
    String try_again;
    @BindString(R.string.complete)
    String complete;

    //Adapters
    protected RecyclerAdapterWlist adapter;

    //Factory
    public static WishlistFragment newInstance() {
        // newInstance attaches an empty arguments bundle, and nothing in this class reads
        // arguments back.
        WishlistFragment fragment = new WishlistFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_grid_list;
    }

    @Override
    public String getDebugTag() {
        return WishlistFragment.class.getSimpleName();
    }

    //Entry point
    @Override
    public final void initViews(Bundle savedInstanceState) {
        section_icon.setImageResource(R.drawable.ic_favorites);
        // The amount row is hidden on every entry into this screen.
        amout_container.setVisibility(View.GONE);
        // Hides every view in hide_show_views, which binds only the grid, until the first response
        // arrives and shows it again.
        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.GONE);
        progressbar.setVisibility(View.VISIBLE);
        fetchProducts();
    }


    /////////////////////////////////////////////////
    ///   WISHLIST: FETCHER
    /////////////////////////////////////////////////

    final void fetchProducts() {
        // The session is read from the cached user on each call, so the refetch after a removal
        // also sends the current session.
        String session = UserDataCache.getUser(getContext()).getData().getSession();

        //Send request
        RestClient.fetchWishlistAll(session, new ApiSubscriber() {
            @Override
            public void onNext(Object object) {
                // The subscriber hands over an untyped object, and this request's result is cast
                // to the wishlist Status. A response of another type would throw
                // ClassCastException here.
                Status status = (Status) object;
                super.onNext(status);

                // A failed call keeps the previous contents; a success without data means an
                // empty wishlist.
                if (status.isSuccess())
                    products = status.getData() != null ? status.getData().getProducts() : new ArrayList<Product>();

                // An empty result reveals the fallback text and empties an existing adapter. No
                // adapter is created on this path.
                if (products.size() == 0) {
                    fallback.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.addItemsAndReplace(new ArrayList<>(products));
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    //Properly format the thumb
                    for (Product product : products) {
                        // Rewrites each thumbnail path in place. For example,
                        // "image/cache/catalog/book-500x500.jpg" becomes "image/catalog/book.jpg":
                        // the size suffix is dropped and cache/catalog is shortened to catalog.
                        product.setThumb(product.getThumb().replace("-500x500", "").replace("cache/catalog", "catalog"));
                    }

                    // Layout manager, spacing decoration, animator and adapter are set up only
                    // once. Later non-empty results take the else branch, so the decoration is
                    // never added twice.
                    if (adapter == null) {
                        layoutManager = new GridLayoutManager(getActivity(), 3);
                        grid.setLayoutManager(layoutManager);
                        grid.addItemDecoration(new GridSpacingItemDecoration(AppHelpers.dpToPx(getResources())));
                        grid.setItemAnimator(new DefaultItemAnimator());

                        // The adapter is built on the products list itself. Its callbacks read
                        // items back from the adapter by position.
                        adapter = new RecyclerAdapterWlist(getActivity(), products, new RecyclerAdapterWlist.wActions() {
                            @Override
                            public void open(int position) {
                                showProgress();
                                // The item is looked up at click time, so it comes from the
                                // adapter's current contents.
                                String id = adapter.getItem(position).getProductId();
                                RestClient.fetchSearchSingle(id, new ApiSubscriber() {
                                    @Override
                                    public void onNext(Object object) {
                                        SearchSingle status = (SearchSingle) object;
                                        super.onNext(status);
                                        hideProgress();

                                        // Navigation happens only for a successful response that
                                        // has data. Anything else shows the retry snackbar.
                                        if (status.isSuccess() && status.getData() != null) {
                                            if (status.getData() != null)
                                                Navigator.openCatalogDetail(getBaseActivity(), null, status.getData());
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
                                        AppHelpers.showErrorSnackbar(e, getBaseActivity().getRoot(), try_again, red_color, getActivity());
                                    }
                                });
                            }

                            @Override
                            public void remove(final int position) {
                                // Nothing is sent until the user confirms in the AreYouSure
                                // dialog, and cancelling leaves the list untouched.
                                new AreYouSure(getBaseActivity(), new AreYouSure.AreYouSureListener() {
                                    @Override
                                    public void onConfirm() {
                                        showProgress();

                                        String session = UserDataCache.getUser(getContext()).getData().getSession();
                                        // The position captured at the tap is resolved only after
                                        // confirmation.
                                        String id = adapter.getItem(position).getProductId();

                                        RestClient.deleteFromWishlist(session, id, new ApiSubscriber() {
                                            @Override
                                            public void onNext(Object object) {
                                                Success status = (Success) object;
                                                super.onNext(status);
                                                if (status.isSuccess()) {
                                                    // On success, hideProgress is not called here.
                                                    // fetchProducts reloads the list, and its own onNext
                                                    // calls hideProgress once the refreshed grid is
                                                    // shown.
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
                        // Later results give the existing adapter a fresh copy of the new list,
                        // and the whole grid is redrawn.
                        adapter.addItemsAndReplace(new ArrayList<>(products));
                        adapter.notifyDataSetChanged();
                    }
                }

                // Whichever branch ran, the grid becomes visible again, the in-layout bar is
                // hidden and hideProgress is called. That pairs with the showProgress made by the
                // open or remove callbacks.
                ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgress();
                // The in-layout progress bar is hidden and the grid (or the fallback when empty)
                // is revealed.
                progressbar.setVisibility(View.GONE);
                ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.VISIBLE);
                if (products.size() == 0)
                    fallback.setVisibility(View.VISIBLE);
                // Fetch errors are reported as a toast, while errors from open and remove use
                // snackbars.
                AppHelpers.showErrorToast(e, try_again, getActivity());
            }
        });

    }
}
