/*
 * Shows one catalog item's detail screen: an image carousel on top, a condition and price header,
 * a bottom pager with a description page and, later, a rating chart page, and floating action
 * buttons. loadArguments restores the category and the item (the item travels as a Gson JSON
 * string) and builds both pagers; onResume then decides which actions appear. A logged-out viewer
 * gets cart, wishlist and watchlist buttons bound straight to their add state. For a logged-in
 * viewer, a successful product list fetch leads to enterSellerMode, whose MyProductsCallback takes
 * over; a failed fetch falls back to the same three buttons, each resolved by an asynchronous
 * status call that rebinds its icon, title and click listener. A repeating purchase refresh is
 * stopped in onPause and onStop, and a completed-transaction broadcast reopens the detail and
 * finishes the activity.
 */
package com.braronex.campusbuyback.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.gson.Gson;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.RepeatingTimer;
import com.braronex.campusbuyback.utils.helpers.broadcast.BroadcastHelper;
import com.braronex.campusbuyback.utils.helpers.broadcast.PushEvent;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2;
import com.braronex.campusbuyback.utils.helpers.dialogs.AutoFillProductDialog;
import com.braronex.campusbuyback.utils.helpers.dialogs.InsertTransactionKey;
import com.braronex.campusbuyback.utils.helpers.dialogs.ShowTransactionKey;
import com.braronex.campusbuyback.utils.helpers.pager.TabFragmentAdapter;
import com.braronex.campusbuyback.utils.helpers.views.CirclePageIndicator;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.helpers.views.ViewPagerAspectRatio;
import com.braronex.campusbuyback.utils.helpers.views.ViewPagerNoSwipe;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.cart.Cart;
import com.braronex.campusbuyback.utils.services.schemas.cart.Product;
import com.braronex.campusbuyback.utils.services.schemas.own.MyProducts;
import com.braronex.campusbuyback.utils.services.schemas.rating.Status;
import com.braronex.campusbuyback.utils.services.schemas.search.Datum;
import com.braronex.campusbuyback.utils.services.schemas.sellers.Userinfo;

import java.util.Objects;

/**
 * The layout comes from getLayoutResourceID and the state from loadArguments, both overrides of
 * MasterBaseFragment hooks; most views are bound by ButterKnife and may be null before binding,
 * which is why several setup methods check a view first.
 */
public class CatalogDetailFragment extends MasterBaseFragment {

    /**
     * Key under which the category is stored as a Serializable, both in newInstance arguments and
     * in onSaveInstanceState.
     */
    public static String bundleCategoryKey = "BundleCategory";
    /**
     * Key for the item, which is always stored as a Gson JSON string rather than as the object and
     * read back with fromJson into Datum.
     */
    public static String bundleItemKey = "BundleItem";
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.coodinator_layout)
    CoordinatorLayout coodinator_layout;
    @BindString(R.string.goto_watchlist)
    String goto_watchlist;
    @BindString(R.string.goto_wishlist)
    String goto_wishlist;
    @BindString(R.string.goto_cart)
    String goto_cart;
    @BindString(R.string.removeto_watchlist)
    String removeto_watchlist;
    @BindString(R.string.removeto_wishlist)
    String removeto_wishlist;
    @BindString(R.string.removeto_cart)
    String removeto_cart;
    @BindString(R.string.addto_watchlist)
    String addto_watchlist;
    @BindString(R.string.addto_wishlist)
    String addto_wishlist;
    @BindString(R.string.addto_cart)
    String addto_cart;
    @BindView(R.id.master)
    RelativeLayout master;
    /**
     * Tab strip for the bottom pager; the title inside tab index 1's custom view is rewritten by
     * setTabTitle and enterBuyerMode.
     */
    @BindView(R.id.remember_tab)
    TabLayout tabs;
    @BindView(R.id.remember_pager_top)
    ViewPagerAspectRatio pagerTop;
    @BindView(R.id.indicator2)
    CirclePageIndicator mIndicator;
    /**
     * Bottom pager fed by bottomTabAdapter; the tab listener attached in loadArguments moves it to
     * the selected tab's page.
     */
    @BindView(R.id.remember_pager_bottom)
    ViewPagerNoSwipe pagerBotton;

    @BindView(R.id.condition)
    SmartImageView condition;
    @BindView(R.id.price)
    SmartTextView price;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    /**
     * Each ImageButton here pairs with a FloatingActionButton further down; the bind and show
     * methods change both together, and only the ImageButton gets the click listener.
     */
    @BindView(R.id.btn_Watchlist_opt)
    ImageButton btnWatchlist_opt;
    @BindView(R.id.btn_Wishlist_opt)
    ImageButton btnWishlist_opt;
    @BindView(R.id.btn_Card_opt)
    ImageButton btnCard_opt;
    @BindView(R.id.btn_Edit_opt)
    ImageButton btnEdit_opt;
    @BindView(R.id.btn_Delete_opt)
    ImageButton btnDelete_opt;
    @BindView(R.id.btn_Code_opt)
    ImageButton btnCode_opt;
    @BindView(R.id.btn_Report_opt)
    ImageButton btnReport_opt;
    @BindView(R.id.btn_Chat_opt)
    ImageButton btnChat_opt;
    @BindView(R.id.buyer_btn_opt)
    View buyer_btn_opt;
    @BindView(R.id.Chats)
    View Chats;
    @BindView(R.id.buyer_opt)
    FloatingActionsMenu buyer_opt;
    @BindView(R.id.watchlist_opt)
    FloatingActionButton watchlist_opt;
    @BindView(R.id.wishlist_opt)
    FloatingActionButton wishlist_opt;
    @BindView(R.id.card_opt)
    FloatingActionButton card_opt;
    @BindView(R.id.edit_opt)
    FloatingActionButton edit_opt;
    @BindView(R.id.delete_opt)
    FloatingActionButton delete_opt;
    @BindView(R.id.code_opt)
    FloatingActionButton code_opt;
    @BindView(R.id.report_opt)
    FloatingActionButton report_opt;
    @BindView(R.id.chat_opt)
    FloatingActionButton chat_opt;
    /**
     * Set to the active buy icon at the end of every loadArguments call.
     */
    @BindView(R.id.principal_buy)
    AppCompatImageView principal_buy;
    @BindView(R.id.favFlag)
    SmartImageView favFlag;
    @BindString(R.string.need_information)
    String need_information;
    @BindString(R.string.insert_transaction)
    String insert_transaction;
    /**
     * Categories
     */
    Categories2.Category2 category;
    /**
     * Item
     */
    Datum item;
    /**
     * own product info
     */
    com.braronex.campusbuyback.utils.services.schemas.own.Datum ownItem;
    /**
     * Purchase Datum
     */
    com.braronex.campusbuyback.utils.services.schemas.purchases.Datum purchaseDatum;
    /**
     * Built once, on the first loadArguments call. Page 0 is the description; page 1, if present,
     * is the rating chart that setupRatingTab adds.
     */
    TabFragmentAdapter bottomTabAdapter;
    /**
     * Copied from the item in loadArguments.
     */
    String itemId;
    String orderId;
    /**
     * When non-null, receives the scanned transaction key in onActivityResult.
     */
    InsertTransactionKey insertKey;
    ShowTransactionKey showKey;
    /**
     * True while the viewer is treated as the item's owner; enterSellerMode and enterBuyerMode set
     * it, and setupRatingTab and showSoldState branch on it.
     */
    boolean sellerMode = false;
    /**
     * Counterpart id passed to loadBuyerStatus and to the buyer rating chart; it stays empty
     * unless assigned.
     */
    String ratingKey = "";
    /**
     * Shown again in onResume and dismissed in onPause and onStop, so an open dialog reappears
     * after the screen returns; it also gets every activity result first.
     */
    AutoFillProductDialog activeDialog;
    @BindString(R.string.try_again)
    String try_again;
    @BindString(R.string.error_general)
    String error_general;
    @BindString(R.string.complete)
    String complete;
    /**
     * Created once, by showTransactionCodeOption, and stopped through stopTimer.
     */
    RepeatingTimer repeatTimer;
    @BindString(R.string.default_empty)
    String default_empty;
    /**
     * Cart entry for this item from the last cart fetch, or null; bindCartRemove is chosen only
     * when a match was found.
     */
    Product cartProduct;
    private TabFragmentAdapter topImageAdapter;
    /**
     * On a completed-transaction push, opens the detail again with the same category and item and
     * finishes the current activity, so the screen is rebuilt with fresh state. It is registered
     * in loadArguments and unregistered in onDestroy.
     */
    private BroadcastReceiver completedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Navigator.openCatalogDetail(getBaseActivity(), category, item);
            getBaseActivity().finish();
        }
    };

    /**
     * Factory that packs both values into the arguments that loadArguments reads when there is no
     * saved state.
     */
    public static CatalogDetailFragment newInstance(Categories2.Category2 selected, Datum item) {

        CatalogDetailFragment f = new CatalogDetailFragment();

        // Bundle configuration
        Bundle b = new Bundle();
        b.putSerializable(bundleCategoryKey, selected);
        // The JSON is a String, so although it goes in through putSerializable, loadArguments can
        // read it back with getString.
        b.putSerializable(bundleItemKey, new Gson().toJson(item));
        f.setArguments(b);
        return f;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_catalog_detail;
    }

    /**
     * Saved state wins over the arguments: a non-null bundle comes from onSaveInstanceState, which
     * writes the same two keys.
     */
    @Override
    public final void loadArguments(Bundle bundle) {
        if (bundle != null) {
            category = (Categories2.Category2) bundle.getSerializable(bundleCategoryKey);
            item = new Gson().fromJson(bundle.getString(bundleItemKey), Datum.class);
        } else {
            // Without saved state, the fragment must have been built by newInstance so that its
            // arguments hold both keys.
            assert (getArguments() != null);
            category = (Categories2.Category2) getArguments().getSerializable(bundleCategoryKey);
            item = new Gson().fromJson(getArguments().getString(bundleItemKey), Datum.class);
        }

        itemId = item.getId();
        orderId = item.getOrder_id();
        // Must run after item is set, since every carousel page is built from the item's images.
        initImages();
        if (bottomTabAdapter == null) {
            bottomTabAdapter = new TabFragmentAdapter(getChildFragmentManager(), getActivity());
            // The description page is always page 0; the rating page is appended after it.
            bottomTabAdapter.addFragment(DetailDescriptionFragment.newInstance(item), "");

            // The listeners are attached only together with the first adapter, so a second
            // loadArguments call neither rebuilds the pages nor stacks more listeners.
            tabs.addOnTabSelectedListener(new TabSelectedListener(this));
            tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pagerBotton) {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    // The rating title is read from the tab's custom view, and a single space is
                    // used when the tab has none.
                    String title = tab.getCustomView() == null ? " " : ((SmartTextView) tab.getCustomView().findViewById(R.id.title)).getText().toString();
                    // The rating tab has no page for a guest, nor before setupRatingTab adds it.
                    Fragment page = tab.getPosition() < bottomTabAdapter.getCount() ? bottomTabAdapter.getItem(tab.getPosition()) : null;
                    // The title is copied back into the tab only when the selected page is the
                    // rating chart.
                    if (page instanceof DetailChartFragment) {
                        setTabTitle(title);
                    }
                }
            });
        }
        pagerBotton.setAdapter(bottomTabAdapter);
        // Keeps every page alive instead of recreating it on swipe; the limit is the count at this
        // moment, so with only the description page it is 1.
        pagerBotton.setOffscreenPageLimit(bottomTabAdapter.getCount());
        //Top info
        int conditionResource = AppHelpers.getConditionIcon(item);
        // When the helper returns the generic condition drawable, the image set in the layout is
        // left as it is.
        if (conditionResource != R.drawable.condition) {
            condition.setImageResource(conditionResource);
        }
        price.setText(item.getPriceFormated());
        // Runs on each loadArguments call; onDestroy removes the receiver through
        // LocalBroadcastManager.
        BroadcastHelper.register(getBaseActivity(), PushEvent.PushCompletedTransaction, completedReceiver);

        principal_buy.setImageResource(R.drawable.ic_buy_btn_active);
    }


    public void setRatingBar(float ratingVal) {
        ratingBar.setRating(ratingVal);
    }

    /**
     * Any open AutoFillProductDialog sees every result first. Request code 1 is then treated as a
     * scan, whose text is in the SCAN_RESULT extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activeDialog != null) {
            activeDialog.handleActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String contents = data.getStringExtra("SCAN_RESULT");
                if (insertKey != null) {
                    insertKey.setTransactionKey(contents);
                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled scan only shows a toast; the key dialog is left unchanged.
                Toast.makeText(getBaseActivity(), error, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Runs on every return to the screen, so the button states are resolved again each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!AppHelpers.isUserLoggedIn(getBaseActivity())) {
            setupCartButton();
            setupWishlistButton();
            setupWatchlistButton();
        } else {
            //Cargar lista de productos del usuario
            showProgress();

            // This fetch only decides whether to go on as seller; enterSellerMode fetches the
            // product list a second time and hands it to MyProductsCallback.
            RestClient.fetchMyProducts(UserDataCache.getUser(getContext()).getData().getSession(), new ApiSubscriber<MyProducts>() {
                @Override
                public void onNext(MyProducts response) {
                    super.onNext(response);

                    // A product list lets MyProductsCallback choose the owner or buyer view. When
                    // the list fails or errors, only the front buttons are configured.
                    if (response.isSuccess()) {
                        enterSellerMode();
                    } else {
                        hideProgress();
                        //Cargar opciones del Front
                        setupCartButton();
                        setupWishlistButton();
                        setupWatchlistButton();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideProgress();
                    //Cargar opciones del Front
                    setupCartButton();
                    setupWishlistButton();
                    setupWatchlistButton();

                }
            });

        }


        // Brings back a dialog that onPause or onStop dismissed.
        if (activeDialog != null) {
            activeDialog.show();
        }
    }

    @Override
    public void onPause() {
        // Both pause and stop dismiss the dialog and stop the timer, and both steps do nothing
        // when their field is null, so running them twice is harmless.
        super.onPause();
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
        stopTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
        stopTimer();
    }

    /**
     * Writes the same keys and formats that loadArguments reads from a non-null bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(bundleCategoryKey, category);
        outState.putString(bundleItemKey, new Gson().toJson(item));
    }

    @Override
    public String getDebugTag() {
        return CatalogDetailFragment.class.getSimpleName();
    }

    /**
     * After the base refresh, recolors the user name in the user_data header to white when that
     * header exists.
     */
    @Override
    public final void refreshUserData() {
        super.refreshUserData();
        if (user_data != null) {
            TextView name = ButterKnife.findById(user_data, R.id.user_name);
            name.setTextColor(user_data.getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * Adds the main image first, then each entry of getOriginalImages, each in its own try block
     * so one failing page does not drop the rest; for example, a main image plus three more gives
     * four pages and an offscreen limit of 4.
     */
    void initImages() {
        if (topImageAdapter == null) {
            topImageAdapter = new TabFragmentAdapter(getChildFragmentManager(), getActivity());
        }
        try {
            //Prueba de la imagen principal
            topImageAdapter.addFragment(ImageCarouselFragment.newInstance(item.getOriginalImage(),
                    ImageView.ScaleType.CENTER_CROP, item), "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (String h : item.getOriginalImages()) {
            try {
                topImageAdapter.addFragment(ImageCarouselFragment.newInstance(h, ImageView.ScaleType.CENTER_CROP, item), "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An existing adapter is reused, so pages from this call are added to whatever it already
        // holds.
        pagerTop.setAdapter(topImageAdapter);
        pagerTop.setOffscreenPageLimit(topImageAdapter.getCount());
        // Swiping stays enabled on the top pager, unlike the bottom one, which is driven by the
        // tabs.
        pagerTop.scrollState = ViewPagerNoSwipe.ScrollState.ENABLE;
        mIndicator.setViewPager(pagerTop);
    }

    /**
     * Writes into tab index 1's custom title view, which is the rating tab.
     */
    void setTabTitle(String title) {
        if (tabs != null && tabs.getTabCount() > 0) {
            View view = Objects.requireNonNull(tabs.getTabAt(1)).getCustomView();
            assert view != null;
            SmartTextView name_manual = ButterKnife.findById(view, R.id.title);
            name_manual.setText(title);
        }
    }

    /**
     * Asks the server whether the seller is qualified for this item and passes the result on. On a
     * non-success reply or an error, it reports qualified true with a Userinfo built from the
     * item's customer id and name, so the callback always runs once.
     */
    void loadSellerStatus(final QualificationCallback callback) {
        String session = UserDataCache.getUser(getBaseActivity()).getData().getSession();
        String itemId = item.getId();
        // The logged-in user's customer id is sent as the owner id.
        String ownerId = UserDataCache.getUser(getBaseActivity()).getData().getCustomerId();
        RestClient.fetchSellerRatingPercentage(session, itemId, ownerId, new ApiSubscriber<Status>() {
            @Override
            public void onNext(Status response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    callback.onQualificationChecked(response.getData().isQualified(), response.getData().getSeller());
                } else {
                    callback.onQualificationChecked(true, new Userinfo().withCustomerId(item.getCustomer_id()).withFirstname(item.getCustomer_name()));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AppHelpers.showErrorToast(e, error_general, getBaseActivity());
                callback.onQualificationChecked(true, new Userinfo().withCustomerId(item.getCustomer_id()).withFirstname(item.getCustomer_name()));
            }
        });
    }

    /**
     * Same flow for the buyer identified by uId; the fallback Userinfo carries only that id.
     */
    void loadBuyerStatus(final QualificationCallback callback, String uId) {
        String session = UserDataCache.getUser(getBaseActivity()).getData().getSession();
        String itemId = item.getId();
        RestClient.fetchBuyerRatingPercentage(session, itemId, uId, new ApiSubscriber<Status>() {
            @Override
            public void onNext(Status response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    callback.onQualificationChecked(response.getData().isQualified(), response.getData().getBuyer());
                } else {
                    callback.onQualificationChecked(true, new Userinfo().withCustomerId(uId));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AppHelpers.showErrorToast(e, error_general, getActivity());
                callback.onQualificationChecked(true, new Userinfo().withCustomerId(uId));
            }
        });
    }

    /**
     * Parses the item's quantity text, giving 0 when it can't be parsed: "3" gives 3, while "abc"
     * or null gives 0 after the error is logged.
     */
    private int getQuantity() {
        int quantity = 0;
        try {
            quantity = Integer.parseInt(item.getQuantity());
        } catch (Exception e) {
            DebugLog.log(debugTag, e.getMessage());
        }
        return quantity;
    }

    private void stopTimer() {
        if (repeatTimer != null) {
            repeatTimer.stop();
        }
    }

    /**
     * First shows a disabled "please wait" placeholder, then resolves the real state. A logged-in
     * user whose cached data is a success gets a server check; a failed cache disables the action
     * with a toast; a logged-out user goes straight to the add state.
     */
    final void setupWatchlistButton() {
        if (watchlist_opt == null) {
            return;
        }
        watchlist_opt.setVisibility(View.VISIBLE);
        watchlist_opt.setIcon(R.drawable.ic_watchlist_unselected);
        watchlist_opt.setTitle(please_wait);
        watchlist_opt.setEnabled(false);
        btnWatchlist_opt.setVisibility(View.VISIBLE);
        btnWatchlist_opt.setImageResource(R.drawable.ic_watchlist_gray);

        if (AppHelpers.isUserLoggedIn(getBaseActivity())) {
            //El usuario se encuentra registrado, puede configurar
            if (UserDataCache.getUser(getContext()).isSuccess()) {
                RestClient.fetchWatchlistStatus(UserDataCache.getUser(getContext()).getData().getSession(), item.getId(), new ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.watchlist.Status>() {
                    @Override
                    public void onNext(com.braronex.campusbuyback.utils.services.schemas.watchlist.Status response) {
                        super.onNext(response);

                        // The item counts as watched only when the reply succeeds, carries data
                        // and has a watchlist id; anything else binds the add state.
                        if (response.isSuccess() && response.isData() && response.getWatchlistId() != null) {
                            bindWatchlistRemove();
                        } else {
                            bindWatchlistAdd();

                        }
                    }
                });
            } else {
                watchlist_opt.setTitle(default_empty);
                disableOnClick(btnWatchlist_opt);
            }
        } else {
            //El usuario aun no a iniciado
            bindWatchlistAdd();
        }
    }

    /**
     * Enables both views and makes a tap add the item to the watchlist.
     */
    final void bindWatchlistAdd() {
        watchlist_opt.setIcon(R.drawable.ic_watchlist_unselected);
        watchlist_opt.setTitle(addto_watchlist);
        watchlist_opt.setEnabled(true);
        btnWatchlist_opt.setImageResource(R.drawable.ic_watchlist_gray);
        btnWatchlist_opt.setEnabled(true);
        btnWatchlist_opt.setOnClickListener(new AddToWatchlistClickListener(this));
    }

    /**
     * Same placeholder-then-resolve flow as the watchlist, but the status reply lists products
     * that must be searched for this item.
     */
    final void setupWishlistButton() {
        if (wishlist_opt == null) {
            return;
        }
        wishlist_opt.setVisibility(View.VISIBLE);
        wishlist_opt.setIcon(R.drawable.ic_favorites_unselected);
        wishlist_opt.setTitle(please_wait);
        wishlist_opt.setEnabled(false);
        btnWishlist_opt.setVisibility(View.VISIBLE);
        btnWishlist_opt.setImageResource(R.drawable.ic_favorites_gray);

        //Verificar si el usuario se encentra registrado o no
        if (AppHelpers.isUserLoggedIn(getBaseActivity())) {
            //El usuario se encuentra registrado, puede configurar
            if (UserDataCache.getUser(getContext()).isSuccess()) {

                RestClient.fetchWishlistStatus(UserDataCache.getUser(getContext()).getData().getSession(), item.getId(), new ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.wishlist.Status>() {
                    @Override
                    public void onNext(com.braronex.campusbuyback.utils.services.schemas.wishlist.Status response) {
                        super.onNext(response);
                        if (response.isSuccess() && response.getData() != null && response.getData().getProducts().size() > 0) {
                            //Consultar los productos
                            boolean exists = false;
                            //Recorrer los productos
                            for (com.braronex.campusbuyback.utils.services.schemas.wishlist.Product product: response.getData().getProducts()) {
                                // Matches on product id against the item id; for example, products
                                // with ids a, b and this item's id bind the remove state, and no
                                // match binds add.
                                if (product.getProductId().equals(item.getId())) {
                                    exists = true;
                                    break;
                                }
                            }
                            if (exists) {
                                bindWishlistRemove();
                            } else {
                                bindWishlistAdd();
                            }
                        } else {
                            bindWishlistAdd();

                        }
                    }
                });
            } else {
                wishlist_opt.setTitle(default_empty);
                disableOnClick(btnWishlist_opt);
            }
        } else {
            bindWishlistAdd();
        }
    }

    final void bindWishlistAdd() {
        wishlist_opt.setIcon(R.drawable.ic_favorites_unselected);
        wishlist_opt.setTitle(addto_wishlist);
        wishlist_opt.setEnabled(true);
        btnWishlist_opt.setImageResource(R.drawable.ic_favorites_gray);
        btnWishlist_opt.setEnabled(true);
        btnWishlist_opt.setOnClickListener(new AddToWishlistClickListener(this));
    }

    /**
     * Same placeholder flow, with one more rule: a logged-in user can act on the cart only when
     * getQuantity is above 0, so zero or unparsable stock disables it.
     */
    final void setupCartButton() {
        if (card_opt == null) {
            return;
        }
        card_opt.setVisibility(View.VISIBLE);
        card_opt.setIcon(R.drawable.ic_add_to_cart_unselected);
        card_opt.setTitle(please_wait);
        card_opt.setEnabled(false);
        btnCard_opt.setVisibility(View.VISIBLE);
        btnCard_opt.setImageResource(R.drawable.ic_add_to_cart_gray);

        if (AppHelpers.isUserLoggedIn(getBaseActivity())) {
            //El usuario se encuentra registrado, puede configurar
            if (UserDataCache.getUser(getContext()).isSuccess()) {
                if (getQuantity() > 0) {
                    RestClient.fetchCartAll(UserDataCache.getUser(getContext()).getData().getSession(), new ApiSubscriber<Cart>() {
                        @Override
                        public void onNext(Cart response) {
                            super.onNext(response);
                            // An empty or failed cart reply binds the add state without a search.
                            if (response.isSuccess() && response.getData() != null && response.getData().getProducts().size() > 0) {
                                //Consultar los productos
                                cartProduct = null;
                                //Recorrer los productos
                                for (Product product: response.getData().getProducts()) {
                                    if (product.getProductId().equals(item.getId())) {
                                        cartProduct = product;
                                        break;
                                    }
                                }
                                if (cartProduct != null) {
                                    bindCartRemove();
                                } else {
                                    bindCartAdd();
                                }
                            } else {
                                bindCartAdd();

                            }
                        }
                    });
                } else {
                    disableOnClick(btnCard_opt);
                    card_opt.setTitle(default_empty);
                }
            } else {
                disableOnClick(btnCard_opt);
                card_opt.setTitle(default_empty);
            }
        } else {
            bindCartAdd();
        }
    }

    /**
     * The button stays enabled; a tap only shows the default_empty message.
     */
    private void disableOnClick(ImageButton btn) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getBaseActivity(), default_empty, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void bindCartAdd() {
        card_opt.setIcon(R.drawable.ic_add_to_cart_unselected);
        card_opt.setTitle(addto_cart);
        card_opt.setEnabled(true);
        btnCard_opt.setImageResource(R.drawable.ic_add_to_cart_gray);
        btnCard_opt.setEnabled(true);
        // The add listener is attached whether or not the user is logged in.
        btnCard_opt.setOnClickListener(new AddToCartClickListener(this));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getBaseActivity()).unregisterReceiver(completedReceiver);
        super.onDestroy();
    }

    /**
     * The flag is set before the fetch, so it already reads true when MyProductsCallback runs.
     */
    void enterSellerMode() {
        sellerMode = true;
        RestClient.fetchMyProducts(UserDataCache.getUser(getContext()).getData().getSession(), new MyProductsCallback(this));
    }

    /**
     * Retitles the rating tab for a seller rating and loads the user's purchases into
     * PurchasesCallback, with a progress indicator shown until then.
     */
    void enterBuyerMode() {
        sellerMode = false;
        if (tabs != null && tabs.getTabCount() > 0) {
            ((SmartTextView) ButterKnife.findById(Objects.requireNonNull(tabs.getTabAt(1)).getCustomView(), R.id.title))
                    .setText("SELLER RATING");
        }
        showProgress();
        RestClient.fetchPurchases(UserDataCache.getUser(getContext()).getData().getSession(), new PurchasesCallback(this));
    }

    // Adds the rating chart tab, checking the counterpart's qualification first when requested
    void setupRatingTab(boolean checkBuyer, boolean checkSeller) {
        // A return to the page only refreshes its buttons; the rating page is added once.
        if (bottomTabAdapter.getCount() > 1) return;
        // In seller mode with the buyer check, the buyer named by ratingKey is checked first and
        // BuyerRatingCallback gets the result; this call adds no page.
        if (checkBuyer && sellerMode) {
            loadBuyerStatus(new BuyerRatingCallback(this), ratingKey);
        } else if (!checkBuyer && sellerMode) {
            // Needs ownItem. Stages bought, disputing and done get the buyer chart keyed by
            // ratingKey; any other stage gets the seller chart.
            if (!ownItem.getStage().contentEquals("bought") && !ownItem.getStage().contentEquals("disputing")
                    && !ownItem.getStage().contentEquals("done")) {
                setTabTitle("SELLER RATING");
                bottomTabAdapter.addFragment(DetailChartFragment.newInstance(item, "seller"), "");
            } else {
                setTabTitle("BUYER RATING");
                bottomTabAdapter.addFragment(DetailChartFragment.newInstance(item, "buyer", ratingKey), "");
            }
        } else if (checkSeller && !sellerMode) {
            // As buyer with the seller check, SellerRatingCallback gets the seller's result; this
            // call adds no page.
            loadSellerStatus(new SellerRatingCallback(this));
        } else if (!checkSeller && !sellerMode) {
            setTabTitle("SELLER RATING");
            bottomTabAdapter.addFragment(DetailChartFragment.newInstance(item, "seller"), "");
        }
        // Runs in every branch, including those that only started a check.
        bottomTabAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the code action with the insert title and makes a tap open key entry through
     * InsertTransactionClickListener.
     */
    void showInsertTransactionOption() {
        if (code_opt != null) {
            code_opt.setVisibility(View.VISIBLE);
            code_opt.setTitle(insert_transaction);
            btnCode_opt.setVisibility(View.VISIBLE);
            btnCode_opt.setOnClickListener(new InsertTransactionClickListener(this));
        }
    }

    void showDeleteOption() {
        if (delete_opt != null) {
            delete_opt.setVisibility(View.VISIBLE);
            btnDelete_opt.setVisibility(View.VISIBLE);
            btnDelete_opt.setOnClickListener(new DeleteClickListener(this));
        }
    }

    void showEditOption() {
        if (edit_opt != null) {
            edit_opt.setVisibility(View.VISIBLE);
            btnEdit_opt.setVisibility(View.VISIBLE);
            // The edit action is handled by AutoFillClickListener.
            btnEdit_opt.setOnClickListener(new AutoFillClickListener(this));
        }
    }

    void showReportOption() {
        if (report_opt != null) {
            report_opt.setVisibility(View.VISIBLE);
            btnReport_opt.setVisibility(View.VISIBLE);
            // The report action is handled by DisputeClickListener.
            btnReport_opt.setOnClickListener(new DisputeClickListener(this));
        }
    }

    void showChatOption() {
        if (chat_opt != null) {
            chat_opt.setVisibility(View.VISIBLE);
            btnChat_opt.setVisibility(View.VISIBLE);
            // The chat action is handled by RatingClickListener.
            btnChat_opt.setOnClickListener(new RatingClickListener(this));
        }
    }

    /**
     * Besides the show-key action, starts a ten-second repeating refresh through
     * RefreshPurchaseListener. The timer is created once and started on each call; onPause and
     * onStop stop it, and only another call here starts it again.
     */
    void showTransactionCodeOption() {
        if (code_opt != null) {
            code_opt.setVisibility(View.VISIBLE);
            btnCode_opt.setVisibility(View.VISIBLE);
            btnCode_opt.setOnClickListener(new ShowKeyClickListener(this));
            if (repeatTimer == null) {
                repeatTimer = new RepeatingTimer(new RefreshPurchaseListener(this),
                        RepeatingTimer.getTenSecondsInMilliseconds());
            }
            repeatTimer.start();
        }
    }

    void showOwnProductActions() {
        // The sell history decides between the sold and the listed state of the own item.
        showProgress();
        RestClient.fetchSellHistory(UserDataCache.getUser(getContext()).getData().getSession(), new SellHistoryCallback(this));
    }

    void showBuyActions() {
        enterBuyerMode();
    }

    /**
     * A purchase shows only the transaction code option.
     */
    void showPurchaseActions() {
        showTransactionCodeOption();
    }

    /**
     * Both parties of a sale get chat and report; the seller also enters the buyer's code.
     */
    void showSoldState() {
        // Only the seller gets the insert-code action; the buyer's code button is set by
        // showTransactionCodeOption.
        if (sellerMode) {
            showInsertTransactionOption();
        }
        showChatOption();
        showReportOption();
    }

    void hideSoldState() {
        // The check is on code_opt alone, since all six views are bound with the same layout.
        if (code_opt != null) {
            code_opt.setVisibility(View.GONE);
            btnCode_opt.setVisibility(View.GONE);
            chat_opt.setVisibility(View.GONE);
            btnChat_opt.setVisibility(View.GONE);
            report_opt.setVisibility(View.GONE);
            btnReport_opt.setVisibility(View.GONE);
        }
    }

    /**
     * A listed own item can still be edited or deleted.
     */
    void showListButton() {
        showEditOption();
        showDeleteOption();
    }

    void hideListButton() {
        if (edit_opt != null) {
            edit_opt.setVisibility(View.GONE);
            btnEdit_opt.setVisibility(View.GONE);
            delete_opt.setVisibility(View.GONE);
            btnDelete_opt.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both the sold and the listed groups, so a caller can show one group without leftovers
     * from the other.
     */
    void resetActionButtons() {
        hideSoldState();
        hideListButton();
    }

    // A finished sale (seller) or purchase (buyer) checks the counterpart's rating first
    void setSaleState(boolean onSale, boolean locked) {
        // onSale becomes checkBuyer and locked becomes checkSeller, so in seller mode only onSale
        // matters and in buyer mode only locked.
        setupRatingTab(onSale, locked);
    }

    /**
     * Looks up the chat room for both users and this item; ConversationCallback gets both ids and
     * names.
     */
    void startChat(String senderId, String senderName, String receiverId, String receiverName) {
        AppHelpers.fetchChatRoom(getBaseActivity(), senderId, receiverId, item.getId(),
                new ConversationCallback(this, senderId, receiverId, senderName, receiverName));
    }

    /**
     * Switches both views to the filled icons and makes a tap remove the item from the watchlist.
     */
    void bindWatchlistRemove() {
        watchlist_opt.setIcon(R.drawable.ic_watchlist);
        watchlist_opt.setTitle(removeto_watchlist);
        watchlist_opt.setEnabled(true);
        //Cargar las opciones flotantes del botón
        btnWatchlist_opt.setImageResource(R.drawable.ic_watchlist_white);
        btnWatchlist_opt.setEnabled(true);
        btnWatchlist_opt.setOnClickListener(new RemoveFromWatchlistClickListener(this));
    }

    /**
     * Switches both views to the filled icons and makes a tap remove the item from the wishlist.
     */
    void bindWishlistRemove() {
        wishlist_opt.setIcon(R.drawable.ic_favorites);
        wishlist_opt.setTitle(removeto_wishlist);
        wishlist_opt.setEnabled(true);
        //Cargar las opciones flotantes del botón
        btnWishlist_opt.setImageResource(R.drawable.ic_favorites_white);
        btnWishlist_opt.setEnabled(true);
        btnWishlist_opt.setOnClickListener(new RemoveFromWishlistClickListener(this));
    }

    void bindCartRemove() {
        card_opt.setIcon(R.drawable.ic_add_to_cart);
        card_opt.setTitle(removeto_cart);
        card_opt.setEnabled(true);
        //Cargar las opciones flotantes del botón
        btnCard_opt.setImageResource(R.drawable.ic_add_to_cart_white);
        btnCard_opt.setEnabled(true);
        // When the item is already in the cart, a tap goes to CompleteOrderClickListener.
        btnCard_opt.setOnClickListener(new CompleteOrderClickListener(this));
    }

    /**
     * Lets loadSellerStatus and loadBuyerStatus hand their result to the callbacks that
     * setupRatingTab uses.
     */
    interface QualificationCallback {
        /**
         * The second argument holds the seller for the seller check and the buyer for the buyer
         * check. After a failed check it carries only the ids (and the seller name) known here.
         */
        void onQualificationChecked(boolean isQualified, Userinfo seller);
    }
}
