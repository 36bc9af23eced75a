/*
 * Shows one catalog item in detail. It restores a Category2 and a Datum, the Datum carried as Gson
 * JSON, from the saved state or else from the intent. It then places a CatalogDetailFragment built
 * from them into clear_content. onSaveInstanceState writes both back under the same keys. Activity
 * results and rating values are passed on to that fragment once it exists.
 */
package com.braronex.campusbuyback.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.CatalogDetailFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2.Category2;
import com.braronex.campusbuyback.utils.services.schemas.search.Datum;

public class CatalogDetailActivity extends MasterBaseActivity {

    /**
     * These keys are shared by the intent extras and the saved-state bundle; the item travels as a
     * JSON string rather than as a serializable.
     */
    public static String bundleCategoryKey = "BundleCategory";
    public static String bundleItemKey = "BundleItem";

    CatalogDetailFragment detailFragment;

    @BindView(R.id.clear_content)
    RelativeLayout clear_content;

    private Handler handler = new Handler();

    private Category2 category;
    private Datum datum;


    @Override
    public String getDebugTag() {
        return CatalogDetailActivity.class.getSimpleName();
    }

    @Override
    public final void setupContent(Bundle savedInstanceState) {

        // Saved state takes precedence over the intent, so a recreated activity shows what was
        // last saved.
        if (savedInstanceState != null) {
            this.category = (Category2) savedInstanceState.getSerializable(bundleCategoryKey);
            this.datum = new Gson().fromJson(savedInstanceState.getString(bundleItemKey), Datum.class);
        } else {
            this.category = (Category2) getIntent().getSerializableExtra(bundleCategoryKey);
            this.datum = new Gson().fromJson(getIntent().getStringExtra(bundleItemKey), Datum.class);
        }


        detailFragment = (CatalogDetailFragment) Navigator.replaceFragment((MasterBaseActivity) getCurrentActivity(), clear_content.getId(), CatalogDetailFragment.newInstance(category, datum));

        ensureFragmentAdded(detailFragment);
    }

    // Keeps re-checking every 100 ms while the fragment is not attached yet.
    private void ensureFragmentAdded(final MasterBaseFragment fragment) {
        if (null != fragment) {
            final Runnable ensureCallback = new Runnable() {
                @Override
                public void run() {
                    if (!fragment.isAdded()) {
                        ensureFragmentAdded(fragment);
                    }
                }
            };
            handler.postDelayed(ensureCallback, 100);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(bundleCategoryKey, category);
        // Stored as JSON so the same Gson parse in setupContent handles both sources.
        outState.putString(bundleItemKey, new Gson().toJson(datum));
    }


    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_clear_content;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does nothing until setupContent has created the fragment.
        if (detailFragment != null)
            detailFragment.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Lets callers set the fragment's rating through the activity; the call is ignored before the
     * fragment exists.
     */
    public void setRatingBar(float val) {
        if (detailFragment != null)
            detailFragment.setRatingBar(val);
    }


}
