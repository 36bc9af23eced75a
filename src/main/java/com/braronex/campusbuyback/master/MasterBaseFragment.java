/*
 * Gives screen fragments a shared base that binds common menu views, colors and strings, splits
 * CoreBaseFragment's initViews into a fixed chain of empty setup hooks, and turns menu clicks into
 * navigation, logout and login prompts. The user area, configuration, sell and chat actions check
 * AppHelpers.isUserLoggedIn first and fall back to a login confirmation through showLoginRequired.
 * The host activity is cached in the inherited activity field by getBaseActivity. showProgress,
 * hideProgress and onLowMemory read that field directly without filling it. One lazily built
 * ProgressDialog is shared by showProgress and hideProgress.
 */
package com.braronex.campusbuyback.master;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.iid.FirebaseInstanceId;
import com.garrefen.base.core.CoreBaseFragment;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.CatalogActivity;
import com.braronex.campusbuyback.activities.MainActivity;
import com.braronex.campusbuyback.activities.configuration.ConfigurationActivity;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.dialogs.Confirm;
import com.braronex.campusbuyback.utils.helpers.dialogs.Logout;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.logout.Payload;

import android.support.design.widget.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public abstract class MasterBaseFragment extends CoreBaseFragment {
    @BindView(R.id.user_data)
    protected LinearLayout user_data;

    @BindColor(R.color.light_gray)
    protected int light_gray_color;
    @BindColor(R.color.dark_green)
    protected int dark_green;

    @BindString(R.string.access_denied)
    protected String access_denied;
    @BindString(R.string.coming_soon)
    protected String coming_soon;

    @BindString(R.string.please_wait)
    protected String please_wait;

    /**
     * Built on first use by getProgressDialog and then reused, so showProgress and hideProgress
     * always act on the same dialog.
     */
    private ProgressDialog progressDialog;

    @BindString(R.string.error)
    public String error;
    @BindString(R.string.message_info_updated)
    public String message_info_updated;
    @BindColor(R.color.green)
    public int green_color;
    @BindColor(R.color.redpiechart)
    public int red_color;

    /**
     * Stays null until createDateSetListener has been called, so hand it to a DatePickerDialog
     * only after that call.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener;

    // Fragments name their setup hook in one of these ways and override only that one.
    public void loadArguments(Bundle savedInstanceState) {}
    public void setupContent(Bundle savedInstanceState) {}
    public void setupViews(Bundle savedInstanceState) {}
    public void setupScreen(Bundle savedInstanceState) {}
    public void initData(Bundle savedInstanceState) {}
    public void setUpViews(Bundle savedInstanceState) {}
    public void initView(Bundle savedInstanceState) {}
    public void setUp(Bundle savedInstanceState) {}
    public void onViewReady(Bundle savedInstanceState) {}
    public void initialize(Bundle savedInstanceState) {}
    public void populateViews(Bundle savedInstanceState) {}
    public void populateForm(Bundle savedInstanceState) {}
    public void init(Bundle savedInstanceState) {}
    public void loadState(Bundle savedInstanceState) {}

    /**
     * Calls every hook in this fixed order with the same Bundle. A subclass that overrides more
     * than one hook gets them in this sequence, and hooks that are not overridden do nothing.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        loadArguments(savedInstanceState);
        setupContent(savedInstanceState);
        setupViews(savedInstanceState);
        setupScreen(savedInstanceState);
        initData(savedInstanceState);
        setUpViews(savedInstanceState);
        initView(savedInstanceState);
        setUp(savedInstanceState);
        onViewReady(savedInstanceState);
        initialize(savedInstanceState);
        populateViews(savedInstanceState);
        populateForm(savedInstanceState);
        init(savedInstanceState);
        loadState(savedInstanceState);
    }

    /**
     * Called with the picked date; subclasses override it to react.
     */
    protected void onDateChanged(Calendar calendar) {
    }

    /**
     * Caches the host in the inherited activity field on the first call; the cast throws
     * ClassCastException if the host is not a MasterBaseActivity.
     */
    public MasterBaseActivity getBaseActivity() {
        if (activity == null) {
            activity = (MasterBaseActivity) getActivity();
        }

        return (MasterBaseActivity) activity;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so a login or logout done on another screen
        // shows up in the user area here.
        refreshUserData();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Release the image caches held by Fresco and Glide
        Fresco.getImagePipeline().clearMemoryCaches();
        Glide.get(activity).clearMemory();
        Glide glide = Glide.get(activity);
        glide.clearDiskCache();
        // Only a request to the runtime, which may choose not to collect at once.
        System.gc();
    }

    protected void refreshUserData() {
        // The binder assigns user_data even when the layout has no such view, so the field can be
        // null and is skipped here.
        if (user_data != null) {
            AppHelpers.showUserName(user_data);
        }
    }


    /**
     * The listener writes the picked year, month and day into the caller's Calendar and keeps its
     * time of day, then passes that same object to onDateChanged. The picker's month is zero-based
     * like Calendar.MONTH, so May arrives as 4 and is stored unchanged.
     */
    protected final void createDateSetListener(final Calendar calendar) {
        dateSetListener = (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            onDateChanged(calendar);
        };
    }

    @Optional
    @OnClick(R.id.user_data)
    protected void logOut() {


        // When logged in, the lambda given to Logout performs the server logout; otherwise this
        // button acts as the login entry and opens login with the current intent's extras.
        if (AppHelpers.isUserLoggedIn(getBaseActivity())) {
            Logout logout = new Logout(getActivity(), () -> {
                showProgress();
                // The current Firebase token goes into the logout Payload, next to the session
                // taken from the cached user.
                final String firebaseToken = FirebaseInstanceId.getInstance().getToken();

                RestClient.logout(UserDataCache.getUser(getContext()).getData().getSession(), new Payload(firebaseToken), new ApiSubscriber<Success>() {
                    @Override
                    public void onNext(Success success) {
                        super.onNext(success);
                        hideProgress();
                        // On a successful reply the session is cleared and isUserLoggedIn is
                        // checked again. Only a logged-out result shows the green snackbar; a
                        // still-logged-in state shows the red one, and an unsuccessful reply shows
                        // the server's error text as a toast.
                        if (success.isSuccess()) {
                            AppHelpers.clearSession(getActivity());

                            if (!AppHelpers.isUserLoggedIn(getActivity())) {
                                SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), "Logout Complete", green_color, new Snackbar.Callback() {
                                    @Override
                                    public void onDismissed(Snackbar snackbar, int event) {
                                        AppHelpers.registerDevice(getActivity());
                                        Navigator.restartSplash(getActivity());
                                    }
                                }).show();
                            } else {
                                SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), "Logout Error", red_color).show();
                            }
                        } else
                            Toast.makeText(getBaseActivity(), success.getError(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures arrive here instead of onNext, so the
                        // dialog must be hidden on this path as well; the bound error text is
                        // handed to the error toast.
                        super.onError(e);
                        hideProgress();
                        AppHelpers.showErrorToast(e, MasterBaseFragment.this.error, getBaseActivity());
                    }
                });
            });
            logout.resetState();
        } else {
            Navigator.openLogin(getBaseActivity(), getBaseActivity().getIntent().getExtras());
        }
    }


    @Optional
    @OnClick(R.id.principal_configuration)
    protected void configuration() {
        if (AppHelpers.isUserLoggedIn(getBaseActivity())) {
            // Skips navigation when the host is already ConfigurationActivity, so tapping the
            // entry there does not restart the screen.
            if (!(getActivity() instanceof ConfigurationActivity)) {
                Navigator.restartConfiguration(getActivity());
            }
        } else {
            showLoginRequired(getString(R.string.settings));
        }
    }

    @Optional
    @OnClick(R.id.principal_buy)
    protected void buyAction() {
        if (!(getActivity() instanceof CatalogActivity)) {
            Navigator.openCatalog(getActivity(), Categories2.Category2.books);
        }
    }

    @Optional
    @OnClick(R.id.principal_home)
    protected void home() {
        if (!(getActivity() instanceof MainActivity)) {
            Navigator.restartMain(getActivity());
        }
    }

    @Optional
    @OnClick(R.id.exit)
    protected void exit() {
        getActivity().finish();
    }

    @Optional
    @OnClick(R.id.settings)
    protected void settings() {

        // Unlike configuration, this checks the cached user's isSuccess flag and shows an
        // access-denied toast instead of a login prompt.
        if (UserDataCache.getUser(getActivity()).isSuccess()) {
            if (!(getActivity() instanceof ConfigurationActivity)) {
                Navigator.restartConfiguration(getActivity());
            }
        } else {
            Toast.makeText(getActivity(), access_denied, Toast.LENGTH_SHORT).show();
        }
    }

    @Optional
    @OnClick(R.id.support)
    protected void support() {
        String custURL = getActivity().getString(R.string.contact_url);
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(custURL));

        // Opening the link is best effort: if no installed app can handle the intent, the
        // exception is caught and only the URL is logged.
        try {
            startActivity(browse);
        } catch (Exception e) {
            Log.d("url: ", custURL);
        }
    }


    @Optional
    @OnClick(R.id.help)
    protected void help() {
        // A fixed query string is appended to the help_url resource before it is parsed as a Uri.
        String custURL = getActivity().getString(R.string.help_url) + "?view=topic&id=6";
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(custURL));

        try {
            startActivity(browse);
        } catch (Exception e) {
            Log.d("url: ", custURL);
        }
    }

    @Optional
    @OnClick(R.id.principal_sell)
    protected void sell() {

        if (AppHelpers.isUserLoggedIn(getBaseActivity())) {
            Navigator.restartDarkMain(getActivity());
        } else {
            showLoginRequired(getString(R.string.seller));

        }
    }


    @Optional
    @OnClick(R.id.principal_buyer)
    protected void buy() {
        Navigator.restartMain(getActivity());
    }


    /**
     * please_wait must already be bound when this first runs, because the dialog is created with
     * that text.
     */
    protected ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = AppHelpers.createProgressDialog(getActivity(), please_wait);
        }
        return progressDialog;
    }

    public final void showProgress() {
        // The isShowing check keeps a second call from showing the dialog again, and nothing is
        // shown while the host activity is finishing.
        if (!getProgressDialog().isShowing() && !activity.isFinishing()) {
            getProgressDialog().show();
        }
    }

    public final void hideProgress() {
        // Mirrors showProgress: dismisses only a showing dialog and leaves it alone once the host
        // is finishing.
        if (getProgressDialog().isShowing() && !activity.isFinishing()) {
            getProgressDialog().dismiss();
        }
    }

    @Optional
    @OnClick(R.id.principal_comments)
    protected void openChants() {

        if (AppHelpers.isUserLoggedIn(getBaseActivity())) {
            Navigator.openChatList(getActivity(), null);
        } else {
            showLoginRequired(getString(R.string.chat));
        }
    }


    /**
     * Parses date with the pattern in convert. If the text does not match, the stack trace is
     * printed and null is returned, so callers must handle null; for example, pattern "yyyy-MM-dd"
     * with text "abc" gives null.
     */
    protected static Date parseDate(String date, String convert) {
        Date parsed = null;
        SimpleDateFormat format = new SimpleDateFormat(convert);
        try {
            parsed = format.parse(date);
            System.out.println(parsed);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return parsed;
    }

    /**
     * With no focused view, requireNonNull throws and the catch absorbs it, so the call then does
     * nothing.
     */
    public final void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            assert imm != null;
            imm.hideSoftInputFromWindow(Objects.requireNonNull(Objects.requireNonNull(getBaseActivity()).getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void showLoginRequired(final String moduleName) {
        // moduleName is lower-cased and inserted into the message_to_login_ format. The lambda
        // given to Confirm opens login with the host intent's extras, so the login screen receives
        // the same extras.
        new Confirm(getBaseActivity(), String.format(getString(R.string.message_to_login_), moduleName.toLowerCase()), () -> {
            Navigator.openLogin(getBaseActivity(), getBaseActivity().getIntent().getExtras());
        }).resetState();
    }

    public final void showMessage(String message) {
        Toast.makeText(getBaseActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
