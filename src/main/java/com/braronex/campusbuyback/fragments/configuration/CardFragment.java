/*
 * Shows the signed-in user's cart as a one-column list with a total and an optional warning, and
 * lets the user remove an item, open a product or go to checkout. setupViews shows the progress
 * bar and hides the grid, then loadCart fetches the cart with the cached user's session. Its
 * response handler stores the cart and products, updates the total, builds or refreshes the
 * adapter and shows the grid again. The adapter's remove action asks for confirmation, calls the
 * delete endpoint and, on success, reloads through loadCart. The open action fetches the product
 * and navigates to its detail screen. The cart and products fields are shared by these callbacks
 * and by checkout, which reads whatever was loaded last.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.adapters.RecyclerAdapterCard;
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

import java.util.ArrayList;
import java.util.List;

public class CardFragment extends MasterBaseFragment {
    @BindView(R.id.checkout) ImageButton checkout;
    @BindView(R.id.error_msg) SmartTextView error_msg;
    @BindView(R.id.section_icon)  AppCompatImageView section_icon;
    @BindView(R.id.grid_recycler_master) RecyclerView grid;
    @BindView(R.id.progressbar) ProgressBar progressbar;
    @BindView(R.id.amout_container) LinearLayout amout_container;
    @BindView(R.id.total_sales) SmartTextView total_sales;
    @BindView(R.id.fallback) SmartTextView fallback;

    /**
     * Views toggled together: hidden in setupViews and shown again once a cart response has been
     * handled.
     */
    @BindViews({R.id.grid_recycler_master}) List<View> hide_show_views;

    @BindString(R.string.please_wait) String please_wait;
    @BindString(R.string.try_again) String try_again;
    @BindString(R.string.complete)  String complete;


    /**
     * Created on the first non-empty cart; later loads replace its items instead of building a new
     * adapter.
     */
    protected RecyclerAdapterCard adapter;
    protected GridLayoutManager layoutManager;
    /**
     * Starts as an empty list, so the size checks in checkout and loadCart work before any
     * response arrives.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * Set on every response, including unsuccessful ones; checkout and the warning check read it.
     */
    private Cart cart;

    public CardFragment() {
    }

    public static CardFragment newInstance() {
        CardFragment fragment = new CardFragment();
        // The fragment takes no arguments, so an empty bundle is attached.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void setupViews(Bundle savedInstance) {
        section_icon.setImageResource(R.drawable.ic_my_cart);
        amout_container.setVisibility(View.VISIBLE);
        total_sales.setText("0");
        checkout.setVisibility(View.VISIBLE);
        // The bar stays visible until loadCart's response or error handler hides it.
        progressbar.setVisibility(View.VISIBLE);
        loadCart();
        // The grid stays hidden until a cart response makes hide_show_views visible again.
        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.checkout) void checkout(View view){
        // Checkout needs at least one product and no warning text on the cart, where a null
        // warning counts as none; anything else shows a red try-again snackbar.
        if(products !=null && products.size()>0 && (cart.getData().getErrorWarning()==null || cart.getData().getErrorWarning().isEmpty())){
            Navigator.openCheckout(getBaseActivity(),cart);
        }else{
            SnackbarHelper.showSnackbar(getBaseActivity().getRoot(),try_again,red_color).show();
        }
    }

    final void loadCart() {
        // Called from setupViews and again after each successful delete, so every reload goes
        // through the same handler.
        RestClient.fetchCartAll(UserDataCache.getUser(getContext()).getData().getSession(), new ApiSubscriber() {
            @Override
            public final void onNext(Object result) {
                Cart cart = (Cart) result;
                super.onNext(cart);
                // Stored before the success check, so even a failed response replaces the cart
                // that checkout reads.
                CardFragment.this.cart = cart;

                // A success without data is an empty cart.
                if(cart.isSuccess()) {
                    products = cart.getData()!=null ? cart.getData().getProducts() : new ArrayList<Product>();
                }
                // When the response is not a success, products keeps the list from the previous
                // load and the grid is rebuilt from it.
                try {
                    // total counts the totals entries, not an amount; if it stays 0, the label
                    // keeps its "0" from setupViews or the previous load's value.
                    int total = 0;
                    if(cart.getData()!=null)
                        total = cart.getData().getTotals().size();
                    if(total>0) {
                        // The last totals entry, the cart total, is trimmed and then has "NOK"
                        // removed, e.g. "1 250 NOK" becomes "1 250 " with the trailing space kept.
                        total_sales.setText(cart.getData().getTotals().get(total - 1).getText().trim().replace("NOK", ""));
                    }
                } catch (Exception e) {
                    // Any exception while reading totals, such as null data or text, resets the
                    // label to "0" and empties products, so the cart is then shown as empty.
                    e.printStackTrace();
                    total_sales.setText("0");
                    products.clear();
                }

                if(products.size()==0){
                    // The fallback message is shown, and an existing adapter is emptied so no
                    // stale rows remain.
                    fallback.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        // A copy is passed, so the adapter never shares the fragment's list.
                        adapter.addItemsAndReplace(new ArrayList<>(products));
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    // point thumbnails at the original catalog image instead of the resized cache copy
                    for (Product product : products) {
                        // Worked example: "cache/catalog/x-500x500.jpg" becomes
                        // "cache/catalog/x.jpg" and then "catalog/x.jpg".
                        String thumb = product.getThumb();
                        thumb = thumb.replace("-500x500", "");
                        thumb = thumb.replace("cache/catalog", "catalog");
                        product.setThumb(thumb);
                    }
                    if (adapter == null) {
                        // A span count of 1 lays the items out as a single column.
                        layoutManager = new GridLayoutManager(getActivity(), 1);
                        grid.setLayoutManager(layoutManager);
                        // Decoration and animator are added only when the adapter is first
                        // created, so reloads do not stack extra spacing.
                        grid.addItemDecoration(new GridSpacingItemDecoration(AppHelpers.dpToPx(getResources())));
                        grid.setItemAnimator(new DefaultItemAnimator());
                        // The first adapter receives the products list itself; later loads pass
                        // copies through addItemsAndReplace.
                        adapter = new RecyclerAdapterCard(getActivity(), products, new RecyclerAdapterCard.wActions() {
                            @Override
                            public void remove(final int position) {
                                // Removal waits for the user to confirm in a dialog before any
                                // request is sent.
                                new AreYouSure(getBaseActivity(), new AreYouSure.AreYouSureListener() {
                                    @Override
                                    public void onConfirm() {
                                        showProgress();
                                        // The key is read from the adapter when the user confirms,
                                        // so the position must still point at the same item at
                                        // that moment.
                                        RestClient.deleteFromCart(UserDataCache.getUser(getContext()).getData().getSession(), adapter.getItem(position).getKey(), new ApiSubscriber() {
                                            @Override
                                            public void onNext(Object result) {
                                                Success success = (Success) result;
                                                super.onNext(success);
                                                // On success, loadCart refreshes the list and total
                                                // and hides the progress itself; on failure, the
                                                // progress is hidden here because no reload follows.
                                                if (success.isSuccess()) {
                                                    loadCart();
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
                                // The cart item carries only a product id, so the full product is
                                // fetched before the detail screen can open.
                                RestClient.fetchSearchSingle(adapter.getItem(position).getProductId(), new ApiSubscriber() {
                                    @Override
                                    public final void onCompleted() {
                                        super.onCompleted();
                                    }

                                    @Override
                                    public final void onError(Throwable e) {
                                        super.onError(e);
                                        hideProgress();
                                        AppHelpers.showErrorSnackbar(e, getBaseActivity().getRoot(), try_again, red_color, getActivity());
                                    }

                                    @Override
                                    public final void onNext(Object result) {
                                        SearchSingle single = (SearchSingle) result;
                                        super.onNext(single);
                                        // Progress is hidden before branching, so both the
                                        // navigate and the snackbar outcomes clear it.
                                        hideProgress();
                                        if (single.isSuccess() && single.getData() != null && single.getData() != null)
                                            Navigator.openCatalogDetail(getBaseActivity(), null, single.getData());
                                        else
                                            SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), try_again, red_color).show();
                                    }
                                });
                            }
                        });
                        // The adapter is attached once; later loads only swap its items.
                        grid.setAdapter(adapter);
                    } else {
                        // A fresh copy is passed on every reload, so the adapter's list stays
                        // separate from products.
                        List<Product> list = new ArrayList<>(products);
                        adapter.addItemsAndReplace(list);
                        adapter.notifyDataSetChanged();
                    }

                    // The warning is shown only when it is non-empty and hidden otherwise, so a
                    // warning from an earlier load does not linger.
                    if (CardFragment.this.cart.getData() != null && CardFragment.this.cart.getData().getErrorWarning() != null && !CardFragment.this.cart.getData().getErrorWarning().isEmpty()) {
                        error_msg.setVisibility(View.VISIBLE);
                        error_msg.setText(CardFragment.this.cart.getData().getErrorWarning());
                    } else {
                        error_msg.setVisibility(View.GONE);
                    }
                } // end else
                // The grid is shown after every response, whether the cart is empty, full or
                // unsuccessful.
                ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.VISIBLE);
                hideProgressBar();
                hideProgress();
            }

            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                // Only the progress indicators are hidden here; the grid stays hidden.
                hideProgressBar();
                hideProgress();
                // Load errors show a toast, while errors from the remove and open actions show a
                // snackbar on the activity root.
                AppHelpers.showErrorToast(e,try_again,getActivity());
            }
        });
    }

    @Override
    public String getDebugTag() {
        // The simple class name serves as this fragment's debug tag.
        return CardFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        // The shared grid-list layout supplies every id that the binding class looks up.
        return R.layout.fragment_grid_list;
    }
    /**
     * Hides only the inline bar shown in setupViews; showProgress and hideProgress, used by remove
     * and open, are managed separately.
     */
    private void hideProgressBar(){
        progressbar.setVisibility(View.GONE);
    }
}
