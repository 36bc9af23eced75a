/*
 * Runs the startup sequence. It forces the English locale and fetches and caches categories. If a
 * user is logged in, it refreshes that account from the cached session. proceedToApp then
 * registers the device for a logged-in user, opens MainActivity with the launch extras and
 * finishes. A failed configuration shows a snackbar with a retry action, and an account failure
 * logs the user out before continuing.
 */
package com.braronex.campusbuyback.activities;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import butterknife.BindString;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.iid.FirebaseInstanceId;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.utils.cache.CategoriesCache;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.cache.base.ObjectCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.account.Account;
import com.braronex.campusbuyback.utils.services.schemas.categories.Categories;

public class SplashActivity extends MasterBaseActivity {

    // region Declaration

    @BindString(R.string.error_configuration)
    String error_configuration;
    /**
     * Shown when the account refresh fails or reports no success, just before the cached user is
     * cleared.
     */
    @BindString(R.string.expired_session)
    String expired_session;
    /**
     * Label of the snackbar action that restarts loadConfiguration.
     */
    @BindString(R.string.load_configuration_again)
    String load_configuration_again;

    // endregion

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_splash;
    }

    @Override
    public String getDebugTag() {
        return SplashActivity.class.getSimpleName();
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        // The locale is set before any request or UI text is produced by the rest of startup.
        AppHelpers.useEnglishLocale();
        loadConfiguration();
        Fresco.initialize(this);

        // Device id and Firebase token go only to the debug log.
        DebugLog.debug(debugTag, "DeviceID " + AppHelpers.getAndroidId(getBaseContext()));
        DebugLog.debug(debugTag, "FirebaseToken " + FirebaseInstanceId.getInstance().getToken());
    }

    // region Logic

    /**
     * Function to fetch configuration data from API and check user status before proceed to MainActivity
     */
    private void loadConfiguration(){
        RestClient.fetchCategories(new ApiSubscriber<Categories>(){
            @Override
            public void onNext(Categories model) {
                super.onNext(model);

                // An unsuccessful response is routed into this subscriber's own onError, which
                // shows the retry snackbar, and nothing is cached.
                if(model.isSuccess()){
                    //After validation store the Categories in cache
                    CategoriesCache.saveCategories(getCurrentActivity(), model);
                } else {
                    onError(new Throwable(error_configuration)); //Display error
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();

                //After fetch and store ... lets check user status
                Categories categories = CategoriesCache.getCategories(getCurrentActivity());
                // The decision reads the categories back from the cache rather than from the
                // response, so it depends on saveCategories having stored them.
                if(categories.isSuccess()){
                    // Without a logged-in user there is no session to refresh, so the app opens
                    // directly.
                    if(AppHelpers.isUserLoggedIn(getCurrentActivity())){

                        //Get current logged user session
                        String session = UserDataCache.getUser(getCurrentActivity()).getData().getSession();

                        RestClient.fetchAccount(session, new ApiSubscriber<Account>(){
                            @Override
                            public void onNext(Account model) {
                                super.onNext(model);
                                // On success the account is merged into the cached user, and the
                                // app opens only once that merge reports success. A merge failure
                                // goes to this subscriber's onError, which treats it like an
                                // expired session.
                                if(model.isSuccess()){
                                    //Update user data in cache
                                    UserDataCache.mergeAccount(getCurrentActivity(), model, new ObjectCache.Callback() {
                                        @Override
                                        public void onSuccess() {
                                            proceedToApp();
                                        }

                                        @Override
                                        public void onFailure(Exception exc) {
                                            onError(exc);
                                        }
                                    });
                                } else {
                                    // The user is cleared and the app opened only when the
                                    // snackbar is dismissed, for any dismissal event, so
                                    // navigation waits for the message to finish.
                                    SnackbarHelper.showSnackbar(getRoot(), expired_session, red_color, new Snackbar.Callback() {
                                        @Override
                                        public void onDismissed(Snackbar snackbar, int event) {
                                            UserDataCache.clearUser(getCurrentActivity());
                                            proceedToApp();
                                        }
                                    }).show();
                                }
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Network errors take the same path as an unsuccessful account
                                // response: message, clear the cached user, then continue.
                                SnackbarHelper.showSnackbar(getRoot(), expired_session, red_color, new Snackbar.Callback() {
                                    @Override
                                    public void onDismissed(Snackbar snackbar, int event) {
                                        UserDataCache.clearUser(getCurrentActivity());
                                        proceedToApp();
                                    }
                                }).show();
                            }
                        });
                    } else {
                        proceedToApp();
                    }
                } else {
                    onError(new Throwable(error_configuration)); //Display error
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error snackbar stays for 10000 ms, which is 10 seconds, and offers a retry
                // that reruns the whole loadConfiguration sequence. If it is ignored, the splash
                // screen stays open.
                Snackbar snackbar = SnackbarHelper.showSnackbar(getRoot(), error_configuration, red_color);
                snackbar.setAction(load_configuration_again, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadConfiguration();
                    }
                });
                snackbar.setDuration(10000);
                snackbar.show();
            }
        });
    }

    /**
     * Redirect to the app depending is the user is already logged in or not
     */
    void proceedToApp(){

        /** Register the user to get notifications **/
        if(AppHelpers.isUserLoggedIn(getCurrentActivity())) {
            // isUserLoggedIn is evaluated again here, so it reflects any clearUser call made on
            // the expired-session path.
            AppHelpers.registerDevice(getCurrentActivity());
        }

        /** Open the MainActivity and finish this SplashActivity, users should not be able to go back to this Activity **/
        Navigator.openMain(getCurrentActivity(), getIntent().getExtras());
        // Forwarding getIntent().getExtras() lets notification extras reach MainActivity's routing
        // in initContent.
        finish();
    }

    // endregion

}
