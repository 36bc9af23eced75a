/*
 * Click handler for one category tile of the menu built by RemoteConfigListener. It shows progress
 * and requests that category's attributes, and AttributesSubscriber handles the reply.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;

import com.braronex.campusbuyback.utils.cache.CategoriesCache;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2.Category2;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;

final class MenuItemClickListener implements View.OnClickListener {

    final DarkMainFragment fragment;
    final Category2 category;

    MenuItemClickListener(DarkMainFragment parent, Category2 categoria) {
        fragment = parent;
        category = categoria;
    }

    @Override
    public final void onClick(View v) {
        // Any exception while reading the session, resolving the category id or starting the
        // request hides progress and shows the generic error snackbar, so the spinner is not left
        // on screen.
        try {
            fragment.showProgress();

            // The category id is resolved by passing the remote-config string for the category's
            // key, with a literal default, to CategoriesCache. It is sent as a string.
            RestClient.fetchProductsAttributes( UserDataCache.getUser(fragment.context).getData().getSession(),
                    String.valueOf(CategoriesCache.getCategory(fragment.context, fragment.remoteConfig.getString(category.getRemoteConfigKey(), "configns:firebase")).getCategoryId()),
                    new AttributesSubscriber(fragment, category) );

        } catch (Exception e) {
            e.printStackTrace();
            fragment.hideProgress();
            SnackbarHelper.showSnackbar(fragment.getBaseActivity().getRoot(), fragment.error, fragment.red_color).show();
        }
    }

}
