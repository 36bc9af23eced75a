/*
 * Decides whether the fragment's item belongs to the current user by scanning the user's product
 * list from the server. A match is stored on the fragment as the own item, and its buyer id, if
 * present, as the rating key. Afterwards progress is hidden and either the owner actions or the
 * buy actions are shown.
 */
package com.braronex.campusbuyback.fragments;

import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.schemas.own.Datum;
import com.braronex.campusbuyback.utils.services.schemas.own.MyProducts;

import java.util.Iterator;

final class MyProductsCallback extends ApiSubscriber {
    final CatalogDetailFragment fragment;

    MyProductsCallback(CatalogDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        boolean isOwnProduct = false;
        MyProducts result = (MyProducts) o;
        super.onNext(result);
        // A failed reply or missing data counts as not owned, so the buy actions appear.
        if (result.isSuccess() && result.getData() != null) {
            Iterator iterator = result.getData().iterator();

            while (iterator.hasNext()) {
                Datum p = (Datum) iterator.next();
                if (p.getProductId().equals(this.fragment.item.getId())) {
                    this.fragment.ownItem = p;
                    isOwnProduct = true;
                    if (p.getBuyerId() != null) {
                        this.fragment.ratingKey = p.getBuyerId();
                    }
                    break;
                }
            }
        }

        this.fragment.hideProgress();
        if (isOwnProduct) {
            this.fragment.showOwnProductActions();
        } else {
            this.fragment.showBuyActions();
        }

    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        this.fragment.hideProgress();
        // On error no actions are shown; progress is hidden and an error toast appears.
        AppHelpers.showErrorToast(e, this.fragment.error_general, this.fragment.getActivity());
    }
}
