/*
 * Drives the seller home screen. setupScreen restores the category, loads remote-config defaults,
 * starts a config fetch that RemoteConfigListener completes, and requests the sales amount.
 * RemoteConfigListener then builds the category menu, requests the seller's products and, if a
 * category was given, its attributes. The helper listeners and subscribers write straight into
 * this fragment's package-private fields (views, remoteConfig, addProductDialog, products, tracker
 * adapter), so those fields are state shared with them. A RepeatingTimer refreshes the clock while
 * the fragment is resumed, and an open AddProduct dialog is dismissed on pause or stop.
 */
package com.braronex.campusbuyback.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.adapters.RecyclerAdapterSellingTracker;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.RepeatingTimer;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2.Category2;
import com.braronex.campusbuyback.utils.helpers.dialogs.AddProduct;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.own.Datum;

import java.util.ArrayList;
import java.util.List;

/**
 * Seller home screen: clock, category menu, a tracker of the seller's own products and the sales
 * amount. The AddProduct dialog reports back through AddProductInterface.
 */
public class DarkMainFragment extends MasterBaseFragment implements AddProduct.AddProductInterface {

    @BindView(R.id.principal_time) TextView principal_time;
    @BindView(R.id.principal_date) TextView principal_date;
    @BindView(R.id.menubox) LinearLayout menubox;

    @BindView(R.id.RelativeLayout_tracker) View RelativeLayout_tracker;
    @BindView(R.id.item_tracker_main_title_1) SmartTextView item_tracker_main_title_1;
    @BindView(R.id.RecyclerView_tracker) RecyclerView RecyclerView_tracker;
    @BindView(R.id.ProgressBar_loading) ProgressBar ProgressBar_loading;

    @BindView(R.id.RelativeLayout_recommend) RelativeLayout RelativeLayout_recommend;
    @BindView(R.id.seller_money_data) View seller_money_data;
    @BindView(R.id.seller_money) SmartTextView seller_money;
    @BindView(R.id.seller_coin) SmartTextView seller_coin;
    @BindView(R.id.seller_pending) SmartTextView seller_pending;

    @BindView(R.id.we_recommend_list) View we_recommend_list;

    @BindString(R.string.try_again) String try_again;

    /**
     * An empty Bundle still makes getArguments non-null, but category stays null, so no attribute
     * request follows the config fetch.
     */
    public static DarkMainFragment newInstance() {
        DarkMainFragment fragment = new DarkMainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The category is stored as a Serializable under bundleCategoryKey. After remote config
     * completes, RemoteConfigListener requests its attributes and opens the AddProduct dialog
     * without a menu tap.
     */
    public static DarkMainFragment newInstance(Category2 category) {
        DarkMainFragment fragment = new DarkMainFragment();
        Bundle args = new Bundle();
        args.putSerializable(bundleCategoryKey, category);
        fragment.setArguments(args);
        return fragment;
    }

    // TimerUpdater
    private long fetchIntervalSeconds = 3600L;
    /**
     * Created on the first onResume and reused afterwards; started in onResume and stopped in both
     * onPause and onStop.
     */
    private RepeatingTimer refreshTimer;

    // Remote config
    FirebaseRemoteConfig remoteConfig;

    // Bundle category
    public static String bundleCategoryKey = "BundleCategory";
    /**
     * Null unless set by newInstance(Category2) or restored from saved state; RemoteConfigListener
     * reads it once the config fetch completes.
     */
    Category2 category;

    // AddProduct Dialog
    AddProduct addProductDialog;

    /**
     * Replaced by MyProductsSubscriber with the server list, whose elements are then appended to
     * trackerItems.
     */
    List<Datum> products = new ArrayList<Datum>();

    // Recycler Tracker
    LinearLayoutManager trackerLayoutManager;
    /**
     * Built by MyProductsSubscriber; TrackerItemListener reads items from it by position to get
     * the product id to open.
     */
    protected RecyclerAdapterSellingTracker sellingTrackerAdapter;
    /**
     * Backs the tracker adapter; MyProductsSubscriber appends to it.
     */
    List<Datum> trackerItems = new ArrayList<Datum>();

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_main;
    }

    @Override
    public final void setupScreen(Bundle savedInstanceState) {

        // Saved state is checked first. On a fresh start the category comes from the arguments set
        // by newInstance.
        if (savedInstanceState != null) {
            category = (Category2) savedInstanceState.getSerializable(bundleCategoryKey);
        }else{
            if (getArguments() != null) {
                category = (Category2) getArguments().getSerializable(bundleCategoryKey);
            }
        }

        // Initialize Firebase Remote Config.
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Define default config values. Defaults are used when fetched config values are not
        // available. Eg: if an error occurred fetching values from the server.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);


        // Fetch and activate Firebase Remote Config.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ) {
            // If it's Developer Mode, set the cache expiration to 0. This means that every fetch will
            // go to the server.
            fetchIntervalSeconds = 0;
        }

        // The interval is the cache expiry in seconds: 3600 normally, 0 in developer mode. The
        // listener is scoped to the activity, so it is dropped if the activity stops first. The
        // menu and the product fetch wait for this completion, whether or not the fetch succeeds.
        remoteConfig.fetch(fetchIntervalSeconds)
                .addOnCompleteListener(getActivity(), new RemoteConfigListener(this) );


        // Show title
        item_tracker_main_title_1.setText(R.string.item_tracker_title);
        item_tracker_main_title_1.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.white));

        // Show views sectors
        RelativeLayout_recommend.setVisibility(View.VISIBLE);
        seller_money_data.setVisibility(View.VISIBLE);
        we_recommend_list.setVisibility(View.GONE);

        // Show sales amount info
        fetchSalesAmount();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null category is saved. With none saved, setupScreen still takes the
        // saved-state branch, reads null, and does not fall back to the arguments.
        if(category != null){
            outState.putSerializable(bundleCategoryKey, category);
        }
    }

    @Override
    public String getDebugTag() {
        return DarkMainFragment.class.getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The timer ticks every ten seconds through RefreshTimerListener, which calls
        // updateClockViews.
        if (refreshTimer == null) {
            refreshTimer = new RepeatingTimer(new RefreshTimerListener(this), RepeatingTimer.getTenSecondsInMilliseconds());
        }
        refreshTimer.start();
        // Refreshes the clock at once instead of waiting for the first tick.
        updateClockViews();

        // The dialog dismissed in onPause stays in the field, so on return it is reset rather than
        // rebuilt.
        if (addProductDialog != null){
            addProductDialog.resetState();
        }

    }

    @Override
    public void onPause(){
        super.onPause();
        stopRefreshTimer();
        if (addProductDialog != null){
            addProductDialog.dismiss();
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        stopRefreshTimer();
        if (addProductDialog != null){
            addProductDialog.dismiss();
        }
    }

    @OnClick(R.id.logo)
    public void showTutorial() {
        Bundle mBundle = new Bundle();
        // Same key and value that RemoteConfigListener uses when it opens the tutorial by itself.
        mBundle.putString("typeTutorial", "seller");
        Navigator.openTutorial(getActivity(), mBundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the AddProduct dialog only while one exists; with no dialog they are
        // dropped.
        if (addProductDialog != null){
            addProductDialog.handleActivityResult(requestCode, resultCode, data);
        }
    }

    final void updateClockViews() {
        AppHelpers.showDateAndTime(principal_time, principal_date);
        principal_time.setTextColor(-1);
        principal_date.setTextColor(-1);
    }

    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.stop();
        }
    }

    /**
     * Called by RemoteConfigListener after the config fetch. It needs a cached user with a
     * session, and MyProductsSubscriber fills the tracker from the reply.
     */
    final void fetchMyProducts(){
        // Define subscriber
        MyProductsSubscriber subscriber =  new MyProductsSubscriber(this);
        // Fetch the seller's products
        RestClient.fetchMyProducts(UserDataCache.getUser(context).getData().getSession(), subscriber);
    }

    /**
     * Called from setupScreen, apart from the config fetch; SalesAmountSubscriber writes the
     * result into the seller_money, seller_coin and seller_pending views.
     */
    final void fetchSalesAmount(){

        SalesAmountSubscriber subscriber = new SalesAmountSubscriber(this);
        RestClient.fetchSalesAmount(UserDataCache.getUser(context).getData().getSession(), subscriber);

    }

    /**
     * Clearing the field stops later onResume, onPause and onStop calls from acting on a finished
     * dialog, and the next attribute reply builds a new one.
     */
    @Override
    public final void onProductAdded() {
        addProductDialog = null;
    }
}
