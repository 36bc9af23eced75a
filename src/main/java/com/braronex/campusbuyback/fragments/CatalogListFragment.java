/*
 * Shows one category's catalog as a two-column grid filled page by page through RestClient.search,
 * and lets the user narrow it by name search, a category filter, a sort order, and a distance or
 * university choice. Each choice lives in a field, getPayload turns the current fields into one
 * request, and every change goes through refreshCatalog, which resets paging and items and then
 * loads page 1. getNextCatalog appends each non-empty page to items and advances page, and
 * updateGrid then builds or refreshes the adapter, whose last-item callback asks for the next
 * page. setupViews sets category, remoteId and categoryData, which the requests and dialogs read
 * afterwards.
 */
package com.braronex.campusbuyback.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.adapters.RecyclerAdapter;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.CategoriesCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.callbacks.FilterCallback;
import com.braronex.campusbuyback.utils.helpers.callbacks.SelectionCallback;
import com.braronex.campusbuyback.utils.helpers.callbacks.SortCallback;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2;
import com.braronex.campusbuyback.utils.helpers.dialogs.FilterDistance;
import com.braronex.campusbuyback.utils.helpers.dialogs.FilterOption;
import com.braronex.campusbuyback.utils.helpers.dialogs.SearchOption;
import com.braronex.campusbuyback.utils.helpers.dialogs.SortOption;
import com.braronex.campusbuyback.utils.helpers.views.GridSpacingItemDecoration;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.categories.Datum;
import com.braronex.campusbuyback.utils.services.schemas.search.Filter;
import com.braronex.campusbuyback.utils.services.schemas.search.Payload;
import com.braronex.campusbuyback.utils.services.schemas.search.Search;
import com.braronex.campusbuyback.utils.services.schemas.university.University;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CatalogListFragment extends MasterBaseFragment {
    /**
     * Bundle keys shared by newInstance, setupViews and onSaveInstanceState; the sell option
     * writes the category under the same literal text as bundleCategoryKey.
     */
    public static String bundleCategoryKey = "BundleCategory";
    public static String bundleRemoteIdKey = "BundleRemoteID";
    public static String bundleDataKey = "BundleData";
    //View Objects
    @BindView(R.id.grid)
    RecyclerView grid;
    @BindString(R.string.error)
    String error_general;
    @BindView(R.id.fallback_content)
    RelativeLayout fallback_content;
    @BindView(R.id.progressBar)
    ProgressBar moreProgressbar;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.btnFilterDistance)
    View btnFilterDistance;
    @BindView(R.id.filter_options)
    FloatingActionMenu filter_options;
    @BindView(R.id.delete_opt)
    FloatingActionButton delete_opt;
    @BindView(R.id.order_opt)
    FloatingActionButton order_opt;
    @BindView(R.id.filter_opt)
    FloatingActionButton filter_opt;
    @BindView(R.id.fallback)
    SmartTextView fallback;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.submit)
    View submit;
    @BindView(R.id.calc_clear_txt)
    View calc_clear_txt;
    @BindView(R.id.icon)
    AppCompatImageView icon;
    //BindViews
    @BindViews({R.id.container})
    List<View> hide_show_views;
    /**
     * Stays null until the first non-empty result, so refreshCatalog and updateGrid both check for
     * null before using it.
     */
    protected RecyclerAdapter adapter;
    //Grid
    protected GridLayoutManager layoutManager;
    //Category
    private Categories2.Category2 category;
    private String remoteId;
    /**
     * Category record from CategoriesCache or from saved JSON; its id and filters are handed to
     * FilterOption when the filter dialog is first built.
     */
    private Datum categoryData;
    //Entities
    private List<com.braronex.campusbuyback.utils.services.schemas.search.Datum> items = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it only moves forward when a response brings items, so
     * a failed or empty response leaves it unchanged.
     */
    private int page = 1;
    /**
     * Number of items asked for per request, sent together with page.
     */
    private int pageSize = 20;
    // Raised by refreshCatalog so that responses to an earlier query are dropped.
    private int requestGeneration;
    private FilterOption filterOption;
    private SearchOption searchOption;
    private SortOption sortOption;
    /**
     * selectedFilter comes from the filter dialog and searchFilter from the typed text; getPayload
     * appends both after the category filter.
     */
    private Filter selectedFilter, searchFilter;
    private SortOption.SortSelection selectedSort;
    /**
     * Each distance-dialog selection sets one of distanceFilter and university and nulls the
     * other, and search and resetSearch null both, so they are never sent together.
     */
    FilterDistance.DistanceFilter distanceFilter;
    University university;
    private FilterDistance distanceDialog;
    /**
     * Default receiver for search text pushed from outside through getSearchSubscribe; completion
     * and errors are ignored.
     */
    private Subscriber<? super String> searchSubscriber = new Subscriber<String>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(String s) {
            // Whitespace-only text such as "  " takes the reset branch, so it never reaches
            // search.
            if (!s.trim().contentEquals("")) {
                search(s);
            } else
                resetSearch();
        }
    };

    /**
     * Builds the fragment with the category and its remote id as arguments; setupViews reads them
     * only when there is no saved state.
     */
    public static CatalogListFragment newInstance(Categories2.Category2 category, String remoteId) {
        CatalogListFragment fragment = new CatalogListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(bundleCategoryKey, category);
        bundle.putString(bundleRemoteIdKey, remoteId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_catalog_list;
    }

    /**
     * Saved state wins over the arguments. categoryData comes back from its saved JSON instead of
     * the cache, and paging starts again at page 1 because the items are not saved. The category must be non-null because its icon
     * is used right away.
     */
    @Override
    public void setupViews(Bundle savedInstanceState) {
        //Hide the content until the catalog loads
        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.GONE);
        // The bar is shown before loading starts; updateGrid hides it once a response or error
        // arrives.
        showMoreProgress();

        if (savedInstanceState != null) {
            category = (Categories2.Category2) savedInstanceState.getSerializable(bundleCategoryKey);
            remoteId = savedInstanceState.getString(bundleRemoteIdKey);
            page = 1;
            categoryData = new Gson().fromJson(savedInstanceState.getString(CatalogListFragment.bundleDataKey), Datum.class);
        } else {
            category = (Categories2.Category2) getArguments().getSerializable(bundleCategoryKey);
            remoteId = getArguments().getString(CatalogListFragment.bundleRemoteIdKey);
            categoryData = CategoriesCache.getCategory(getActivity(), remoteId);

        }
        icon.setImageResource(category.getIcon());
        // While items is empty this starts the page-1 request; if items already holds data it only
        // redraws the grid.
        loadCatalog();
        filter_options.setClosedOnTouchOutside(true);

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    search(search.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // The font is loaded from assets each time setupViews runs.
        Typeface roboto = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Light.ttf");
        search.setTypeface(roboto);
        search.setAllCaps(true);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // matches("") holds only for empty text. Emptying the field drops the name filter
                // and reloads but keeps the distance and university choice, unlike resetSearch.
                if (s.toString().matches("")) {
                    searchFilter = null;
                    refreshCatalog();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(bundleCategoryKey, category);
        outState.putString(bundleRemoteIdKey, remoteId);
        outState.putString(bundleDataKey, new Gson().toJson(categoryData));
    }

    @Override
    public String getDebugTag() {
        return CatalogListFragment.class.getSimpleName();
    }

    /**
     * Shared handler for the four menu buttons. The menu is closed before the chosen action runs.
     */
    @OnClick({R.id.sell_opt, R.id.delete_opt, R.id.filter_opt, R.id.order_opt})
    void onClickFilterOption(FloatingActionButton button) {
        // Collapse the menu if it is open
        if (filter_options.isOpened()) {
            filter_options.close(true);
        }

        switch (button.getId()) {
            case R.id.sell_opt:
                // Logged-in users go back to the main screen with this category in the bundle;
                // everyone else sees the login prompt.
                if (AppHelpers.isUserLoggedIn(getBaseActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BundleCategory", category);
                    Navigator.restartDarkMainWith(getActivity(), bundle);
                } else
                    showLoginRequired(getString(R.string.seller).toLowerCase());

                break;
            case R.id.filter_opt:
                //CATEGORY FILTER
                //OpenFilterDialog
                if (filterOption == null)
                    filterOption = new FilterOption(getActivity(), categoryData.getCategoryId(), categoryData.getFilters(), new FilterCallback() {
                        @Override
                        public void onFilterChanged(Filter filter) {
                            // Picking a filter with the same value as the current one does not
                            // reload; the first pick always reloads because selectedFilter is
                            // null.
                            if (selectedFilter == null || !selectedFilter.getValue().equals(filter.getValue())) {
                                selectedFilter = filter;
                                refreshCatalog();
                            }
                        }

                        @Override
                        public void onReset() {
                            if (selectedFilter != null) {
                                selectedFilter = null;
                                refreshCatalog();
                            }
                        }
                    });
                filterOption.resetState();

                break;
            // Only choices whose dialog was built are cleared, yet the reload always runs.
            // Distance, university and the text in the field are left as they are.
            case R.id.delete_opt:
                if (searchOption != null) {
                    searchFilter = null;
                    searchOption.cancelSearch();
                }
                if (sortOption != null) {
                    selectedSort = null;
                    sortOption.cancelSort();
                }
                if (filterOption != null) {
                    selectedFilter = null;
                    filterOption.cancelFilter();
                }
                refreshCatalog();
                break;
            case R.id.order_opt:
                //OPEN SORT
                if (sortOption == null)
                    sortOption = new SortOption(getActivity(), new SortCallback() {

                        @Override
                        public void onSortSelected(SortOption.SortSelection sortSelection) {
                            // Reloads only when sort or order differs from the current selection.
                            // For example, choosing the same sort with "asc" instead of "desc"
                            // reloads.
                            if (selectedSort == null || !selectedSort.getOrder().equals(sortSelection.getOrder()) || !selectedSort.getSort().equals(sortSelection.getSort())) {
                                selectedSort = sortSelection;
                                refreshCatalog();
                            }
                        }

                        @Override
                        public void onReset() {
                            if (selectedSort != null) {
                                selectedSort = null;
                                refreshCatalog();
                            }
                        }
                    });
                sortOption.resetState();
                break;

        }
    }

    @OnClick(R.id.calc_clear_txt)
    void calc_clear_txt() {
        // Does nothing when the field is already empty. Emptying the field reloads through the
        // text watcher, so only the keyboard, distance and university are cleared here.
        if (!search.getText().toString().isEmpty()) {
            hideKeyboard(getBaseActivity());
            distanceFilter = null;
            university = null;
            search.setText("");
        }
    }

    /**
     * Clears the name filter together with distance and university, then reloads; searchSubscriber
     * uses it for blank text.
     */
    private void resetSearch() {
        hideKeyboard(getBaseActivity());
        distanceFilter = null;
        university = null;
        searchFilter = null;
        refreshCatalog();
    }

    private static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // Check if no view has focus:
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The submit button goes through the same path as the keyboard's search action.
     */
    @OnClick(R.id.submit)
    void submit() {
        search(search.getText().toString());

    }

    /**
     * Closes the menu, then opens the distance dialog, which is built once and reset on each
     * opening.
     */
    @OnClick(R.id.btnFilterDistance)
    void filterDistance() {
        if (filter_options.isOpened()) {
            filter_options.close(true);
        }
        if (distanceDialog == null)
            distanceDialog = new FilterDistance(getActivity(), new SelectionCallback() {
                @Override
                public void onDistanceSelected(FilterDistance.DistanceFilter distanceFilter) {
                    university = null;
                    CatalogListFragment.this.distanceFilter = distanceFilter;
                    refreshCatalog();
                }

                @Override
                public void onUniversitySelected(University university) {
                    distanceFilter = null;
                    CatalogListFragment.this.university = university;
                    refreshCatalog();
                }
            });
        distanceDialog.resetState();
    }

    @OnClick(R.id.btnWizard)
    void viewWizard() {
        if (filter_options.isOpened()) {
            filter_options.close(true);
        }
        // The wizard opens only for a logged-in user; otherwise the login prompt names the wizard.
        if (AppHelpers.isUserLoggedIn(getActivity()))
            Navigator.openWizard(getActivity());
        else
            showLoginRequired(getString(R.string.wizard));
    }

    /**
     * Only empty text is ignored; spaces are sent as typed. A query clears the distance and
     * university choice and matches item names with "like".
     */
    private void search(String q) {
        if (!q.isEmpty()) {
            distanceFilter = null;
            university = null;
            searchFilter = new Filter("name", "like", q, null);
            refreshCatalog();
            Log.d("nuevosearch", "buscar " + q);
            hideKeyboard(getBaseActivity());
        }
    }

    /**
     * Every change of query ends here. The generation goes up before anything else so callbacks
     * from requests still in flight discard their data. For example, a page-2 response started at
     * generation 3 is dropped after a new sort moves the generation to 4.
     */
    final void refreshCatalog() {
        requestGeneration++;
        page = 1;
        // The list is cleared in place rather than replaced, because the adapter was given this
        // same list object.
        items.clear();
        if (adapter != null) {
            adapter.resetPagination();
        }
        showMoreProgress();
        loadCatalog();
    }

    /**
     * Hides the fallback so it reappears only if the new result is empty.
     */
    private void loadCatalog() {
        fallback.setVisibility(View.GONE);

        if (items == null || items.size() == 0) {
            try {
                getNextCatalog();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                com.crashlytics.android.Crashlytics.logException(e);
                com.crashlytics.android.Crashlytics.setString(getTag(), "Error memory");
            }
        } else {
            updateGrid();
        }
    }

    /**
     * Builds the request from the current fields. With nothing chosen it sorts by "date_added" in
     * "desc" order and has a single filter, category == remoteId. Typing "lamp" adds a second
     * filter, name like "lamp".
     */
    private Payload getPayload() {
        Payload payload = new Payload();
        if (selectedSort != null) {
            payload.setSort(selectedSort.getSort());
            payload.setOrder(selectedSort.getOrder());
        } else {
            payload.setSort("date_added");
            payload.setOrder("desc");
        }
        // The category filter is always first in the list; the optional filters are appended after
        // it.
        payload.setFilters(new ArrayList<Filter>() {
            {
                add(new Filter("category", "==", String.valueOf(remoteId), null));
            }
        });

        if (searchFilter != null) {
            payload.getFilters().add(searchFilter);
        }
        if (selectedFilter != null) {
            payload.getFilters().add(selectedFilter);
        }
        // Distance and university are sent as their own payload fields, not as filters.
        if (distanceFilter != null) {
            payload.setFilter_address(distanceFilter.getDistance());
        }
        if (university != null) {
            payload.setUniversity(university.getIdUniversity());
        }

        return payload;
    }

    private void getNextCatalog() throws OutOfMemoryError {
        // Captures the generation at call time so both callbacks can tell whether the query has
        // changed since.
        final int generation = requestGeneration;
        RestClient.search(getPayload(), pageSize, page, new ApiSubscriber<Search>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(Search search) {
                super.onNext(search);
                if (generation != requestGeneration) {
                    return;
                }
                // A failed, null or empty response leaves items and page unchanged. For example,
                // after two full pages of 20, page is 3, and an empty third page keeps page at 3
                // and shows the same 40 items.
                if (search.isSuccess() && search.getData() != null && search.getData().size() > 0) {

                    items.addAll(search.getData());
                    page++;
                }
                updateGrid();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (generation != requestGeneration) {
                    return;
                }
                // After the toast the grid is still updated, so the progress bars hide and the
                // fallback shows when nothing has loaded.
                AppHelpers.showErrorToast(e, error_general, getActivity());
                updateGrid();
            }
        });
    }


    /**
     * The adapter is created on the first non-empty result and given the items list itself. Later
     * updates pass a copy. With no items the fallback becomes visible and the grid empties. Either
     * way the content is shown and both progress bars are hidden.
     */
    private void updateGrid() {

        if (items.size() == 0) {
            showFallback();
            // The adapter holds the emptied list itself; redraw it so no earlier result stays.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            if (adapter == null) {
                // The layout manager, spacing decoration and animator are set only once, together
                // with the first adapter.
                layoutManager = new GridLayoutManager(getActivity(), 2);
                grid.setLayoutManager(layoutManager);
                grid.addItemDecoration(new GridSpacingItemDecoration(AppHelpers.dpToPx(getResources())));
                grid.setItemAnimator(new DefaultItemAnimator());
                adapter = new RecyclerAdapter(getActivity(), items, category, new RecyclerAdapter.LastItemListener() {
                    @Override
                    public void onLastItem(int page) {
                        // Fetches with this fragment's current page field.
                        showMoreProgress();
                        try {
                            getNextCatalog();
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            com.crashlytics.android.Crashlytics.logException(e);
                            com.crashlytics.android.Crashlytics.setString(getTag(), "Error memory");
                        }

                    }
                });
                grid.setAdapter(adapter);
            } else {
                // Later results go to the existing adapter as a new list copied from items.
                adapter.addItemsAndReplace(new ArrayList<>(items));
                adapter.notifyDataSetChanged();
            }
        }

        showContent();
        hideProgressBars();
    }

    private void showFallback() {
        fallback.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        ButterKnife.apply(hide_show_views, AppHelpers.visibilitySetter, View.VISIBLE);
    }

    /**
     * Replaces the default subscriber, so outside search text is then handled by the given one.
     */
    public void setSearchSubscribe(Subscriber<? super String> searchSubscribe) {
        searchSubscriber = searchSubscribe;

    }

    public Subscriber<? super String> getSearchSubscribe() {
        return searchSubscriber;
    }

    /**
     * moreProgressbar becomes INVISIBLE and keeps its space, while progressbar becomes GONE.
     */
    private void hideProgressBars() {
        progressbar.setVisibility(View.GONE);
        moreProgressbar.setVisibility(View.INVISIBLE);
    }

    private void showMoreProgress() {
        moreProgressbar.setVisibility(View.VISIBLE);
    }
}
