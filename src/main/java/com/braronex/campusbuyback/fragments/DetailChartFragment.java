/*
 * Shows a rating breakdown for one catalog item. The item and a rating type ("seller" or "buyer")
 * arrive through the argument or saved-state bundle, and initData picks which rating endpoint to
 * call. An ApiSubscriber fills the summary card and the per-question list when the response
 * arrives. Both request paths handle the response the same way: on success the placeholder text is
 * hidden, the host activity's rating bar is set and a RecyclerView is built from the returned
 * questions; on an unsuccessful status or any error only the placeholder text is shown. The
 * subscriber is kept in a field so onStop can unsubscribe it.
 */
package com.braronex.campusbuyback.fragments;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.CatalogDetailActivity;
import com.braronex.campusbuyback.adapters.RecyclerAdapterQuestionPercent;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.rating.Data;
import com.braronex.campusbuyback.utils.services.schemas.rating.Question;
import com.braronex.campusbuyback.utils.services.schemas.rating.Status;
import com.braronex.campusbuyback.utils.services.schemas.search.Datum;

import java.util.ArrayList;
import java.util.List;

public class DetailChartFragment extends MasterBaseFragment {
    /**
     * These keys are used in both the arguments bundle and the saved-state bundle, so initData can
     * read whichever one it is given.
     */
    public static String bundleItemKey = "BundleItem";
    public static String bundleBuyerIdKey = "BundleBuyerID";
    public static String bundleRatingTypeKey = "BundleTypeRating";
    boolean isLoaded = false;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.seller_rating_values)
    LinearLayout seller_rating_values;
    @BindView(R.id.def)
    SmartTextView def;
    protected RecyclerAdapterQuestionPercent adapter;
    private LinearLayoutManager layoutManager;
    private Datum item;
    /**
     * This stays empty unless given through the three-argument newInstance, and it is sent as-is
     * to the buyer rating request.
     */
    private String buyerId = "";
    private String ratingType = "";
    /**
     * This list is replaced wholesale by the response's question list, and the adapter is built
     * over it.
     */
    private List<Question> questions = new ArrayList<>();
    /**
     * Holds the callbacks of the request in flight; each fetch overwrites it, and onStop
     * unsubscribes whichever one was set last.
     */
    private ApiSubscriber subscriber;

    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.loading)
    ProgressBar loading;

    /**
     * The item is stored as a Gson JSON string rather than as a Datum; putSerializable accepts it
     * because String is Serializable, and initData reads it back with getString. The buyer id is
     * stored as an empty string so the key is always present.
     */
    public static DetailChartFragment newInstance(Datum item, String ratingType) {
        DetailChartFragment fragment = new DetailChartFragment();
        Bundle args = new Bundle();
        args.putSerializable(bundleItemKey, new Gson().toJson(item));
        args.putString(bundleRatingTypeKey, ratingType);
        args.putString(bundleBuyerIdKey, "");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument factory but carries a buyer id, which only the buyer rating request
     * uses.
     */
    public static DetailChartFragment newInstance(Datum item, String ratingType, String buyerId) {
        DetailChartFragment fragment = new DetailChartFragment();
        Bundle args = new Bundle();
        args.putSerializable(bundleItemKey, new Gson().toJson(item));
        args.putString(bundleRatingTypeKey, ratingType);
        args.putString(bundleBuyerIdKey, buyerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initData(Bundle b) {

        // A saved-state bundle wins over the arguments, so after recreation the values come from
        // onSaveInstanceState; both use the same keys and the same JSON form for the item.
        if (b != null) {
            this.item = new Gson().fromJson(b.getString(bundleItemKey), Datum.class);
            this.buyerId = b.getString(bundleBuyerIdKey);
            this.ratingType = b.getString(bundleRatingTypeKey);
        } else {
            this.item = new Gson().fromJson(getArguments().getString(bundleItemKey), Datum.class);
            this.buyerId = getArguments().getString(bundleBuyerIdKey);
            this.ratingType = getArguments().getString(bundleRatingTypeKey);
        }

        // ratingType must be non-null here; the assert checks this only when assertions are
        // enabled.
        assert ratingType != null;
        // Only the exact strings "seller" and "buyer" start a request; any other value fetches
        // nothing and leaves the views as the layout declares them.
        if (ratingType.contentEquals("seller"))
            getSellerRatingAsBuyer();
        else if (ratingType.contentEquals("buyer"))
            getBuyerRatingAsSeller();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The item is written as JSON under the argument keys so the b != null branch of initData
        // can restore the same fields.
        outState.putString(bundleItemKey, new Gson().toJson(item));
        outState.putString(bundleBuyerIdKey, buyerId);
        outState.putString(bundleRatingTypeKey, ratingType);
    }

    @Override
    public String getDebugTag() {
        return DetailChartFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_detaill_chart;
    }

    //Aqui el seller esta valorando al comprador
    private void getBuyerRatingAsSeller() {
        // Response handling matches getSellerRatingAsBuyer; only the request differs.
        subscriber = new ApiSubscriber() {
            @Override
            public final void onNext(Object object) {
                // The response is cast to Status outside the try block, so a wrong type is not
                // caught below.
                final Status status = (Status) object;
                super.onNext(status);
                try {
                    if (status.isSuccess()) {
                        // The progress bar is hidden first, but the loader is hidden only after
                        // the list is set up, so a failure in between leaves onError to hide it.
                        loading.setVisibility(View.GONE);
                        final Data data = status.getData();
                        def.setVisibility(View.GONE);
                        seller_rating_values.setVisibility(View.VISIBLE);
                        // Keeps the returned questions for the adapter; the host activity must be
                        // a CatalogDetailActivity, since the next statement casts it to set the
                        // rating bar.
                        questions = data.getQuestions();

                        ((CatalogDetailActivity) getBaseActivity()).setRatingBar(data.getRating());
                        // This method is reached only when ratingType is "buyer", so the title
                        // becomes "Buyer: " plus the buyer's first name.
                        if (ratingType.contentEquals("seller"))
                            ButterKnife.<SmartTextView>findById(seller_rating_values, R.id.title).setText("Seller: " + data.getSeller().getFirstname());
                        else if (ratingType.contentEquals("buyer"))
                            ButterKnife.<SmartTextView>findById(seller_rating_values, R.id.title).setText("Buyer: " + data.getBuyer().getFirstname());

                        // Title and total are looked up by id inside seller_rating_values rather
                        // than bound as fields, so those views must be children of that layout.
                        ButterKnife.<SmartTextView>findById(seller_rating_values, R.id.total).setText(data.getQuantity_review());

                        // A new layout manager and adapter are created on every successful
                        // response rather than reused.
                        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        adapter = new RecyclerAdapterQuestionPercent(getActivity(), questions);
                        list.setLayoutManager(layoutManager);
                        list.setItemAnimator(new DefaultItemAnimator());
                        list.setAdapter(adapter);

                        loader.setVisibility(View.GONE);
                    } else {
                        // An unsuccessful status shows the placeholder text in place of the rating
                        // card.
                        def.setVisibility(View.VISIBLE);
                        seller_rating_values.setVisibility(View.GONE);
                        loader.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any failure while filling the views, such as a missing seller or buyer in
                    // the data, falls back to the same placeholder state as a request error.
                    onError(e);
                }
            }

            @Override
            public final void onError(Throwable e) {
                // The base class handles the error first, and the view updates are wrapped so a
                // failure touching the views, for example after unbind has set them to null, is
                // only logged.
                super.onError(e);
                try {
                    def.setVisibility(View.VISIBLE);
                    seller_rating_values.setVisibility(View.GONE);
                    loader.setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        // Requests the buyer's rating for this item with the logged-in user's session; buyerId may
        // be the empty string from the two-argument factory.
        RestClient.fetchBuyerRatingPercentage(UserDataCache.getUser(getBaseActivity()).getData().getSession(), item.getId(), buyerId, subscriber);
    }

    //Aqui el buyer esta valorando al seller
    private void getSellerRatingAsBuyer() {
        // Response handling matches getBuyerRatingAsSeller.
        subscriber = new ApiSubscriber() {
            @Override
            public final void onNext(Object object) {
                final Status status = (Status) object;
                super.onNext(status);
                try {
                    if (status.isSuccess()) {
                        loading.setVisibility(View.GONE);
                        final Data data = status.getData();
                        def.setVisibility(View.GONE);
                        seller_rating_values.setVisibility(View.VISIBLE);
                        questions = data.getQuestions();

                        ((CatalogDetailActivity) getBaseActivity()).setRatingBar(data.getRating());
                        // This method is reached only when ratingType is "seller", so the title
                        // shows "Seller: " plus the seller's first name.
                        if (ratingType.contentEquals("seller"))
                            ButterKnife.<SmartTextView>findById(seller_rating_values, R.id.title).setText("Seller: " + data.getSeller().getFirstname());
                        else if (ratingType.contentEquals("buyer"))
                            ButterKnife.<SmartTextView>findById(seller_rating_values, R.id.title).setText("Buyer: " + data.getBuyer().getFirstname());

                        ButterKnife.<SmartTextView>findById(seller_rating_values, R.id.total).setText(data.getQuantity_review());

                        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        adapter = new RecyclerAdapterQuestionPercent(getActivity(), questions);
                        list.setLayoutManager(layoutManager);
                        list.setItemAnimator(new DefaultItemAnimator());
                        list.setAdapter(adapter);

                        loader.setVisibility(View.GONE);
                    } else {
                        def.setVisibility(View.VISIBLE);
                        seller_rating_values.setVisibility(View.GONE);
                        loader.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    onError(e);
                }
            }

            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                try {
                    def.setVisibility(View.VISIBLE);
                    seller_rating_values.setVisibility(View.GONE);
                    loader.setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        // Unlike the buyer request, this sends the logged-in user's own customer id from the user
        // cache, and buyerId is not used.
        RestClient.fetchSellerRatingPercentage(UserDataCache.getUser(getBaseActivity()).getData().getSession(), item.getId(), UserDataCache.getUser(getBaseActivity()).getData().getCustomerId(), subscriber);
    }

    @Override
    public void onStop() {
        // Unsubscribing before super.onStop keeps a late response from updating a stopped
        // fragment's views. The field is null when no request was started, for example for an
        // unknown rating type.
        if (subscriber != null)
            subscriber.unsubscribe();
        super.onStop();
    }
}
