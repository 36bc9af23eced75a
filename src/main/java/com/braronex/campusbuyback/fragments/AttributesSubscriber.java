/*
 * Handles the reply to a product-attributes request, sent either from a tapped menu category or
 * for a category passed in at launch. A reply with entries builds an AddProduct dialog from the
 * cached category and the reply, stores it on the fragment, and makes the fragment its
 * AddProductInterface. An empty reply or an error shows an error snackbar instead.
 */
package com.braronex.campusbuyback.fragments;

import com.braronex.campusbuyback.utils.cache.CategoriesCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2.Category2;
import com.braronex.campusbuyback.utils.helpers.dialogs.AddProduct;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.schemas.add.ProductsAttributes;

final class AttributesSubscriber extends ApiSubscriber <ProductsAttributes> {

    final DarkMainFragment fragment;
    final Category2 category;

    AttributesSubscriber(DarkMainFragment fragmento, Category2 categoria) {
        fragment = fragmento;
        category = categoria;
    }

    @Override
    public final void onNext(ProductsAttributes response) {
        super.onNext(response);
        // Progress is hidden before either branch, so the indicator shown by the caller is cleared
        // whatever the reply holds.
        fragment.hideProgress();
        // A null or empty list creates no dialog and shows an error snackbar.
        if(response.getEntries() != null && response.getEntries().size()>0){
            // The category is found with the same remote-config key, default and cache lookup used
            // to build the request, so the dialog gets the category whose id was sent.
            fragment.addProductDialog = new AddProduct(fragment.getBaseActivity(), CategoriesCache.getCategory(fragment.context, fragment.remoteConfig.getString(category.getRemoteConfigKey(), "configns:firebase")), response);
            fragment.addProductDialog.setAddProductInterface(fragment);
        }else{
            AppHelpers.showErrorSnackbar(new Throwable("no attrs"), fragment.getBaseActivity().getRoot(), fragment.error, fragment.red_color, fragment.context);
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        fragment.hideProgress();
        AppHelpers.showErrorSnackbar(e, fragment.getBaseActivity().getRoot(), fragment.error, fragment.red_color, fragment.context);
    }

}
