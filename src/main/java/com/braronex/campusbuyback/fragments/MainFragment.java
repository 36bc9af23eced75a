/*
 * Builds the main screen. It always shows a row of category buttons. For a logged-in user it also
 * shows two horizontal lists loaded from the server, a purchase tracker and recommended products,
 * and may open the buyer tutorial. setUpViews inflates one menu item per Category2 value, then
 * starts fetchPurchases and fetchRecommendations with the cached session. Each response fills its
 * own adapter, shows or hides its section and hides both progress bars. Tapping an item in either
 * list fetches that product by id and opens its catalog detail. A RepeatingTimer refreshes the
 * date and time every ten seconds while the fragment is resumed.
 */
package com.braronex.campusbuyback.fragments;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.adapters.RecyclerAdapterPurchasesTracker;
import com.braronex.campusbuyback.adapters.RecyclerAdapterRecommend;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.PreferenceStore;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.RepeatingTimer;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2.Category2;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.purchases.Datum;
import com.braronex.campusbuyback.utils.services.schemas.purchases.Purchases;
import com.braronex.campusbuyback.utils.services.schemas.recommend.Product;
import com.braronex.campusbuyback.utils.services.schemas.recommend.Status;
import com.braronex.campusbuyback.utils.services.schemas.search.SearchSingle;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends MasterBaseFragment {

    /**
     * Container for the category buttons; setUpViews rebuilds it from scratch.
     */
    @BindView(R.id.menubox) LinearLayout menubox;

    @BindView(R.id.RecyclerView_recommend) RecyclerView RecyclerView_recommend;
    @BindView(R.id.RecyclerView_tracker) RecyclerView RecyclerView_tracker;

    @BindView(R.id.RelativeLayout_recommend) View RelativeLayout_recommend;
    @BindView(R.id.RelativeLayout_tracker) View RelativeLayout_tracker;

    @BindView(R.id.ProgressBar_loading) ProgressBar ProgressBar_loading;
    @BindView(R.id.ProgressBar_loadingR) ProgressBar ProgressBar_loadingR;

    @BindView(R.id.principal_time) TextView principal_time;
    @BindView(R.id.principal_date) TextView principal_date;

    /**
     * Both adapters are kept as fields so the tap callbacks can look up the item at the tapped
     * position.
     */
    protected RecyclerAdapterPurchasesTracker trackerAdapter;
    protected RecyclerAdapterRecommend recommendAdapter;

    @BindString(R.string.error_general) String error_general;
    @BindString(R.string.try_again) String try_again;

    /**
     * Reassigned by each response; each RecyclerView receives the instance created just before its
     * own setLayoutManager call.
     */
    LinearLayoutManager layoutManager;

    /**
     * Replaced by the server list when a successful purchases response arrives.
     */
    List<Datum> purchases = new ArrayList<>();
    List<Product> recommendProducts = new ArrayList<>();

    /**
     * Only purchases in a tracked stage are added here. This class appends to the list and never
     * clears it.
     */
    List<Datum> trackerItems = new ArrayList<>();

    /**
     * Created on the first onResume and reused afterwards.
     */
    private RepeatingTimer refreshTimer;

    public MainFragment() {
        //Required empty public constructor
    }

    public static MainFragment newInstance() {
        MainFragment frag = new MainFragment();
        frag.setArguments(new Bundle());
        return frag;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_main;
    }

    @Override
    public final void setUpViews(Bundle savedInstanceState) {
        // Clears any earlier items, so a rebuilt view does not stack duplicate buttons.
        menubox.removeAllViews();

        int i=0;
        for (final Category2 category : Category2.values()) {
            int layoutItem;
            // The layout is chosen by position. With four categories, index 0 gets the left
            // layout, index 3 the right one, and 1 and 2 the middle one. With only one category,
            // index 0 matches the first branch and gets the left layout.
            if(i==0) layoutItem = R.layout.inc_principal_menu_item_left;
            else if(i== Category2.values().length-1) layoutItem = R.layout.inc_principal_menu_item_right;
            else layoutItem = R.layout.inc_principal_menu_item;

            // Inflated against menubox for layout parameters but not attached, because addView
            // attaches it below.
            RelativeLayout menuItemLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(layoutItem, menubox, false);

            AppCompatImageView icon = ButterKnife.findById(menuItemLayout, R.id.icon);
            icon.setImageResource(category.getIconWhite());

            // Each button captures its own loop category and opens the catalog for it.
            menuItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openCatalog(getActivity(), category);
                }
            });

            menubox.addView(menuItemLayout);
            i++;
        }

        // Guests see only the menu. Both requests below use the session of the cached user and run
        // independently of each other.
        if(AppHelpers.isUserLoggedIn(getBaseActivity())){
            RestClient.fetchPurchases(UserDataCache.getUser(getContext()).getData().getSession(), new ApiSubscriber() {
                @Override
                public void onNext(Object o) {
                    Purchases p = (Purchases) o;
                    super.onNext(p);
                    // Both a success flag and non-null data are needed; otherwise the tracker
                    // section is hidden.
                    if(p.isSuccess() && p.getData() != null) {
                        purchases = p.getData();
                        if(purchases.size()>0) {
                            RelativeLayout_tracker.setVisibility(View.VISIBLE);

                            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                            // Prefix image paths with the server's image URL
                            for (Datum purchase_each : purchases) {
                                // Rewrites the Datum objects in place before filtering, so the
                                // tracker items already carry full image paths.
                                purchase_each.setImage("https://media.example/image/" + purchase_each.getImage());
                            }

                            for (Datum purchase_each_two : purchases) {
                                // Keeps only the stages bought, done, buying, return and
                                // disputing; purchases in any other stage stay out of the tracker.
                                if (purchase_each_two.getStage().contentEquals("bought") ||
                                        purchase_each_two.getStage().contentEquals("done") ||
                                        purchase_each_two.getStage().contentEquals("buying") ||
                                        purchase_each_two.getStage().contentEquals("return") ||
                                        purchase_each_two.getStage().contentEquals("disputing")) {
                                    trackerItems.add(purchase_each_two);
                                }
                            }

                            // The tap callback receives the adapter position, which is resolved
                            // against trackerAdapter's items.
                            trackerAdapter = new RecyclerAdapterPurchasesTracker(getActivity(), trackerItems, new RecyclerAdapterPurchasesTracker.wActions() {
                                @Override
                                public void open(int pos) {
                                    showProgress();

                                    // The product id of the tapped item is sent to the
                                    // single-product lookup, and the result decides where to
                                    // navigate.
                                    RestClient.fetchSearchSingle(trackerAdapter.getItem(pos).getProductId(), new ApiSubscriber() {
                                        @Override
                                        public void onNext(Object o) {
                                            SearchSingle p = (SearchSingle) o;
                                            super.onNext(p);
                                            hideProgress();
                                            // Only a successful response with data opens the
                                            // detail screen, with null as the second argument. Any
                                            // other response shows a try-again snackbar on the
                                            // activity root.
                                            if (p.isSuccess() && p.getData() != null) {
                                                if (p.getData() != null) {
                                                    Navigator.openCatalogDetail(getBaseActivity(), null, p.getData());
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
                                            // Delegates to ApiSubscriber's default handling only.
                                            super.onError(e);
                                        }
                                    });
                                }
                            });

                            RecyclerView_tracker.setLayoutManager(layoutManager);
                            RecyclerView_tracker.setItemAnimator(new DefaultItemAnimator());
                            RecyclerView_tracker.setAdapter(trackerAdapter);
                        }else{
                            // INVISIBLE hides the empty tracker but keeps its space in the layout.
                            RelativeLayout_tracker.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        RelativeLayout_tracker.setVisibility(View.INVISIBLE);
                    }

                    // Runs in each response's onNext, so whichever list arrives first hides both
                    // progress bars.
                    ProgressBar_loading.setVisibility(View.GONE);
                    ProgressBar_loadingR.setVisibility(View.GONE);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Shows the error as a toast, with error_general as the fallback text.
                    AppHelpers.showErrorToast(e, error_general, getActivity());
                }
            });


            RestClient.fetchRecommendations(UserDataCache.getUser(getContext()).getData().getSession(), new ApiSubscriber() {
                @Override
                public void onNext(Object o) {
                    Status p = (Status) o;
                    super.onNext(p);
                    if(p.isSuccess() && p.getData() != null) {
                        // The product list sits one level deeper than in the purchases response,
                        // under data.products.
                        recommendProducts = p.getData().getProducts();
                        if(recommendProducts.size()>0) {
                            RelativeLayout_recommend.setVisibility(View.VISIBLE);

                            // A separate manager instance, because one manager cannot drive two
                            // RecyclerViews.
                            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                            recommendAdapter = new RecyclerAdapterRecommend(getActivity(), recommendProducts, new RecyclerAdapterRecommend.wActions() {
                                @Override
                                public void open(int pos) {
                                    showProgress();

                                    RestClient.fetchSearchSingle(recommendAdapter.getItem(pos).getProductId(), new ApiSubscriber() {
                                        @Override
                                        public void onNext(Object o) {
                                            SearchSingle p = (SearchSingle) o;
                                            super.onNext(p);
                                            hideProgress();
                                            if (p.isSuccess() && p.getData() != null) {
                                                if (p.getData() != null) {
                                                    Navigator.openCatalogDetail(getBaseActivity(), null, p.getData());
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
                                        }
                                    });
                                }
                            });

                            RecyclerView_recommend.setLayoutManager(layoutManager);
                            RecyclerView_recommend.setItemAnimator(new DefaultItemAnimator());
                            RecyclerView_recommend.setAdapter(recommendAdapter);
                        }else{
                            // An empty product list hides only the list view, not its surrounding
                            // section.
                            RecyclerView_recommend.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        // A failed or data-less response hides the whole recommendation section.
                        RelativeLayout_recommend.setVisibility(View.INVISIBLE);
                    }

                    ProgressBar_loading.setVisibility(View.GONE);
                    ProgressBar_loadingR.setVisibility(View.GONE);
                }
            });

            // Show the buyer tutorial if the user has not seen it yet
            if(!PreferenceStore.getPreference(UserDataCache.getUser(getBaseActivity()).getData().getEmail()+"_tutorialbuyer", getBaseActivity()).contentEquals("1")) {
                // The seen flag is stored under a key made from the user's email plus
                // _tutorialbuyer. The tutorial opens unless the stored value equals "1"; this
                // class only reads the flag.
                Bundle data = new Bundle();
                data.putString("typeTutorial", "buyer");
                Navigator.openTutorial(getActivity(), data);
            }

        }

    }

    @Override
    public String getDebugTag() {
        return MainFragment.class.getSimpleName();
    }

    @Override
    public void onResume() {
        // The timer is created once and restarted on every resume. The clock is updated at once so
        // the display is current without waiting for the first ten-second tick.
        super.onResume();
        if (refreshTimer == null) {
            refreshTimer = new RepeatingTimer(new RepeatingTimer.Listener() {
                @Override
                public void onTick() {
                    updateClock();
                }
            }, RepeatingTimer.getTenSecondsInMilliseconds());
        }
        refreshTimer.start();
        updateClock();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopped on pause so the clock does not keep ticking while the fragment is not in the
        // foreground.
        stopTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopped again on stop; stopTimer also handles a timer that was never created.
        stopTimer();
    }

    final void updateClock() {
        // Writes the current time and date into the two text views through AppHelpers.
        AppHelpers.showDateAndTime(principal_time,principal_date);
    }

    //Show the buyer tutorial
    @OnClick
    public void showTutorial(){
        // Opens the buyer tutorial whenever asked, whatever the stored seen flag says.
        Bundle data = new Bundle();
        data.putString("typeTutorial", "buyer");
        Navigator.openTutorial(getActivity(), data);
    }

    private void stopTimer() {
        // The null check covers onPause or onStop running before any timer exists.
        if (refreshTimer != null) {
            refreshTimer.stop();
        }
    }
}
