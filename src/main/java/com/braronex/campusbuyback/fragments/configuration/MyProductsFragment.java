/*
 * Lists the signed-in user's products in a three-column grid and lets the user open, edit or
 * delete each one. populateViews hides the grid, shows the progress bar and calls loadProducts.
 * loadProducts fetches the list with the cached session, builds the adapter on the first non-empty
 * result and afterwards only replaces its items. The adapter callbacks call the REST client again:
 * a delete reloads the list on success, open goes to the catalog detail, and edit builds an
 * AutoFillProductDialog. That dialog lives in a field across lifecycle callbacks: it is dismissed
 * on pause and stop, shown again on resume, and receives activity results.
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
import com.braronex.campusbuyback.adapters.RecyclerAdapterMyProducts;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.dialogs.AddProduct;
import com.braronex.campusbuyback.utils.helpers.dialogs.AreYouSure;
import com.braronex.campusbuyback.utils.helpers.dialogs.AutoFillProductDialog;
import com.braronex.campusbuyback.utils.helpers.views.GridSpacingItemDecoration;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.own.Datum;
import com.braronex.campusbuyback.utils.services.schemas.own.MyProducts;
import com.braronex.campusbuyback.utils.services.schemas.search.SearchSingle;

import java.util.ArrayList;
import java.util.List;

public class MyProductsFragment extends MasterBaseFragment {

    public static MyProductsFragment newInstance() {
        MyProductsFragment fragment = new MyProductsFragment();
        // The argument bundle is empty; nothing in this fragment reads it.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getDebugTag() {
        return MyProductsFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_grid_list;
    }

    @BindView(R.id.section_icon)
    AppCompatImageView section_icon;

    @BindView(R.id.grid_recycler_master)
    RecyclerView grid;
    protected RecyclerAdapterMyProducts adapter;
    protected GridLayoutManager layoutManager;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.amout_container)
    LinearLayout amout_container;

    @BindView(R.id.fallback)
    SmartTextView fallback;

    /**
     * The grid is the only member, so showing or hiding this list through visibilitySetter shows
     * or hides the grid.
     */
    @BindViews({R.id.grid_recycler_master})
    List<View> hide_show_views;

    /**
     * Replaced only by a successful response with non-null data. A failed or empty-data response
     * leaves the previous list in place, and the adapter is built on this very list instance.
     */
    private List<Datum> products = new ArrayList<>();

    @BindString(R.string.try_again)
    String try_again;

    @BindString(R.string.complete)
    String complete;

    /**
     * Holds the edit dialog from a successful edit fetch until a save finishes or open or remove
     * runs; the lifecycle methods below act only while it is non-null.
     */
    AutoFillProductDialog dialog;

    @Override
    public void populateViews(Bundle savedInstanceState) {
        section_icon.setImageResource(R.drawable.ic_my_products);

        amout_container.setVisibility(View.GONE);

        // The grid stays hidden until the first list response, where loadProducts.onNext makes it
        // visible.
        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.GONE);

        progressbar.setVisibility(View.VISIBLE);

        loadProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause and onStop dismiss the dialog but keep the reference. On return, the same
        // instance is shown again with what it holds, such as a photo just taken.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is dismissed on both pause and stop, but the reference is kept, so onResume
        // can show the same instance again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (dialog != null) {
            dialog.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs from populateViews and again after each successful delete, so the grid always reflects
     * the server's list rather than local removals.
     */
    void loadProducts() {
        // The session token comes from the user cached for this context.
        RestClient.fetchMyProducts(UserDataCache.getUser(getContext()).getData().getSession(), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                MyProducts response = (MyProducts) o;
                super.onNext(response);

                if (response.isSuccess() && response.getData() != null) {
                    products = response.getData();
                }

                // An empty result shows the fallback text. If an adapter already exists, it is
                // emptied too, so deleting the last product clears the grid.
                if (MyProductsFragment.this.products.size() == 0) {
                    fallback.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.addItemsAndReplace(new ArrayList<>(products));
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // The first non-empty result sets up the layout manager, spacing decoration,
                    // animator and adapter once. Later results only swap the items, so a
                    // decoration is never added a second time.
                    if (adapter == null) {
                        // Three columns per row.
                        MyProductsFragment.this.layoutManager = new GridLayoutManager(MyProductsFragment.this.getActivity(), 3);
                        grid.setLayoutManager(layoutManager);
                        grid.addItemDecoration(new GridSpacingItemDecoration(AppHelpers.dpToPx(getResources())));
                        grid.setItemAnimator(new DefaultItemAnimator());

                        // The adapter gets the products list itself, while later updates hand it
                        // copies through addItemsAndReplace.
                        MyProductsFragment.this.adapter = new RecyclerAdapterMyProducts(getActivity(), MyProductsFragment.this.products, new RecyclerAdapterMyProducts.wActions() {
                            @Override
                            public void remove(int position) {
                                // Drops any kept edit dialog, so returning to the fragment after
                                // this flow does not show a stale form.
                                dialog = null;
                                new AreYouSure(MyProductsFragment.this.getBaseActivity(), new AreYouSure.AreYouSureListener() {
                                    @Override
                                    public void onConfirm() {
                                        showProgress();
                                        // The product id is read from the adapter when the user
                                        // confirms, using the position given when remove was
                                        // called.
                                        RestClient.deleteSearch(UserDataCache.getUser(MyProductsFragment.this.getContext()).getData().getSession(), adapter.getItem(position).getProductId(), new ApiSubscriber() {
                                            @Override
                                            public void onNext(Object o) {
                                                Success response = (Success) o;
                                                super.onNext(response);
                                                if (response.isSuccess()) {

                                                    // On success the list is reloaded rather than
                                                    // changed locally; that reload's onNext ends with
                                                    // hideProgress, so progress is not hidden here.
                                                    loadProducts();

                                                    SnackbarHelper.showSnackbar(MyProductsFragment.this.getBaseActivity().getRoot(),
                                                            complete, green_color).show();
                                                } else {
                                                    // Only the failure paths hide progress directly,
                                                    // because no reload follows them.
                                                    hideProgress();
                                                    SnackbarHelper.showSnackbar(MyProductsFragment.this.getBaseActivity().getRoot(), try_again, red_color).show();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                hideProgress();
                                                AppHelpers.showErrorSnackbar(e, MyProductsFragment.this.getBaseActivity().getRoot(),
                                                        try_again,
                                                        red_color, getActivity());
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void open(int position) {
                                // As with remove, opening a product forgets any kept edit dialog.
                                dialog = null;
                                showProgress();
                                RestClient.fetchSearchSingle(adapter.getItem(position).getProductId(), new ApiSubscriber() {
                                    @Override
                                    public void onNext(Object o) {
                                        SearchSingle response = (SearchSingle) o;
                                        super.onNext(response);
                                        hideProgress();
                                        if (response.isSuccess() && response.getData() != null) {
                                            if (response.getData() != null) {
                                                // Opens the catalog detail with null as its second
                                                // argument and the fetched product data as the
                                                // third.
                                                Navigator.openCatalogDetail(getBaseActivity(), null, response.getData());
                                            }
                                        } else {
                                            SnackbarHelper.showSnackbar(MyProductsFragment.this.getBaseActivity().getRoot(), MyProductsFragment.this.try_again, MyProductsFragment.this.red_color).show();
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
                                        AppHelpers.showErrorSnackbar(e, MyProductsFragment.this.getBaseActivity().getRoot(), MyProductsFragment.this.try_again, MyProductsFragment.this.red_color, getActivity());
                                    }
                                });
                            }

                            @Override
                            public void edit(int position) {
                                showProgress();
                                // edit does not clear the dialog first; the new dialog assigned
                                // below replaces any earlier one.
                                RestClient.fetchSearchSingle(adapter.getItem(position).getProductId(), new ApiSubscriber() {
                                    @Override
                                    public void onNext(Object o) {
                                        SearchSingle response = (SearchSingle) o;
                                        super.onNext(response);
                                        hideProgress();
                                        if (response.isSuccess() && response.getData() != null) {
                                            if (response.getData() != null) {
                                                dialog = new AutoFillProductDialog(getBaseActivity(), response.getData());
                                                // A finished save drops the dialog, so a return
                                                // here does not show the saved form again.
                                                dialog.setAddProductInterface(new AddProduct.AddProductInterface() {
                                                    @Override
                                                    public void onProductAdded() {
                                                        dialog = null;
                                                    }
                                                });
                                            }
                                        } else {
                                            SnackbarHelper.showSnackbar(MyProductsFragment.this.getBaseActivity().getRoot(), MyProductsFragment.this.try_again, MyProductsFragment.this.red_color).show();
                                        }
                                    }

                                    @Override
                                    public void onCompleted() {
                                        // Only forwards to the base subscriber; progress is
                                        // already hidden in onNext or onError.
                                        super.onCompleted();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        hideProgress();
                                        AppHelpers.showErrorSnackbar(e, MyProductsFragment.this.getBaseActivity().getRoot(), MyProductsFragment.this.try_again, MyProductsFragment.this.red_color, getActivity());
                                    }
                                });
                            }
                        });
                        grid.setAdapter(adapter);
                    } else {
                        adapter.addItemsAndReplace(new ArrayList<>(products));
                        adapter.notifyDataSetChanged();
                    }
                }

                // The grid becomes visible even for an empty list, with the fallback text shown
                // alongside it.
                ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.VISIBLE);

                progressbar.setVisibility(View.GONE);

                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // On a failed load only hideProgress and the error snackbar run, so the grid stays
                // hidden and the progress bar stays visible.
                super.onError(e);
                hideProgress();
                AppHelpers.showErrorSnackbar(e, MyProductsFragment.this.getBaseActivity().getRoot(), try_again, red_color, getActivity());
            }
        });
    }
}
