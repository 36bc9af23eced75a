/*
 * Hosts the main screen and routes the user according to the launching intent's extras.
 * initContent first swaps MainFragment into clear_container. An order confirmation passed as JSON
 * then gets a dialog whose confirmed dismissal opens the chat list. For a logged-in user,
 * notification extras either open the chat list or fetch a product and open its catalog detail.
 * MainActivity_ViewBinding fills the bound view and string before initContent uses them.
 */
package com.braronex.campusbuyback.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.google.gson.Gson;
import com.google.firebase.iid.FirebaseInstanceId;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.configuration.ConfirmationActivity;
import com.braronex.campusbuyback.fragments.MainFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.dialogs.OrderConfirmation;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.search.SearchSingle;
import com.braronex.campusbuyback.utils.services.schemas.simpleconfirm.Product;
import com.braronex.campusbuyback.utils.services.schemas.simpleconfirm.SimpleConfirm;

public class MainActivity extends MasterBaseActivity {

    /**
     * The view id of this container is the target of the fragment replacement in initContent.
     */
    @BindView(R.id.clear_container)
    RelativeLayout clear_container;

    @BindString(R.string.try_again)
    String try_again;

    /**
     * Handler
     */
    private Handler handler = new Handler();

    /**
     * The confirmation dialog and the notification routing are independent, so one launch can
     * trigger both over the freshly placed MainFragment.
     */
    @Override
    public void initContent(Bundle savedInstanceState) {
        /** Start MainFragment when the container is ready **/
        showFragmentWhenReady(
                (MainFragment) Navigator.replaceFragment((MasterBaseActivity) getCurrentActivity(), clear_container.getId(), MainFragment.newInstance())
        );

        // The dialog is built only when the intent carries the confirmation JSON under
        // ConfirmationActivity.bundleSimpleConfirmKey; an intent without extras skips this block.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString(ConfirmationActivity.bundleSimpleConfirmKey) != null) {
            // The JSON string is turned back into a SimpleConfirm, so its products can decide
            // where a confirmed dismissal navigates.
            final SimpleConfirm model = new Gson().fromJson(getIntent().getExtras().getString(ConfirmationActivity.bundleSimpleConfirmKey), SimpleConfirm.class);
            final OrderConfirmation confirmation = new OrderConfirmation(getCurrentActivity());
            confirmation.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        // Dismissing without confirming does nothing; only a confirmed dismissal
                        // navigates.
                        if (confirmation.confirmed) {
                            // With two or more products the chat list opens with an empty bundle.
                            // With exactly one, for example, its product_id goes along with
                            // type_notification "chat" so the list can target that product. An
                            // empty product list makes get(0) throw, and the catch below swallows
                            // it.
                            if (model.getData().getProducts().size() > 1) {
                                Bundle bundle = new Bundle();
                                Navigator.openChatList(getCurrentActivity(), bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("product_id", ((Product) model.getData().getProducts().get(0)).getProductId());
                                bundle.putString("type_notification", "chat");
                                Navigator.openChatList(getCurrentActivity(), bundle);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The dismiss listener is attached before resetState, so it is in place for any
            // dismissal that follows.
            confirmation.resetState();
        }

        // The Firebase token is only logged here and is not sent anywhere by this method.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.i(debugTag, "Refreshed token: " + refreshedToken);

        try {
            // Notification routing applies only to a logged-in user. Any exception in this block
            // is printed and ignored, so a bad extra cannot stop the activity from starting.
            if (AppHelpers.isUserLoggedIn(getCurrentActivity())) {
                if (getIntent().getExtras() != null) {
                    // Four type_notification values open the chat list, including both the hyphen
                    // and underscore spellings of chat administrator. The whole extras bundle is
                    // handed on unchanged.
                    if (getIntent().getExtras().getString("type_notification") != null && (
                            getIntent().getExtras().getString("type_notification").contentEquals("chat") ||
                                    getIntent().getExtras().getString("type_notification").contentEquals("product_sale") ||
                                    getIntent().getExtras().getString("type_notification").contentEquals("chat-administrator") ||
                                    getIntent().getExtras().getString("type_notification").contentEquals("chat_administrator"))) {
                        Navigator.openChatList(getCurrentActivity(), getIntent().getExtras());
                    }

                    // This check is separate from the one above, so a bundle matching both would
                    // open the chat list and also start the product fetch.
                    if (getIntent().getExtras().getString("type_action") != null && getIntent().getExtras().getString("type_action").contentEquals("detail_product")) {
                        String id = getIntent().getExtras().getString("product_id");
                        // Progress stays visible until the request ends in onNext or onError, and
                        // both paths hide it.
                        showProgress();
                        RestClient.fetchSearchSingle(id, new ApiSubscriber<SearchSingle>() {
                            @Override
                            public void onNext(SearchSingle model) {
                                super.onNext(model);
                                hideProgress();
                                // Only a successful response with data opens the detail screen;
                                // otherwise the progress simply disappears.
                                if (model.isSuccess() && model.getData() != null) {
                                    if (model.getData() != null) {
                                        Navigator.openCatalogDetail(MainActivity.this, null, model.getData());
                                    }
                                }
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideProgress();
                                // Network or parsing failures show an error toast built from the
                                // exception and the try_again text.
                                AppHelpers.showErrorToast(e, try_again, MainActivity.this);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reposts itself every 100 ms until the fragment reports isAdded, then stops; the check has no
     * side effects beyond ending the polling. A null fragment schedules nothing.
     */
    private void showFragmentWhenReady(final MasterBaseFragment fragment){
        if(fragment != null)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!fragment.isAdded()) {
                        showFragmentWhenReady(fragment);
                    }
                }
            }, 100);
    }

    @Override
    public String getDebugTag() {
        return MainActivity.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_main;
    }
}
