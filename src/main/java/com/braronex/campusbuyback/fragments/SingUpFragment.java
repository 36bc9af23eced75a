/*
 * Runs the account sign-up form. setUpViews backs the birth-date field with a picker that starts
 * eighteen years back and fills a university spinner from a server list, onDateChanged writes the
 * picked date into the form, and submit validates the fields and sends the registration. The
 * spinner's click handler and submit share universities and selectedUniversity, the latter staying
 * null until the user picks one. A successful reply disables the form's actions and finishes the
 * host activity once the confirmation snackbar is dismissed.
 */
package com.braronex.campusbuyback.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.views.SmartMaterialBetterSpinner;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.register.Payload;
import com.braronex.campusbuyback.utils.services.schemas.university.Status;
import com.braronex.campusbuyback.utils.services.schemas.university.University;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Sign-up screen: checks the form, registers the account with the same profile fields the
 * profile screen sends plus the password, and returns to login once the confirmation snackbar closes.
 */
public class SingUpFragment extends MasterBaseFragment {

    @BindView(R.id.user_email) EditText user_email;
    @BindView(R.id.user_name) EditText user_name;
    @BindView(R.id.password) EditText password;
    @BindView(R.id.confirm_password) EditText confirm_password;
    @BindView(R.id.date_birth) EditText date_birth;
    @BindView(R.id.user_terms) TextView user_terms;
    @BindView(R.id.help) TextView helpBtn;
    @BindView(R.id.spinner_container_university) LinearLayout spinner_container_university;

    @BindString(R.string.check_credentials) String no_credentials;
    @BindString(R.string.error) String error_register;
    @BindString(R.string.singup_complete) String success_register;
    @BindString(R.string.invalid_email) String invalid_email;
    /**
     * Bound to the same resource as no_credentials, so a password mismatch shows the same text as
     * an empty field.
     */
    @BindString(R.string.check_credentials) String invalid_password;
    /**
     * These views receive AppHelpers.disableAction together after a successful registration, while
     * the confirmation snackbar is showing.
     */
    @BindViews({R.id.user_email, R.id.user_name, R.id.password, R.id.confirm_password, R.id.submit, R.id.support, R.id.settings, R.id.exit, R.id.user_terms}) List<View> singup_actions;

    /**
     * Starts at the current time and is moved back eighteen years in setUpViews; its fields seed
     * the picker's initial date.
     */
    private Calendar birthCalendar = Calendar.getInstance();
    List<University> universities = new ArrayList<>();
    /**
     * Null until a spinner item is tapped, and reset to null whenever a new list arrives; null is
     * sent as an empty university id.
     */
    University selectedUniversity;

    public static SingUpFragment newInstance() {
        SingUpFragment frag = new SingUpFragment();
        frag.setArguments(new Bundle());
        return frag;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_signup;
    }

    @Override
    public final void setUpViews(Bundle savedInstanceState) {
        // As on the profile screen with no stored date, the picker opens eighteen years before today.
        birthCalendar.add(Calendar.YEAR, -18);
        createDateSetListener(birthCalendar);
        // The picker opens on birthCalendar's date; Calendar.MONTH is zero-based, the same
        // convention DatePickerDialog takes, so no adjustment is needed.
        date_birth.setOnClickListener(view -> new DatePickerDialog(getActivity(), R.style.DialogTheme, dateSetListener,
                birthCalendar.get(Calendar.YEAR),
                birthCalendar.get(Calendar.MONTH),
                birthCalendar.get(Calendar.DAY_OF_MONTH)).show());

        // Only onNext is overridden, so a failed fetch goes to the base ApiSubscriber handling and
        // the container keeps whatever it held.
        RestClient.fetchUniversity(new ApiSubscriber<Status>() {
            @Override
            public void onNext(Status status) {
                super.onNext(status);
                if (status.isSuccess() && status.getData() != null) {
                    universities = status.getData().getUniversity();
                    // Cleared because spinner positions now refer to the new list, and an old
                    // selection could name a university no longer shown.
                    selectedUniversity = null;
                    // Removing old children first keeps a repeated reply from stacking a second
                    // spinner in the container.
                    spinner_container_university.removeAllViews();
                    // With a null parent the inflated root's own layout params are not applied;
                    // the container supplies params at addView.
                    LinearLayout inc_spinner = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.inc_spinner, null, false);
                    SmartMaterialBetterSpinner spinner = ButterKnife.findById(inc_spinner, R.id.spinner);
                    spinner.setHint(getActivity().getString(R.string.university));
                    spinner.setFloatingLabelText(getActivity().getString(R.string.university));
                    // ArrayAdapter shows each University through its toString.
                    spinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown_item, universities));
                    // The position indexes the same list the adapter holds, so tapping the third
                    // entry stores universities.get(2).
                    spinner.setOnItemClickListener((parent, view, position, id) -> selectedUniversity = universities.get(position));
                    spinner_container_university.addView(inc_spinner);
                }
            }
        });
    }

    @Override
    public final void onDateChanged(Calendar calendar) {
        super.onDateChanged(calendar);
        // Locale.US keeps the digits ASCII whatever the device locale; a date of 5 March 2000
        // becomes "2000-03-05".
        date_birth.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
    }

    @OnClick(R.id.help)
    void goToHelp(View view) {
        help();
    }

    @OnClick(R.id.settings)
    void getHelp(View view) {
        help();
    }

    @OnClick(R.id.support)
    void getSupport(View view) {
        support();
    }

    /**
     * Checks run in order: every field filled, then email format, then matching passwords. Each
     * failure shows a red snackbar and stops there; the university is optional.
     */
    @OnClick(R.id.submit)
    void submit(final View view) {
        hideKeyboard();
        if (user_email.getText().toString().isEmpty() || user_name.getText().toString().isEmpty() || password.getText().toString().isEmpty()
                || confirm_password.getText().toString().isEmpty() || date_birth.getText().toString().isEmpty()) {
            SnackbarHelper.showSnackbar(view, no_credentials, red_color).show();
        } else if (!AppHelpers.isValidEmail(user_email.getText().toString())) {
            SnackbarHelper.showSnackbar(view, invalid_email, red_color).show();
        } else if (!password.getText().toString().equals(confirm_password.getText().toString())) {
            // The comparison is exact and untrimmed, so "abc" and "abc " count as a mismatch.
            SnackbarHelper.showSnackbar(view, invalid_password, red_color).show();
        } else {
            showProgress();
            // Name and email are trimmed but both passwords are sent as typed; the fixed "-" and
            // "000" values go through unchanged.
            RestClient.register(new Payload(user_name.getText().toString().trim(), "-", user_email.getText().toString().trim(), "000",
                    password.getText().toString(), confirm_password.getText().toString(),
                    selectedUniversity == null ? "" : selectedUniversity.getIdUniversity(), getCustomField()), new ApiSubscriber<Success>() {
                @Override
                public void onNext(Success success) {
                    super.onNext(success);
                    // Progress is hidden before the flag is checked, so both outcomes clear it.
                    hideProgress();
                    if (success.isSuccess()) {
                        ButterKnife.apply(singup_actions, AppHelpers.disableAction);
                        SnackbarHelper.showSnackbar(view, success_register, green_color, new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar snackbar, int event) {
                                // Back to the login screen this one was opened from.
                                getBaseActivity().finish();
                            }
                        }).show();
                    } else {
                        // A false flag goes through this subscriber's own onError, so it gets the
                        // same base handling and red snackbar as a request failure; hideProgress
                        // then runs a second time.
                        onError(new Throwable(error_register));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideProgress();
                    AppHelpers.showErrorSnackbar(e, view, error_register, red_color, getActivity());
                }
            });
        }
    }

    /**
     * Builds {"account": {"2": <birth date text>}}, as the profile screen does.
     */
    private HashMap<String, Object> getCustomField() {
        HashMap<String, Object> accountAttributes = new HashMap<>();
        // For a picked date of 5 March 2000 the stored value is the text "2000-03-05" under key
        // "2".
        accountAttributes.put("2", date_birth.getText().toString());
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("account", accountAttributes);
        return attributes;
    }

    @Override
    public String getDebugTag() {
        return SingUpFragment.class.getSimpleName();
    }
}
