/*
 * Hosts the catalog screen. setupContent puts a CatalogFragment for the category from the intent
 * into clear_container and gives it the search stream from getModelChanges. The search and clear
 * buttons push the field's text through setStrSearch into a PublishSubject, so the fragment
 * receives each new query. A rightward horizontal fling on the activity, or logOut, opens an
 * AppMenu that is built once and reused; picking a category there forwards it to the fragment. The
 * shared Handler runs the fragment-attach check loop, and onDestroy empties it.
 */
package com.braronex.campusbuyback.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.CatalogFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2.Category2;
import com.braronex.campusbuyback.utils.helpers.dialogs.AppMenu;

public class CatalogActivity extends MasterBaseActivity implements GestureDetector.OnGestureListener {

    /**
     * Intent extra key under which the caller passes a serializable Category2; setupContent reads
     * it back with the same key.
     */
    public static String bundleCategoryKey = "BundleCategory";

    @BindView(R.id.search)
    EditText search;

    @BindView(R.id.principal_buy)
    AppCompatImageView principal_buy;

    @BindView(R.id.clear_container)
    RelativeLayout clear_container;

    private CatalogFragment catalogFragment;

    private GestureDetector gestureDetector;

    private AppMenu appMenu;

    /**
     * Bound to the looper of the thread that creates the activity; it runs the ensureFragmentAdded
     * retries.
     */
    private Handler handler = new Handler();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Drops every pending retry, so no posted runnable outlives the activity while still
        // holding the fragment.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void setupContent(Bundle savedInstanceState) {
        // The fragment returned by Navigator.replaceFragment is cast to CatalogFragment; both the
        // check below and ensureFragmentAdded tolerate a null result.
        catalogFragment = (CatalogFragment) Navigator.replaceFragment((MasterBaseActivity) getCurrentActivity(), clear_container.getId(), CatalogFragment.newInstance((Category2) getIntent().getSerializableExtra(bundleCategoryKey)));
        if (catalogFragment != null) {
            // The fragment subscribes to the same subject that setStrSearch feeds; a
            // PublishSubject does not replay, so texts published before this subscription would be
            // lost.
            catalogFragment.setObservableSearch(getModelChanges());
        }


        ensureFragmentAdded(catalogFragment);

        principal_buy.setImageResource(R.drawable.ic_buy_btn_active);


        // The detector only sees events that onTouchEvent hands it, and of its callbacks only
        // onFling acts.
        gestureDetector = new GestureDetector(this);

    }

    // Keeps re-checking every 100 ms while the fragment is not attached yet.
    private void ensureFragmentAdded(final MasterBaseFragment fragment) {
        if (null != fragment) {
            final Runnable ensureCallback = new Runnable() {
                @Override
                public void run() {
                    // The chain ends the first time isAdded() is true or when the activity is
                    // destroyed; each pending runnable holds the fragment.
                    if (!fragment.isAdded()) {
                        ensureFragmentAdded(fragment);
                    }
                }
            };
            handler.postDelayed(ensureCallback, 100);
        }
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_main_menu;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();
        if (Math.abs(diffX) > Math.abs(diffY)) {
            // Travel and speed must both exceed 100. For example, diffX 150, diffY 40 and
            // velocityX 300 take this branch: a positive diffX opens the menu, and a negative one
            // is consumed with no action.
            if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                // A swipe to the right opens the menu.
                if (diffX > 0) {
                    showMenu();
                }
                return true;
            }
        } else {
            // Vertical flings past the same thresholds are consumed without any action.
            if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                return true;
            }
        }
        return false;
    }

    @OnClick
    void searchProduct() {
        // Publishes the current field text to the search subject, even when that text is empty.
        setStrSearch(search.getText().toString());
    }

    @OnClick
    void calc_clear_txt() {
        // Clearing also publishes the resulting empty string, so subscribers get an empty query
        // rather than the old one.
        search.setText("");
        setStrSearch(search.getText().toString());
    }

    @Override
    public void logOut(View view) {
        showMenu();
    }

    private void showMenu() {

        // Built lazily on first use and kept for later calls, so its listener always refers to
        // this same appMenu instance.
        if (appMenu == null) {
            appMenu = new AppMenu(this, new AppMenu.MenuListener() {

                @Override
                public void onItemSelected(String category) {
                    appMenu.dismiss();
                    // Compares the selected string with each Category2's remote config key. Every
                    // match is forwarded to the fragment, and with no match the fragment is left
                    // untouched.
                    for (Category2 tempCategory : Category2.values()) {
                        if (tempCategory.getRemoteConfigKey().contentEquals(category)) {

                            if (catalogFragment != null) {
                                catalogFragment.selectCategory(tempCategory);
                            }
                        }
                    }
                }

                @Override
                public void onLoginRequired() {
                    appMenu.dismiss();
                    Navigator.openCard(CatalogActivity.this);
                }
            });
        }


        // The summary is only requested for a logged-in user; resetState runs either way.
        if (AppHelpers.isUserLoggedIn(this)) {
            appMenu.getSummary();
        }

        appMenu.resetState();

    }

    /**
     * Hot subject with no replay: subscribers see only texts published after they subscribe.
     */
    private rx.subjects.PublishSubject<String> searchSubject = rx.subjects.PublishSubject.create();
    private String strSearch = "";

    public void setStrSearch(String text) {
        this.strSearch = text;
        this.searchSubject.onNext(strSearch);
    }

    public rx.Observable<String> getModelChanges() {
        return searchSubject;
    }


    @Override
    public String getDebugTag() {
        return MainActivity.class.getSimpleName();
    }
}
