/*
 * Signs a user in from an email and password form and routes the other buttons on the login
 * screen. The sign-in button and the keyboard's Go action both call attemptLogin. It checks that
 * both fields are filled and that the email is valid, then sends the credentials, the Firebase
 * token and the device OS release and model through RestClient.login. On a successful response it
 * caches the user, applies AppHelpers.disableAction to every view in login_actions and shows a
 * green greeting. When that greeting is dismissed, it registers the device, restarts the main
 * screen and finishes the activity. Each failing check or request ends in a red snackbar.
 */
package com.braronex.campusbuyback.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.dialogs.PasswordRecovery;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.login.Payload;
import com.braronex.campusbuyback.utils.services.schemas.login.User;

import java.util.List;

public class LoginFragment extends MasterBaseFragment {

    /**
     * Filled in by the generated binding before setUpViews runs; attemptLogin and hasCredentials
     * read their text.
     */
    @BindView(R.id.user_email) EditText user_email;
    @BindView(R.id.password) EditText password;

    /**
     * Created on the first forget-password tap and then reused, with its state reset on every tap.
     */
    private PasswordRecovery passwordRecovery;

    /**
     * Shown when either field is empty.
     */
    @BindString(R.string.check_credentials) String no_credentials;
    /**
     * Fallback text for the error snackbar, also wrapped in a Throwable when the server answers
     * without success.
     */
    @BindString(R.string.check_credentials) String error_login;
    @BindString(R.string.invalid_email) String invalid_email;
    /**
     * These views are switched off together once login succeeds, so no second request or
     * navigation can start while the greeting is on screen.
     */
    @BindViews({R.id.user_email, R.id.password, R.id.sign_in, R.id.forget_password, R.id.settings, R.id.exit, R.id.sign_up}) List<View> login_actions;

    public LoginFragment() {
       //Required empty public constructor
    }

    /**
     * Factory that always attaches an empty arguments bundle.
     */
    public static LoginFragment newInstance() {
        LoginFragment frag = new LoginFragment();
        frag.setArguments(new Bundle());
        return frag;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_login;
    }

    @Override
    public final void setUpViews(Bundle savedInstanceState) {
        // Only the Go action submits. Returning true consumes it, and other editor actions return
        // false so the default handling still applies.
        password.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_GO) {
                    attemptLogin(textView);
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick
    void goToHelp(View view) {
        // If no app can handle ACTION_VIEW for this URL, or starting the activity fails, the
        // exception is caught and the URL is logged, so the tap does not crash the screen.
        String url = getActivity().getString(R.string.help_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        try{
            startActivity(i);
        }catch(Exception e){
            Log.d("url: ", url);
        }
    }

    @OnClick
    void sign_in(View view) {
        hideKeyboard();
        attemptLogin(view);
    }

    @OnClick
    void sign_up() {
        Navigator.openSignUp(getActivity());
    }

    @OnClick
    void forget_password() {
        // Lazy creation keeps a single dialog helper for the fragment's lifetime.
        if (passwordRecovery == null) {
            passwordRecovery = new PasswordRecovery(getActivity());
        }
        passwordRecovery.resetState();
    }

    private void attemptLogin(final View view) {
        // Posted to the UI thread so the keyboard can be hidden whichever thread calls
        // attemptLogin.
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideKeyboard();
            }
        });

        // Checks run in order: empty fields first, then email format. The progress indicator and
        // the request start only when both pass.
        if (hasCredentials()) {
            final String userEmail = user_email.getText().toString();
            final String userPassword = password.getText().toString();

            if (AppHelpers.isValidEmail(userEmail)) {

                showProgress();

                String refreshedToken = FirebaseInstanceId.getInstance().getToken();

                // Hashes the email, OS release, device model and current time in milliseconds, so
                // two attempts by the same user on the same device still get different ids.
                String uuid = AppHelpers.sha256(userEmail+Build.VERSION.RELEASE+Build.MODEL+System.currentTimeMillis());

                RestClient.login(uuid, new Payload(userEmail, userPassword, "Android", refreshedToken, Build.VERSION.RELEASE, Build.MODEL), new ApiSubscriber(){

                    @Override
                    public void onNext(Object o) {
                        // The user is saved to the cache before its success flag is checked, and
                        // the flag and first name are then read back from the cached copy.
                        User user = (User) o;
                        super.onNext(user);
                        hideProgress();
                        UserDataCache.saveUser(getBaseActivity(), user);
                        if (UserDataCache.getUser(getBaseActivity()).isSuccess()) {
                            ButterKnife.apply(login_actions, AppHelpers.disableAction);
                            // Navigation waits in the dismiss callback, so the greeting is seen
                            // before the screen changes.
                            SnackbarHelper.showSnackbar(view, "Hi " + UserDataCache.getUser(getActivity()).getData().getFirstname() + "!", green_color, new Snackbar.Callback() {
                                @Override
                                public void onDismissed(Snackbar snackbar, int event) {
                                    // Device registration and the restart of the main screen (with
                                    // no extras) happen only after a successful login. Finishing
                                    // the host activity removes the login screen.
                                    AppHelpers.registerDevice(getActivity());

                                    Navigator.restartMainWith(getActivity(), null);
                                    getBaseActivity().finish();
                                }
                            }).show();
                        } else {
                            // Sends a non-success answer down the same path as a network error, so
                            // progress is hidden and the same red snackbar appears.
                            onError(new Throwable(error_login));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the progress indicator before showing the error, with error_login
                        // as the fallback message.
                        super.onError(e);
                        hideProgress();
                        AppHelpers.showErrorSnackbar(e, view, error_login, red_color, getActivity());
                    }
                });

            } else {
                SnackbarHelper.showSnackbar(view, invalid_email, red_color).show();
            }

        } else {
            // Reached when at least one field is empty.
            SnackbarHelper.showSnackbar(view, no_credentials, red_color).show();
        }
    }


    @Override
    public String getDebugTag() {
        return LoginFragment.class.getSimpleName();
    }

    private boolean hasCredentials() {
        // A field that holds only spaces counts as filled; only a zero-length string fails the
        // check.
        return !user_email.getText().toString().isEmpty() && !password.getText().toString().isEmpty();
    }

}
