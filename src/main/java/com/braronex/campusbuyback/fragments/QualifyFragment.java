/*
 * Shows a list of yes/no rating questions for one item and posts the answers, with a comment, as
 * either a seller or a buyer rating. The item (as JSON), the role type and, for buyer ratings, the
 * buyer's id and name reach initData through the fragment arguments or the saved state. initData
 * then chooses the seller or buyer question request by type. A successful response replaces the
 * shared questions list, sets every answer to "1", and builds an adapter whose toggle callback
 * flips answers in that same list. The submit button opens a comment dialog; if it closes after a
 * submit, the list is sent in the rating payload, and success finishes the host activity.
 */
package com.braronex.campusbuyback.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.adapters.RecyclerAdapterQuestion;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.dialogs.InsertCommentRating;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.rating.Payload;
import com.braronex.campusbuyback.utils.services.schemas.rating.Question;
import com.braronex.campusbuyback.utils.services.schemas.rating.Status;
import com.braronex.campusbuyback.utils.services.schemas.search.Datum;

import java.util.ArrayList;
import java.util.List;

public class QualifyFragment extends MasterBaseFragment {

    /**
     * Keys shared by both newInstance methods, initData and onSaveInstanceState; initData reads
     * the same four keys from either the arguments or the saved bundle.
     */
    public static String bundleItemKey = "BundleItem";
    public static String bundleTypeKey = "BundleTypeRating";
    public static String bundleBuyerIdKey = "BundleBuyerID";
    public static String bundleBuyerNameKey = "BundleBuyerName";
    /**
     * Made visible when the questions cannot be loaded, and seller_rating_values is hidden in its
     * place.
     */
    @BindView(R.id.def)
    SmartTextView def;
    @BindString(R.string.try_again)
    String try_again;
    protected RecyclerAdapterQuestion adapter;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.name)
    SmartTextView name;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Replaced on every submit click; the dismiss listener reads its submitted flag and
     * commentText.
     */
    InsertCommentRating commentDialog;
    LinearLayoutManager layoutManager;
    @BindView(R.id.seller_rating_values)
    LinearLayout seller_rating_values;
    private Datum datum;
    /**
     * Holds only the latest question request, which onStop unsubscribes; the rating posts in
     * insertCommentRating use their own local subscribers.
     */
    private ApiSubscriber subscription;
    /**
     * These start empty and are overwritten in initData. buyerId and buyerName become null when
     * the seller factory was used, because getString returns null for an absent key.
     */
    private String type = "";
    private String buyerId = "";
    private String buyerName = "";
    /**
     * Starts empty and is replaced by the server's list on a successful load. The adapter, the
     * toggle callback and the rating payload all read this one list, so the answers toggled in the
     * UI are the ones that get sent.
     */
    List<Question> questions = new ArrayList<>();
    /**
     * Stores the item as its Gson JSON string, so initData rebuilds a new Datum rather than
     * sharing the caller's object. This variant sets no buyer id or name and is used for seller
     * ratings.
     */
    public static QualifyFragment newInstance(Datum item, String type) {
        Gson gson = new Gson();
        QualifyFragment fragment = new QualifyFragment();
        Bundle args = new Bundle();
        args.putSerializable(bundleItemKey, gson.toJson(item));
        args.putString(bundleTypeKey, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Buyer variant: it also stores the buyer id, which becomes the payload's first value, and the
     * name shown in the header.
     */
    public static QualifyFragment newInstance(Datum item, String type, String buyerId, String buyerName) {
        Gson gson = new Gson();
        QualifyFragment fragment = new QualifyFragment();
        Bundle args = new Bundle();
        args.putSerializable(bundleItemKey, gson.toJson(item));
        args.putString(bundleTypeKey, type);
        args.putString(bundleBuyerIdKey, buyerId);
        args.putString(bundleBuyerNameKey, buyerName);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Saved state takes precedence over the arguments, so after recreation the values written by
     * onSaveInstanceState are used. The type must be exactly "seller" or "buyer"; any other value
     * sets no name and starts no request.
     */
    @Override
    public final void initData(Bundle savedInstance) {
        if (savedInstance != null) {
            Gson gson = new Gson();
            this.datum = gson.fromJson(savedInstance.getString(bundleItemKey), Datum.class);
            this.type = savedInstance.getString(bundleTypeKey);
            this.buyerId = savedInstance.getString(bundleBuyerIdKey);
            this.buyerName = savedInstance.getString(bundleBuyerNameKey);
        } else {
            Gson gson = new Gson();
            this.datum = gson.fromJson(getArguments().getString(bundleItemKey), Datum.class);
            this.type = getArguments().getString(bundleTypeKey);
            this.buyerId = getArguments().getString(bundleBuyerIdKey);
            this.buyerName = getArguments().getString(bundleBuyerNameKey);
        }

        // For a seller rating the header shows the item's customer name; for a buyer rating it
        // shows the buyerName argument.
        if (type.contentEquals("seller")) {
            name.setText(datum.getCustomer_name());
            getQuestionsSeller();
        } else if (type.contentEquals("buyer")) {
            getQuestionsBuyer();
            name.setText(buyerName);
        }
    }

    /**
     * Requests the seller questions with the cached user's session; all view changes happen in the
     * subscriber callbacks once the response or error arrives.
     */
    private void getQuestionsSeller() {
        subscription = new ApiSubscriber() {
            @Override
            public void onNext(Object value) {
                Status wsObject = (Status) value;
                super.onNext(wsObject);

                if (wsObject.isSuccess()) {
                    loading.setVisibility(View.GONE);
                    loader.setVisibility(View.GONE);
                    // The response list replaces the field, so the toggle callback below and the
                    // later rating payload both see it. Each answer is then defaulted to "1".
                    questions = wsObject.getData().getQuestions();
                    for (Question q : questions) {
                        q.setAnswer("1");
                    }
                    // Orientation 1 is LinearLayoutManager.VERTICAL; false keeps the items in
                    // their normal, non-reversed order.
                    layoutManager = new LinearLayoutManager(getActivity(), 1, false);
                    adapter = new RecyclerAdapterQuestion(getActivity(), questions, new RecyclerAdapterQuestion.wActions() {
                        @Override
                        public void changeSegment(int position, int item) {
                            if (questions.get(position).getAnswer().contentEquals("1")) {
                                questions.get(position).setAnswer("0");
                            } else {
                                questions.get(position).setAnswer("1");
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                    list.setLayoutManager(layoutManager);
                    list.setItemAnimator(new DefaultItemAnimator());
                    // With an empty list no adapter is attached, so the list stays blank while the
                    // loader is already hidden.
                    if (questions.size() > 0) {
                        list.setAdapter(adapter);
                    }
                    nestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                } else {
                    // On an unsuccessful status the rating area is hidden and def is shown
                    // instead; onError below does the same for a failed request.
                    def.setVisibility(View.VISIBLE);
                    seller_rating_values.setVisibility(View.GONE);
                    loader.setVisibility(View.GONE);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                def.setVisibility(View.VISIBLE);
                seller_rating_values.setVisibility(View.GONE);
                loader.setVisibility(View.GONE);

            }
        };

        RestClient.fetchSellerQuestions(
                UserDataCache.getUser(getBaseActivity()).getData().getSession(),
                subscription
        );
    }

    /**
     * Follows the same flow as getQuestionsSeller but calls the buyer question endpoint. In this
     * role the header name comes from the buyerName argument, not from the item.
     */
    private void getQuestionsBuyer() {
        subscription = new ApiSubscriber() {
            @Override
            public void onNext(Object value) {
                Status wsObject = (Status) value;
                super.onNext(wsObject);

                if (wsObject.isSuccess()) {
                    loading.setVisibility(View.GONE);
                    loader.setVisibility(View.GONE);
                    questions = wsObject.getData().getQuestions();
                    for (Question q : questions) {
                        q.setAnswer("1");
                    }
                    layoutManager = new LinearLayoutManager(getActivity(), 1, false);
                    adapter = new RecyclerAdapterQuestion(getActivity(), questions, new RecyclerAdapterQuestion.wActions() {
                        @Override
                        public void changeSegment(int position, int item) {
                            if (questions.get(position).getAnswer().contentEquals("1")) {
                                questions.get(position).setAnswer("0");
                            } else {
                                questions.get(position).setAnswer("1");
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                    list.setLayoutManager(layoutManager);
                    list.setItemAnimator(new DefaultItemAnimator());
                    if (questions.size() > 0) {
                        list.setAdapter(adapter);
                    }
                    nestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                } else {
                    def.setVisibility(View.VISIBLE);
                    seller_rating_values.setVisibility(View.GONE);
                    loader.setVisibility(View.GONE);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                def.setVisibility(View.VISIBLE);
                seller_rating_values.setVisibility(View.GONE);
                loader.setVisibility(View.GONE);

            }
        };

        RestClient.fetchBuyerQuestions(
                UserDataCache.getUser(getBaseActivity()).getData().getSession(),
                subscription
        );
    }

    /**
     * Builds a new dialog on every click. The dismiss listener posts a rating only when the dialog
     * reports submitted, so closing the dialog any other way sends nothing.
     */
    @OnClick(R.id.submit)
    public void insertCommentRating(View v) {
        commentDialog = new InsertCommentRating(getBaseActivity());
        commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                if (commentDialog.submitted) {
                    if (type.contentEquals("seller")) {
                        // A seller rating sends the signed-in user's customer id, the item id, the
                        // dialog's comment and the current answer list.
                        Payload payload = new Payload(
                                UserDataCache.getUser(getBaseActivity()).getData().getCustomerId(),
                                datum.getId(),
                                commentDialog.commentText,
                                questions
                        );

                        // The progress view is shown before the request, and both onNext and
                        // onError hide it.
                        showProgress();
                        ApiSubscriber subscription = new ApiSubscriber() {
                            @Override
                            public void onNext(Object value) {
                                Status status = (Status) value;
                                super.onNext(status);
                                hideProgress();
                                // On success the dialog is dismissed, a confirmation toast is
                                // shown and the host activity finishes. On a failed status only a
                                // retry toast appears, and the fragment stays open so the user can
                                // submit again.
                                if (status.isSuccess()) {
                                    commentDialog.dismiss();
                                    Toast.makeText(getActivity(), R.string.rating_send, Toast.LENGTH_SHORT).show();
                                    getBaseActivity().finish();
                                } else {
                                    Toast.makeText(getActivity(), R.string.try_again, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideProgress();
                                // The error toast falls back to the bound try_again text.
                                AppHelpers.showErrorToast(e, try_again, getActivity());
                            }
                        };
                        RestClient.setSellerRating(UserDataCache.getUser(getContext()).getData().getSession(), payload, subscription);
                    } else if (type.contentEquals("buyer")) {
                        // A buyer rating puts the buyerId argument where the seller branch puts
                        // the current user's customer id; the other three values are the same.
                        Payload payload = new Payload(
                                buyerId,
                                datum.getId(),
                                commentDialog.commentText,
                                questions
                        );

                        showProgress();
                        ApiSubscriber subscription = new ApiSubscriber() {
                            @Override
                            public void onNext(Object value) {
                                Status status = (Status) value;
                                super.onNext(status);
                                hideProgress();
                                if (status.isSuccess()) {
                                    commentDialog.dismiss();
                                    Toast.makeText(getActivity(), R.string.rating_send, Toast.LENGTH_SHORT).show();
                                    getBaseActivity().finish();
                                } else {
                                    Toast.makeText(getActivity(), R.string.try_again, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideProgress();
                                AppHelpers.showErrorToast(e, try_again, getActivity());
                            }
                        };
                        RestClient.setBuyerRating(UserDataCache.getUser(getContext()).getData().getSession(), payload, subscription);
                    }

                }
            }
        });
        commentDialog.resetState();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        outState.putString(bundleItemKey, gson.toJson(datum));
        outState.putString(bundleTypeKey, type);
        outState.putString(bundleBuyerIdKey, buyerId);
        outState.putString(bundleBuyerNameKey, buyerName);
    }

    @Override
    public String getDebugTag() {
        return QualifyFragment.class.getSimpleName();
    }

    @Override
    public void onStop() {
        // subscription is null if no question request was started, which happens when type matched
        // neither role.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onStop();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_qualify;
    }
}
