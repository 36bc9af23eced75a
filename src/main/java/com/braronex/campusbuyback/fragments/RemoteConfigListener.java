/*
 * Runs when the remote-config fetch started in setupScreen completes, and carries on the screen's
 * setup from there. On success it activates the fetched values so later reads return them; on
 * failure the values already active stay in use. Either way it rebuilds the category menu,
 * requests the seller's products, requests attributes for a launch category if one was given, and
 * opens the seller tutorial unless the user's preference is set to "1". Category ids are read from
 * remote config, so the menu and the attribute request run here and see the activated values.
 */
package com.braronex.campusbuyback.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.cache.CategoriesCache;
import com.braronex.campusbuyback.utils.cache.PreferenceStore;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2.Category2;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;

final class RemoteConfigListener implements OnCompleteListener<Void> {

    final DarkMainFragment fragment;

    RemoteConfigListener(DarkMainFragment parent) {
        fragment = parent;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            DebugLog.debug(fragment.tag, "Fetch Succeeded");

            // After config data is successfully fetched, it must be activated before newly fetched
            // values are returned.
            fragment.remoteConfig.activateFetched();
        } else {
            DebugLog.error(fragment.tag, "Fetch Failed ");
        }

        // Define all the categories
        if(fragment.menubox != null){
            //Remove current views
            fragment.menubox.removeAllViews();
            RelativeLayout contentview;
            int i = 0;
            int layout;

            // Each tile's layout depends on its position. With four values, i=0 gets the left
            // layout, i=1 and i=2 the middle one, and i=3 the right one. With one value, i=0
            // matches first, so that single tile gets the left layout.
            for (Category2 mcategory : Category2.values()){

                // Check if is the first element
                if(i == 0){
                    layout = R.layout.inc_principal_menu_item_left;
                }else if(i == Category2.values().length-1){
                    layout = R.layout.inc_principal_menu_item_right;
                }else{
                    layout = R.layout.inc_principal_menu_item;
                }
                // Inflated without attaching, so it gets menubox's layout params and is then added
                // explicitly.
                contentview = (RelativeLayout) LayoutInflater.from(fragment.getActivity()).inflate(layout, fragment.menubox, false);

                AppCompatImageView icon_view = ButterKnife.findById(contentview, R.id.icon);
                icon_view.setImageResource(mcategory.getIconWhite());

                // Each tile gets its own listener that holds its category.
                contentview.setOnClickListener(new MenuItemClickListener(fragment, mcategory));

                fragment.menubox.addView(contentview);

                i++;

            }
        }

        //Fetch Products
        fragment.fetchMyProducts();

        // If a category has been sent
        if(fragment.category != null){
            try {
                // Same request a menu tap makes, so a launch category opens the AddProduct dialog
                // directly through AttributesSubscriber.
                Category2 category_temp = fragment.category;
                try {
                    fragment.showProgress();

                    RestClient.fetchProductsAttributes( UserDataCache.getUser(fragment.context).getData().getSession(),
                            String.valueOf(CategoriesCache.getCategory(fragment.context, fragment.remoteConfig.getString(category_temp.getRemoteConfigKey(), "configns:firebase")).getCategoryId()),
                            new AttributesSubscriber(fragment, category_temp) );

                } catch (Exception e) {
                    e.printStackTrace();
                    fragment.hideProgress();
                    SnackbarHelper.showSnackbar(fragment.getBaseActivity().getRoot(), fragment.error, fragment.red_color).show();
                }
            } catch (Exception ignore) {
                // Failures while reporting the error are ignored
            }

        }


        // The preference key is the user's email followed by "_tutorialseller". The tutorial opens
        // unless the stored value is exactly "1", and this check runs on every completion.
        if(!PreferenceStore.getPreference( UserDataCache.getUser(fragment.context).getData().getEmail() + "_tutorialseller", fragment.context).contentEquals("1")){
            Bundle mBundle = new Bundle();
            mBundle.putString("typeTutorial", "seller");
            Navigator.openTutorial(fragment.context, mBundle);
        }

    }
}
