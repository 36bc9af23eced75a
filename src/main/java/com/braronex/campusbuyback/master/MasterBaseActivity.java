/*
 * Shared base for the app's screens. In onCreate it gets the FirebaseAuth instance, signs in
 * anonymously when there is no current user with a non-empty uid, and registers a receiver for
 * push events; onStart and onStop attach and detach an auth-state listener that only logs. The
 * fields are filled by MasterBaseActivity_ViewBinding and back a set of menu click handlers, most
 * of which check login state through AppHelpers or UserDataCache and then either navigate through
 * Navigator or ask the user to log in. A progress dialog, created on first use, is shown around
 * the logout request. When logout succeeds, the session is cleared and a snackbar is shown; once
 * the snackbar is dismissed, the device is re-registered and the splash screen is restarted.
 */
package com.braronex.campusbuyback.master;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.iid.FirebaseInstanceId;
import com.garrefen.base.core.BaseActivity;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.CatalogActivity;
import com.braronex.campusbuyback.activities.MainActivity;
import com.braronex.campusbuyback.activities.SplashActivity;
import com.braronex.campusbuyback.activities.configuration.ConfigurationActivity;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.broadcast.BroadcastHelper;
import com.braronex.campusbuyback.utils.helpers.broadcast.PushEvent;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.dialogs.Confirm;
import com.braronex.campusbuyback.utils.helpers.dialogs.Logout;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.logout.Payload;

/**
 * Abstract, so only subclasses run; every annotated field below keeps its Java default value until
 * a MasterBaseActivity_ViewBinding is constructed for this activity.
 */
public abstract class MasterBaseActivity extends BaseActivity {

    /**
     * May stay null when the layout has no R.id.user_data, because the binding skips missing
     * views; onResume checks for null before using it.
     */
    @BindView(R.id.user_data)
    protected LinearLayout user_data;

    @BindString(R.string.access_denied)
    protected String access_denied;

    @BindString(R.string.coming_soon)
    protected String coming_soon;

    @BindString(R.string.error)
    protected String error;

    @BindString(R.string.please_wait)
    protected String please_wait;

    /**
     * Passed to SnackbarHelper as the color of the "Logout Complete" message.
     */
    @BindColor(R.color.green) protected int green_color;
    /**
     * Passed to SnackbarHelper as the color of the "Logout Error" message.
     */
    @BindColor(R.color.redpiechart) public int red_color;

    /**
     * Null until getProgressDialog first runs, then the same dialog is reused for the life of the
     * activity.
     */
    private ProgressDialog progressDialog;

    private FirebaseAuth auth;
    /**
     * Created in onCreate, added in onStart and removed in onStop; it only logs whether a user is
     * signed in or signed out.
     */
    private FirebaseAuth.AuthStateListener authListener;

    /**
     * Requires Login
     */
    private boolean requiresLogin = false;

    /**
     * Each push event makes the window non-fullscreen and posts its own restore 5000 ms later, so
     * restores are not merged; with two events 2 s apart, fullscreen returns 5 s after the first
     * event, which is only 3 s after the second.
     */
    private BroadcastReceiver screenFlagReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // FORCE_NOT_FULLSCREEN is added before FULLSCREEN is cleared, and the delayed runnable
            // reverses both steps in the opposite order.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

                }
            }, 5000); // 5000 milliseconds.

        }
    };

    public MasterBaseActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set here because onStart and onStop use auth without a null check.
        auth = FirebaseAuth.getInstance();

        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
                if (firebaseUser != null) {
                    // User is signed in
                    DebugLog.d(tag, "onAuthStateChanged:signed_in:" + firebaseUser.getUid());
                } else {
                    // User is signed out
                    DebugLog.d(tag, "onAuthStateChanged:signed_out");
                }
            }
        };

        // Anonymous sign-in starts only if there is no current user, or the user's uid is null or
        // empty; any other existing user is kept as is.
        if (FirebaseAuth.getInstance().getCurrentUser() == null
                || FirebaseAuth.getInstance().getCurrentUser().getUid() == null
                || FirebaseAuth.getInstance().getCurrentUser().getUid().isEmpty()) {
            // Passing the activity as the first argument scopes this listener to the activity, so
            // the Tasks API removes it when the activity stops.
            auth.signInAnonymously().addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    DebugLog.d(tag, "signInAnonymously:onComplete:" + task.isSuccessful());
                    // If sign in fails, display a message to the user. If sign in succeeds
                    // the auth state listener will be notified and logic to handle the
                    // signed in user can be handled in the listener.
                    if (!task.isSuccessful()) {
                        Exception ex = task.getException();
                        // Logs the full throwable only when both the tag and the exception are
                        // present; otherwise it logs a concatenated string, where a null value
                        // prints as "null".
                        if (tag != null && ex != null) {
                            Log.e("KR/" + tag, "signInAnonymously", ex);
                        } else {
                            Log.e("E/KR/" + tag, "[3] msg signInAnonymouslytr " + ex);
                        }
                        {
                            // The toast is shown for every failed sign-in, whichever logging
                            // branch ran.
                            Toast.makeText(getCurrentActivity(), "Authentication failed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }

        // Registered on every creation, so each instance reacts to push events on its own window
        // until it is destroyed.
        BroadcastHelper.register(this, PushEvent.PushReceived, screenFlagReceiver);

    }

    @Override
    public void onDestroy() {
        // Matches the registration made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(screenFlagReceiver);
        super.onDestroy();
    }

    /**
     * Records the latest trim level in Crashlytics under the debug tag as key, so each call
     * overwrites the previous value.
     */
    @Override
    public void onTrimMemory(int level) {
        com.crashlytics.android.Crashlytics.setString(getDebugTag(), "out memory level=" + level);
        // Only RUNNING_LOW and RUNNING_CRITICAL request a GC; any other level, such as
        // TRIM_MEMORY_UI_HIDDEN, goes straight to super without one.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                System.gc();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                System.gc();
                break;
        }
        super.onTrimMemory(level);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Added on every start so that after a stop and restart the listener is attached again;
        // onStop removes it.
        auth.addAuthStateListener(authListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (authListener != null) {
            auth.removeAuthStateListener(authListener);
        }
    }

    /**
     * Final, and uses instanceof, so it is also true for any subclass of MainActivity.
     */
    @Override
    public final boolean isMainScreen() {
        return this instanceof MainActivity;
    }

    @Override
    public final boolean isSplashScreen() {
        return this instanceof SplashActivity;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the shown user name is refreshed each time the screen returns
        // to the foreground.
        if (user_data != null)
            AppHelpers.showUserName(user_data);
    }

    /**
     * Bound to the user_data view. For a logged-in user it asks for confirmation and then sends
     * the session and the instance-ID token to RestClient.logout; otherwise it opens login and
     * passes this screen's intent extras along.
     */
    @Optional
    @OnClick(R.id.user_data)
    protected void logOut(View view) {
        if (AppHelpers.isUserLoggedIn(getBaseContext())) {
            new Logout(getCurrentActivity(), new Logout.LogoutListener() {
                @Override
                public void onConfirm() {
                    showProgress();
                    String tkn =
                            FirebaseInstanceId.getInstance().getToken();

                    RestClient.logout(
                            UserDataCache.getUser(getBaseContext())
                                    .getData()
                                    .getSession(),
                            new Payload(tkn),
                            new ApiSubscriber<Success>() {
                                @Override
                                public void onNext(Success success) {
                                    // The progress dialog is hidden in onNext and onError;
                                    // onCompleted does nothing extra, so these two paths must
                                    // dismiss it.
                                    super.onNext(success);

                                    hideProgress();

                                    // A failure reported by the server shows its error text in a
                                    // toast and leaves the local session untouched.
                                    if (success.isSuccess()) {
                                        AppHelpers.clearSession(getCurrentActivity());

                                        // Login state is checked again after clearSession; only a
                                        // confirmed signed-out state gives the green message,
                                        // otherwise the red "Logout Error" is shown.
                                        if (!AppHelpers.isUserLoggedIn(getCurrentActivity())) {
                                            SnackbarHelper.showSnackbar(getRoot(), "Logout Complete", green_color, new Snackbar.Callback() {
                                                @Override
                                                public void onDismissed(Snackbar snackbar, int event) {
                                                    // Device registration and the splash restart wait
                                                    // for the snackbar to be dismissed, so "Logout
                                                    // Complete" is seen first.
                                                    AppHelpers.registerDevice(getCurrentActivity());
                                                    Navigator.restartSplash(getCurrentActivity());
                                                }
                                            }).show();
                                        } else {
                                            SnackbarHelper.showSnackbar(getRoot(), "Logout Error", red_color).show();
                                        }

                                    } else {
                                        Toast.makeText(MasterBaseActivity.this, success.getError(), Toast.LENGTH_SHORT).show();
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
                                    // Passes the throwable together with the bound error string to
                                    // AppHelpers for the toast.
                                    AppHelpers.showErrorToast(e, error, MasterBaseActivity.this);
                                }
                            });
                }
            }).resetState();
        } else {
            Navigator.openLogin(getCurrentActivity(), getIntent().getExtras());
        }
    }

    /**
     * For a logged-in user it opens configuration, unless configuration is already the current
     * screen, in which case nothing happens. A guest gets the login prompt worded with the
     * settings string.
     */
    @Optional
    @OnClick(R.id.principal_configuration)
    protected void configuration() {
        if (AppHelpers.isUserLoggedIn(getCurrentActivity())) {
            if (!(getCurrentActivity() instanceof ConfigurationActivity)) {
                Navigator.restartConfiguration(getCurrentActivity());
            }
        } else {
            showLoginPrompt(getString(R.string.settings));
        }
    }

    /**
     * Has no login check: it opens the catalog on the books category unless a CatalogActivity is
     * already showing.
     */
    @Optional
    @OnClick(R.id.principal_buy)
    protected void buyAction() {
        if (!(getCurrentActivity() instanceof CatalogActivity)) {
            Navigator.openCatalog(getCurrentActivity(), Categories2.Category2.books);
        }
    }

    /**
     * Does nothing on MainActivity. Elsewhere, requiresLogin() selects the target: false goes to
     * restartMain and true goes to restartDarkMain.
     */
    @Optional
    @OnClick(R.id.principal_home)
    protected void home() {
        if (!(getCurrentActivity() instanceof MainActivity)) {
            if (!requiresLogin()) {
                Navigator.restartMain(getCurrentActivity());
            } else {
                Navigator.restartDarkMain(getCurrentActivity());
            }
        }
    }

    /**
     * Finishes only this activity.
     */
    @Optional
    @OnClick(R.id.exit)
    protected void exit() {
        finish();
    }

    /**
     * Gates on UserDataCache.getUser(...).isSuccess() rather than AppHelpers.isUserLoggedIn, and
     * refuses a guest with the access_denied toast instead of the login prompt.
     */
    @Optional
    @OnClick(R.id.settings)
    protected void settings() {
        if (UserDataCache.getUser(getCurrentActivity()).isSuccess()) {
            if (!(getCurrentActivity() instanceof ConfigurationActivity)) {
                Navigator.restartConfiguration(getCurrentActivity());
            }
        } else {
            Toast.makeText(getCurrentActivity(), access_denied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same gate and same target as settings(): it opens configuration or shows access_denied.
     */
    @Optional
    @OnClick(R.id.support)
    protected void support() {
        if (UserDataCache.getUser(getCurrentActivity()).isSuccess()) {
            if (!(getCurrentActivity() instanceof ConfigurationActivity)) {
                Navigator.restartConfiguration(getCurrentActivity());
            }
        } else {
            Toast.makeText(getCurrentActivity(), access_denied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A logged-in user goes to the dark main screen even if it is already showing, because there
     * is no current-screen check; a guest gets the seller-worded login prompt.
     */
    @Optional
    @OnClick(R.id.principal_sell)
    protected void sell() {
        if (AppHelpers.isUserLoggedIn(getCurrentActivity())) {
            Navigator.restartDarkMain(getCurrentActivity());
        } else {
            showLoginPrompt(getString(R.string.seller));
        }
    }

    /**
     * Restarts the main screen unless MainActivity is already showing, with no login check.
     */
    @Optional
    @OnClick(R.id.principal_buyer)
    protected void buy() {
        if (!(getCurrentActivity() instanceof MainActivity)) {
            Navigator.restartMain(getCurrentActivity());
        }
    }

    /**
     * Opens the chat list with a null second argument for logged-in users; guests get the
     * chat-worded login prompt.
     */
    @Optional
    @OnClick(R.id.principal_comments)
    protected void openChants() {
        if (AppHelpers.isUserLoggedIn(getCurrentActivity())) {
            Navigator.openChatList(getCurrentActivity(), null);
        } else {
            showLoginPrompt(getString(R.string.chat));
        }
    }

    /**
     * Creates the dialog once, using please_wait as it is on the first call, so the binding must
     * have run before this.
     */
    protected ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = AppHelpers.createProgressDialog(this, please_wait);
        }

        return progressDialog;
    }

    /**
     * The isFinishing check stops the dialog from being shown on a closing activity; the isShowing
     * check stops a second show.
     */
    protected final void showProgress() {
        if (!getProgressDialog().isShowing() && !isFinishing()) {
            getProgressDialog().show();
        }
    }

    /**
     * Public, unlike showProgress, and it creates the dialog if it does not exist yet, even though
     * it only hides it.
     */
    public final void hideProgress() {
        if (getProgressDialog().isShowing() && !isFinishing()) {
            getProgressDialog().dismiss();
        }
    }

    /**
     * Inserts the lower-cased feature name into message_to_login_, for example "Chat" becomes
     * "chat"; confirming opens login with this screen's intent extras.
     */
    private void showLoginPrompt(String featureName) {
        /*
        No es usuario
         */
        {
            new Confirm(getCurrentActivity(), String.format(getString(R.string.message_to_login_), featureName.toLowerCase()), new Confirm.ConfirmListener() {
                @Override
                public void onConfirm() {
                    Navigator.openLogin(getCurrentActivity(), getIntent().getExtras());
                }
            }).resetState();
        }
    }

    /**
     * Returns the private field; because the method is protected, a subclass can override it to
     * change where home() navigates.
     */
    protected boolean requiresLogin() {
        return requiresLogin;
    }
}
