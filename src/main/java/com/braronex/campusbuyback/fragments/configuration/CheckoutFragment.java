/*
 * Shows the user's cart as a one-column list with subtotal and total labels, and drives checkout
 * from it. The cart travels as Gson JSON under one bundle key. initialize reads it from saved
 * state or from the arguments, and onSaveInstanceState writes it back. On each resume the list is
 * hidden behind a progress bar; a logged-in user's cart is then fetched from the server, otherwise
 * the held cart is drawn. showTotals feeds refreshProducts, which builds the adapter on the first
 * non-empty cart and replaces its items afterwards; the products field is shared by the list, item
 * removal and the submit chain.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.adapters.RecyclerAdapterCard;
import com.braronex.campusbuyback.adapters.RecyclerAdapterCheckout;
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
import com.braronex.campusbuyback.utils.services.schemas.cart.Cart;
import com.braronex.campusbuyback.utils.services.schemas.cart.Product;
import com.braronex.campusbuyback.utils.services.schemas.search.SearchSingle;
import com.braronex.campusbuyback.utils.services.schemas.simpleconfirm.SimpleConfirm;
import com.braronex.campusbuyback.utils.services.schemas.stripe.get.GetCardDetails;

import java.util.ArrayList;
import java.util.List;

public class CheckoutFragment extends MasterBaseFragment {

    /**
     * The same key is used for the creation arguments and for the saved instance state, so
     * initialize reads either one the same way.
     */
    public static String BUNDLE_CART_KEY = "BundleCart";

    /**
     * The cart is stored as a JSON string, so initialize rebuilds an equal but separate Cart
     * object; a null cart becomes the JSON text null and comes back as null, which showTotals
     * treats as an empty cart.
     */
    public static CheckoutFragment newInstance(Cart cart) {
        CheckoutFragment fragment = new CheckoutFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_CART_KEY, new Gson().toJson(cart));
        fragment.setArguments(args);
        return fragment;
    }

    @BindString(R.string.try_again)
    String try_again;
    @BindString(R.string.card_msg)
    String card_msg;
    @BindString(R.string.billing_msg)
    String billing_msg;
    @BindString(R.string.complete)
    String complete;

    /**
     * Holds the products currently shown. It starts empty and showTotals replaces it with the
     * cart's list, so a submit before any cart is drawn finds zero items.
     */
    List<Product> products = new ArrayList<>();

    protected GridLayoutManager layoutManager;
    protected RecyclerAdapterCheckout adapter;

    //VIEWS
    @BindView(R.id.total)
    SmartTextView total;

    @BindView(R.id.subtotal)
    SmartTextView subtotal;

    @BindView(R.id.fallback)
    SmartTextView fallback;
    @BindView(R.id.grid_recycler_master)
    RecyclerView grid;
    @BindView(R.id.error_msg)
    SmartTextView error_msg;
    /**
     * These views are hidden while loading and revealed by showContentViews; the list holds only
     * the grid, so the totals stay visible throughout.
     */
    @BindViews({
            R.id.grid_recycler_master
    })
    List<View> hide_show_views;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * Holds the last known cart, either from the bundle or from the latest server fetch;
     * onSaveInstanceState saves it so a fetched cart survives recreation.
     */
    Cart cart;

    @Override
    public final void initialize(Bundle savedInstanceState) {
        // Saved state wins over the arguments, so a cart fetched before recreation is not replaced
        // by the one the fragment was created with.
        if (savedInstanceState != null) {
            cart = new Gson().fromJson(savedInstanceState.getString(BUNDLE_CART_KEY), Cart.class);
        } else
            cart = new Gson().fromJson(getArguments().getString(BUNDLE_CART_KEY), Cart.class);
    }

    @Override
    public String getDebugTag() {
        return CheckoutFragment.class.getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts with the grid hidden and the bar visible; both paths below end in
        // refreshProducts or the fetch error handler, which reveal the grid again.
        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.GONE);
        progressbar.setVisibility(View.VISIBLE);
        // Guests never call the server and see only the cart passed in at creation.
        if (AppHelpers.isUserLoggedIn(getBaseActivity())) {
            fetchCart();
        } else showTotals();
    }

    /**
     * The subtotal reads the first entry of the totals list and the total the last. A cart without
     * data shows zero and empties the product list.
     */
    private void showTotals() {
        if (cart != null && cart.getData() != null) {
            // For totals [Sub-Total, Tax, Total] the index is 3 - 1 = 2, so total shows the third
            // text and subtotal the first; with a single entry both labels show the same text.
            total.setText(cart.getData().getTotals().get(cart.getData().getTotals().size() - 1).getText());
            subtotal.setText(cart.getData().getTotals().get(0).getText());
            // This replaces the list reference instead of copying into it, so the adapter keeps
            // its own items until refreshProducts hands it a fresh copy.
            products = cart.getData().getProducts();
        } else {
            total.setText("0 NOK");
            subtotal.setText("0 NOK");
            // The empty case clears the existing list so that refreshProducts takes its fallback
            // branch.
            products.clear();
        }
        refreshProducts();
    }

    /**
     * Reloads the logged-in user's cart with the cached session token and redraws it; it is also
     * called after an item is removed.
     */
    private void fetchCart() {
        // Zero placeholders replace stale totals while the request runs.
        total.setText("0 NOK");
        subtotal.setText("0 NOK");
        RestClient.fetchCartAll(UserDataCache.getUser(getContext()).getData().getSession(), new ApiSubscriber<Cart>() {
            @Override
            public void onNext(Cart cart) {
                super.onNext(cart);
                // The response replaces the field before drawing, so later saves and submits use
                // the server's cart.
                CheckoutFragment.this.cart = cart;
                showTotals();
                // Pairs with showProgress from item removal; the inline progress bar is hidden
                // separately inside refreshProducts.
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the grid is revealed with whatever items it already had, and the
                // totals stay at zero.
                showContentViews();
                hideProgressBar();
                AppHelpers.showErrorSnackbar(e, getBaseActivity().getRoot(), try_again, red_color, getActivity());
            }
        });
    }

    /**
     * Checkout runs as a chain of nested requests: card details, then order confirmation, then
     * emptying the server cart, each started only from the previous one's success.
     */
    @OnClick(R.id.submit)
    void submit() {
        // An empty cart never reaches the server and only shows a retry message.
        if (products != null && products.size() > 0) {
            // Every exit path below calls hideProgress, so the overlay shown here is cleared once
            // the chain stops.
            showProgress();
            RestClient.fetchCardDetails(UserDataCache.getUser(getBaseActivity()).getData().
                    getSession(), new ApiSubscriber<GetCardDetails>() {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideProgress();
                            AppHelpers.showErrorSnackbar(e, getBaseActivity().getRoot(),
                                    try_again, red_color, getActivity());
                        }

                        @Override
                        public void onNext(GetCardDetails getCardDetails) {
                            super.onNext(getCardDetails);
                            // Without a usable card the user is told why and sent to the card
                            // screen, and no confirmation is attempted.
                            if (getCardDetails.isSuccess()) {
                                RestClient.fetchSimpleConfirm(UserDataCache.getUser(getContext()).getData().
                                        getSession(), new ApiSubscriber<SimpleConfirm>() {

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                hideProgress();
                                                AppHelpers.showErrorSnackbar(e, getBaseActivity().getRoot(),
                                                        try_again, red_color, getActivity());
                                            }

                                            @Override
                                            public void onNext(final SimpleConfirm simpleConfirm) {
                                                super.onNext(simpleConfirm);
                                                // Both success and data are required because the
                                                // confirmation data is passed on to the next screen.
                                                if (simpleConfirm.isSuccess() &&
                                                        simpleConfirm.getData() != null) {
                                                    // The server cart is emptied only after the order is
                                                    // confirmed, so a failed confirmation leaves the
                                                    // cart intact.
                                                    RestClient.deleteAllCart(UserDataCache.getUser(getContext()).getData().
                                                            getSession(), new ApiSubscriber<Success>() {
                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    super.onError(e);
                                                                    hideProgress();
                                                                    AppHelpers.showErrorSnackbar(e, getBaseActivity().getRoot(),
                                                                            try_again, red_color, getActivity());
                                                                }

                                                                @Override
                                                                public void onNext(Success success) {
                                                                    super.onNext(success);
                                                                    if (success.isSuccess()) {
                                                                        hideProgress();
                                                                        Toast.makeText(getBaseActivity(), complete, Toast.LENGTH_SHORT).show();
                                                                        // Passes the products field, which still holds the
                                                                        // items shown before deletion because no refetch has
                                                                        // run.
                                                                        Navigator.openConfirmation(getBaseActivity(), simpleConfirm, CheckoutFragment.this.products);
                                                                    } else {
                                                                        hideProgress();
                                                                        SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), try_again, red_color).show();
                                                                    }
                                                                }
                                                            }
                                                    );
                                                } else {
                                                    hideProgress();
                                                    Toast.makeText(getBaseActivity(), try_again, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                );
                            } else {
                                hideProgress();
                                Toast.makeText(getBaseActivity(), card_msg, Toast.LENGTH_SHORT).show();
                                Navigator.openBankCard(getBaseActivity());
                            }

                        }
                    }
            );
        } else {
            SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), try_again, red_color).show();
        }
    }

    /**
     * Draws the products list. An empty list shows the fallback text; otherwise it rewrites
     * thumbnail paths, builds or refreshes the adapter and shows the cart's warning. Both branches
     * end by revealing the grid and hiding the inline bar.
     */
    private void refreshProducts() {
        if (products.size() == 0) {
            showFallback();
            if (adapter != null) {
                // The adapter gets a new list copy, so later changes to products do not alter its
                // items directly.
                adapter.addItemsAndReplace(new ArrayList(products));
                adapter.notifyDataSetChanged();
            }
        } else {

            fallback.setVisibility(View.GONE);
            //Point thumbs to the original catalog images
            for (Product product : products) {
                // For example "image/cache/catalog/book-500x500.jpg" becomes
                // "image/catalog/book.jpg"; a second pass over an already rewritten path changes
                // nothing, so repeated refreshes leave thumbs stable.
                product.setThumb(product.getThumb().replace("-500x500", "").
                        replace("cache/catalog", "catalog"));
            }

            //First initialization of grid
            if (adapter == null) {

                // A span count of 1 makes the grid a single-column list.
                layoutManager = new GridLayoutManager(getActivity(), 1);
                grid.setLayoutManager(layoutManager);

                //Decoration for dividing small grid items
                grid.addItemDecoration(new GridSpacingItemDecoration(AppHelpers.dpToPx(getResources())));

                grid.setItemAnimator(new DefaultItemAnimator());
                // The first adapter is created on the products list itself; later refreshes hand
                // it copies.
                adapter = new RecyclerAdapterCheckout(getActivity(), products, new RecyclerAdapterCard.wActions() {
                    @Override
                    public void remove(final int position) {
                        // Removal asks for confirmation first; the position captured here is
                        // resolved to an item only when the user confirms.
                        new AreYouSure(getBaseActivity(), new AreYouSure.AreYouSureListener() {
                            @Override
                            public void onConfirm() {
                                showProgress();
                                RestClient.deleteFromCart(UserDataCache
                                        .getUser(getContext()).getData().getSession(), adapter.getItem(position).getKey(),
                                        new ApiSubscriber<Success>() {
                                            @Override
                                            public void onNext(Success success) {
                                                super.onNext(success);
                                                if (success.isSuccess()) {
                                                    // A successful delete reloads the cart, and
                                                    // fetchCart's success handler redraws the list and
                                                    // clears the progress overlay.
                                                    fetchCart();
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

                    @Override
                    public void open(int position) {
                        showProgress();
                        // Looks up the full product by its id, so the catalog detail screen gets
                        // search data rather than the cart entry.
                        RestClient.fetchSearchSingle(adapter.getItem(position).getProductId(), new ApiSubscriber<SearchSingle>() {
                            @Override
                            public void onNext(SearchSingle searchSingle) {
                                super.onNext(searchSingle);
                                // Progress is cleared before branching, so both outcomes leave the
                                // overlay closed.
                                hideProgress();
                                if (searchSingle.isSuccess() && searchSingle.getData() != null &&
                                        searchSingle.getData() != null) {
                                    Navigator.openCatalogDetail(getBaseActivity(), null, searchSingle.getData());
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
                });
                grid.setAdapter(adapter);
            }
            //Nonfirst, refresh data and UI
            else {
                adapter.addItemsAndReplace(new ArrayList(products));
                adapter.notifyDataSetChanged();
            }

            //Check for change Order error msg
            if (cart.getData() != null && cart.getData().getErrorWarning() != null && !cart.getData().getErrorWarning().isEmpty()) {
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText(cart.getData().getErrorWarning());
            } else error_msg.setVisibility(View.GONE);
        }
        showContentViews();
        hideProgressBar();
    }


    /**
     * UI
     */
    private void showFallback() {
        fallback.setVisibility(View.VISIBLE);
    }

    private void showContentViews() {
        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.VISIBLE);
    }

    private void hideProgressBar() {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_checkout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current cart, including one fetched from the server, under the same key that
        // initialize reads.
        outState.putString(BUNDLE_CART_KEY, new Gson().toJson(cart));
    }

}
