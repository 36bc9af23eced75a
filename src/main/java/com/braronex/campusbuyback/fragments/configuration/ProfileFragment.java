/*
 * Shows and edits the signed-in user's profile. populateForm fills email, first name and birth
 * date from UserDataCache, loads the university list into a newly inflated spinner, and reads the
 * notification setting. submit checks the form and sends a Payload through
 * RestClient.modifyAccount. After that it refetches the account and merges it into the cache, and
 * only then calls changePassword, when both password fields are filled and equal. The showProgress
 * at the start of submit is matched by hideProgress calls on the ending branches of these nested
 * callbacks. universities and selectedUniversity are shared by the list callback, the spinner
 * click handler and submit.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.cache.base.ObjectCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;
import com.braronex.campusbuyback.utils.helpers.views.SmartMaterialBetterSpinner;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.account.Account;
import com.braronex.campusbuyback.utils.services.schemas.account.Payload;
import com.braronex.campusbuyback.utils.services.schemas.account.PayloadPassword;
import com.braronex.campusbuyback.utils.services.schemas.university.Status;
import com.braronex.campusbuyback.utils.services.schemas.university.University;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProfileFragment extends MasterBaseFragment {

    /**
     * These views and strings are filled by ProfileFragment_ViewBinding. Both error_to_update_*
     * strings read the same R.string.error.
     */
    @BindView(R.id.profile_email)
    SmartEditText profile_email;
    @BindView(R.id.profile_username)
    SmartEditText profile_username;
    @BindView(R.id.profile_password)
    SmartEditText profile_password;
    @BindView(R.id.profile_confirm_password)
    SmartEditText profile_confirm_password;
    @BindView(R.id.date_birth)
    SmartEditText date_birth;
    @BindView(R.id.spinner_container_university)
    LinearLayout spinner_container_university;
    @BindView(R.id.btnNotification)
    Button btnNotification;
    @BindString(R.string.complete_fields)
    String email_or_name_empty;
    @BindString(R.string.invalid_email)
    String invalid_email;
    @BindString(R.string.check_credentials)
    String invalid_password;
    @BindString(R.string.error)
    String error_to_update_credentials;
    @BindString(R.string.error)
    String error_to_update_password;
    @BindString(R.string.please_enter_password)
    String please_enter_password;
    @BindString(R.string.please_enter_confirm_password)
    String please_enter_confirm_password;
    @BindString(R.string.confirm_password_does_not_matched_with_password)
    String confirm_password_does_not_matched_with_password;
    /**
     * Starts at the current time. populateForm replaces it with the cached birth date, or moves it
     * back 18 years, and the date dialog opens on its year, month and day.
     */
    private Calendar birthCalendar = Calendar.getInstance();
    /**
     * Set from account custom field "2" by parseDate. The date text is left empty when this is
     * null.
     */
    private Date birthDate;
    /**
     * Replaced by the list from fetchUniversity. The spinner click handler indexes into it by the
     * clicked position, so the adapter and this field must hold the same list.
     */
    List<University> universities = new ArrayList<>();
    /**
     * Stays null until the user picks a university or the cached university_id matches one. submit
     * then sends an empty id.
     */
    University selectedUniversity;

    /**
     * Attaches an empty Bundle as arguments, so there is nothing for the fragment to read back
     * from them.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment myAccountProfileFragment = new ProfileFragment();
        Bundle args = new Bundle();
        myAccountProfileFragment.setArguments(args);
        return myAccountProfileFragment;
    }

    @Override
    public final void populateForm(Bundle savedInstanceState) {
        profile_email.setText(UserDataCache.getUser(getContext()).getData().getEmail());
        profile_username.setText(UserDataCache.getUser(getContext()).getData().getFirstname());
        try {
            if (UserDataCache.getUser(getContext()).getData().getAccountCustomField() != null) {
                // The account's custom fields are read as a Map keyed by field number. Key "2"
                // holds the birth date as yyyy-MM-dd text, the same key getCustomField writes back
                // on submit.
                String date = (String) ((Map) UserDataCache.getUser(getContext()).getData().getAccountCustomField()).get("2");
                birthDate = parseDate(date, "yyyy-MM-dd");
                // Re-formatting the parsed date keeps the field in the same yyyy-MM-dd form that
                // onDateChanged writes.
                date_birth.setText(birthDate != null ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthDate) : "");
                Calendar newCalendar = Calendar.getInstance();
                // The picker starts from the stored date. A cached "1999-03-07" opens the dialog
                // on day 7 with Calendar.MONTH 2, since months count from 0.
                newCalendar.setTime(birthDate);
                birthCalendar = newCalendar;
                createDateSetListener(birthCalendar);
            } else {
                // With no stored date, the picker opens on today's day and month 18 years earlier.
                birthCalendar.add(Calendar.YEAR, -18);
                createDateSetListener(birthCalendar);
            }
        } catch (Exception ignored) {
        }

        // Each click builds a new dialog seeded from birthCalendar's fields as they are at that
        // moment. Any exception thrown in the try block above is dropped, so this listener is
        // still attached.
        date_birth.setOnClickListener(view -> new DatePickerDialog(getActivity(), R.style.DialogTheme, dateSetListener,
                birthCalendar.get(Calendar.YEAR),
                birthCalendar.get(Calendar.MONTH),
                birthCalendar.get(Calendar.DAY_OF_MONTH)).show());

        // The university list loads asynchronously. Until it arrives the spinner container stays
        // as the layout left it, and selectedUniversity keeps its earlier value.
        RestClient.fetchUniversity(new ApiSubscriber<Status>() {
            @Override
            public void onNext(Status status) {
                super.onNext(status);
                if (status.isSuccess() && status.getData() != null) {
                    universities = status.getData().getUniversity();
                    // The old choice and spinner are discarded so that a new response replaces the
                    // spinner rather than adding a second one. The choice is then rebuilt below
                    // from the cache.
                    selectedUniversity = null;
                    spinner_container_university.removeAllViews();
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    // The layout is inflated without a parent and not attached; it is added to the
                    // container by hand once the spinner is configured.
                    LinearLayout inc_spinner = (LinearLayout) inflater.inflate(R.layout.inc_spinner, null, false);
                    SmartMaterialBetterSpinner spinner = ButterKnife.findById(inc_spinner, R.id.spinner);
                    spinner.setHint(getActivity().getString(R.string.university));
                    spinner.setFloatingLabelText(getActivity().getString(R.string.university));
                    spinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown_item, universities));
                    spinner.setOnItemClickListener((parent, view, position, id) -> {
                        // A click on an empty list leaves selectedUniversity unchanged.
                        if (universities.size() > 0) {
                            selectedUniversity = universities.get(position);
                        }
                    });
                    spinner_container_university.addView(inc_spinner);

                    // Preselects the cached university by comparing id strings. The loop does not
                    // stop at a match, so if two entries share the id, the later one is selected.
                    if (UserDataCache.getUser(getContext()).getData().getUniversity_id() != null) {
                        for (int i = 0; i < universities.size(); i++) {
                            if (universities.get(i).getIdUniversity().contentEquals(UserDataCache.getUser(getContext()).getData().getUniversity_id())) {
                                selectedUniversity = universities.get(i);
                                spinner.setText(selectedUniversity.getName());
                            }
                        }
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
            }
        });
        // The notification button state is fetched separately and in parallel with the university
        // list.
        getSettingsNotification();
    }

    /**
     * Called with the date the user chose. The base class runs first, then the date is written
     * into date_birth as yyyy-MM-dd, the format submit sends via getCustomField.
     */
    @Override
    public final void onDateChanged(Calendar calendar) {
        super.onDateChanged(calendar);
        SimpleDateFormat dateFormat = new SimpleDateFormat(("yyyy-MM-dd"), Locale.US);
        date_birth.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * Checks run in this order: required fields, then password pair, then email format. Each
     * failure hides the progress and shows its own red snackbar, so only the first problem found
     * is reported.
     */
    @OnClick(R.id.submit)
    void submit() {
        showProgress();
        boolean validateFields = false;
        // Email, first name and birth date are required. The untrimmed text is tested, so a field
        // of spaces passes here.
        if (profile_email.getText().toString().isEmpty() || profile_username.getText().toString().isEmpty() || date_birth.getText().toString().isEmpty()) {
            hideProgress();
            SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), email_or_name_empty, red_color).show();
            return;
        } else {
            validateFields = true;
        }
        boolean validatePassword = false;

        // Both password fields blank after trimming means no password change. Otherwise both must
        // be non-empty and equal; for example "abc" and "abd" end in the mismatch snackbar and
        // nothing is sent.
        if (profile_password.getText().toString().trim().isEmpty() && profile_confirm_password.getText().toString().trim().isEmpty()){
            validatePassword = true;
        }else if (profile_password.getText().toString().isEmpty()) {
            hideProgress();
            SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), please_enter_password, red_color).show();
        } else if (profile_confirm_password.getText().toString().isEmpty()) {
            hideProgress();
            SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), please_enter_confirm_password, red_color).show();
        } else if (!profile_password.getText().toString().equals(profile_confirm_password.getText().toString())) {
            hideProgress();
            SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), confirm_password_does_not_matched_with_password, red_color).show();
        } else {
            validatePassword = true;
        }
        if (validateFields && validatePassword) {
            // The email format is checked only after both field checks pass. An invalid address
            // stops the request before anything reaches the server.
            if (AppHelpers.isValidEmail(profile_email.getText().toString())) {
                // The name and email are trimmed. The second and fourth Payload arguments are
                // fixed strings, the university id is empty when none was chosen, and the birth
                // date goes in the custom field map.
                RestClient.modifyAccount(UserDataCache.getUser(getBaseActivity()).getData().getSession(),
                        new Payload(
                                profile_username.getText().toString().trim(),
                                "-",
                                profile_email.getText().toString().trim(),
                                "000",
                                selectedUniversity == null ? "" : selectedUniversity.getIdUniversity(),
                                getCustomField()),
                        new ApiSubscriber<Success>() {
                            @Override
                            public void onNext(Success success) {
                                super.onNext(success);
                                // A response with isSuccess false is passed to this subscriber's
                                // onError, which shows error_to_update_credentials.
                                if (success.isSuccess()) {
                                    Toast.makeText(context, R.string.message_profile_updated, Toast.LENGTH_SHORT).show();
                                    // The account is fetched again after the update so that the
                                    // cached user reflects what the server now holds.
                                    RestClient.fetchAccount(UserDataCache.getUser(getBaseActivity()).getData().getSession(), new ApiSubscriber<Account>() {
                                        @Override
                                        public void onNext(Account account) {
                                            super.onNext(account);
                                            if (account.isSuccess()) {
                                                // Device registration and the password change wait
                                                // for the merge to finish, so they read the freshly
                                                // merged cached user, including its session.
                                                UserDataCache.mergeAccount(getBaseActivity(), account, new ObjectCache.Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        AppHelpers.registerDevice(getActivity());

                                                        // The password fields are read again at this point,
                                                        // so their current text is what gets sent. The same
                                                        // blank-or-equal check as in submit guards the call.
                                                        if (!profile_password.getText().toString().trim().isEmpty() && !profile_confirm_password.getText().toString().trim().isEmpty()) {
                                                            if (profile_password.getText().toString().equals(profile_confirm_password.getText().toString())) {
                                                                // PayloadPassword carries both the password and its
                                                                // confirmation, which have just been checked to be
                                                                // equal.
                                                                RestClient.changePassword(UserDataCache.getUser(getBaseActivity()).getData().getSession(), new PayloadPassword(profile_password.getText().toString(), profile_confirm_password.getText().toString()), new ApiSubscriber<Success>() {
                                                                    @Override
                                                                    public void onNext(Success success) {
                                                                        super.onNext(success);
                                                                        // A false isSuccess is handed to onError, so a
                                                                        // rejected change and a failed request both hide the
                                                                        // progress and show error_to_update_password.
                                                                        if (success.isSuccess()) {
                                                                            hideProgress();
                                                                        } else onError(new Throwable("isSuccess false"));
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        super.onError(e);
                                                                        hideProgress();
                                                                        SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), error_to_update_password, red_color).show();
                                                                    }
                                                                });
                                                            } else {
                                                                hideProgress();
                                                            }
                                                        } else {
                                                            hideProgress();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Exception e) {
                                                        // Passes the cache failure to onError, the one
                                                        // declared by the enclosing account subscriber when
                                                        // ObjectCache.Callback has no onError of its own.
                                                        // That handler still attempts the password change.
                                                        onError(e);
                                                    }
                                                });
                                            } else {
                                                // When the account response reports failure, the
                                                // cache merge and device registration are skipped,
                                                // but the password change is still attempted under
                                                // the same checks.
                                                if (!profile_password.getText().toString().trim().isEmpty() && !profile_confirm_password.getText().toString().trim().isEmpty()) {
                                                    if (profile_password.getText().toString().equals(profile_confirm_password.getText().toString())) {
                                                        RestClient.changePassword(UserDataCache.getUser(getBaseActivity()).getData().getSession(), new PayloadPassword(profile_password.getText().toString(), profile_confirm_password.getText().toString()), new ApiSubscriber<Success>() {
                                                            @Override
                                                            public void onNext(Success success) {
                                                                super.onNext(success);
                                                                if (success.isSuccess()) {
                                                                    hideProgress();
                                                                } else onError(new Throwable("isSuccess false"));
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                super.onError(e);
                                                                hideProgress();
                                                                SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), error_to_update_password, red_color).show();
                                                            }
                                                        });
                                                    } else {
                                                        hideProgress();
                                                    }
                                                } else {
                                                    hideProgress();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onCompleted() {
                                            super.onCompleted();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // The profile update has already succeeded and been
                                            // confirmed by toast, so a failed refetch still goes
                                            // on to the optional password change.
                                            super.onError(e);
                                            if (!profile_password.getText().toString().trim().isEmpty() && !profile_confirm_password.getText().toString().trim().isEmpty()) {
                                                if (profile_password.getText().toString().equals(profile_confirm_password.getText().toString())) {
                                                    RestClient.changePassword(UserDataCache.getUser(getBaseActivity()).getData().getSession(), new PayloadPassword(profile_password.getText().toString(), profile_confirm_password.getText().toString()), new ApiSubscriber<Success>() {
                                                        @Override
                                                        public void onNext(Success success) {
                                                            super.onNext(success);
                                                            if (success.isSuccess()) {
                                                                hideProgress();
                                                            } else onError(new Throwable("isSuccess false"));
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            super.onError(e);
                                                            hideProgress();
                                                            SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), error_to_update_password, red_color).show();
                                                        }
                                                    });
                                                } else {
                                                    hideProgress();
                                                }
                                            } else {
                                                hideProgress();
                                            }
                                        }
                                    });
                                } else onError(new Throwable("isSuccess false"));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Reached on a network failure or a response whose isSuccess is
                                // false. Either way the progress is hidden and the credentials
                                // error is shown.
                                super.onError(e);
                                hideProgress();
                                SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), error_to_update_credentials, red_color).show();
                            }
                        });
            } else {
                // Reached only after both field checks pass, so invalid_email is the only message
                // shown.
                hideProgress();
                SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), invalid_email, red_color).show();
            }
        }
    }

    /**
     * Reads the notification setting for the cached session and customer id. An active value of
     * "0" shows Off in gray; any other value shows On in green.
     */
    private void getSettingsNotification() {
        RestClient.fetchNotification(UserDataCache.getUser(getBaseActivity()).getData().getSession(), UserDataCache.getUser(getActivity()).getData().getCustomerId(), new ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.account.notification.Data>() {
            @Override
            public void onNext(com.braronex.campusbuyback.utils.services.schemas.account.notification.Data data) {
                super.onNext(data);
                if (data.getActive().contentEquals("0")) {
                    btnNotification.setText(R.string.off);
                    btnNotification.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
                } else {
                    btnNotification.setText(R.string.on);
                    btnNotification.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AppHelpers.showErrorToast(e, error, getActivity());
            }
        });
    }

    /**
     * The request carries no desired state. The toast, text and color all follow the active flag
     * in the response: "0" means off, anything else on.
     */
    @OnClick(R.id.btnNotification)
    void actionNotification() {
        // The progress shown here is hidden in both onNext and onError.
        showProgress();
        RestClient.setNotification(UserDataCache.getUser(getBaseActivity()).getData().getSession(), UserDataCache.getUser(getActivity()).getData().getCustomerId(), new ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.account.notification.Data>() {
            @Override
            public void onNext(com.braronex.campusbuyback.utils.services.schemas.account.notification.Data data) {
                super.onNext(data);
                hideProgress();
                if (data.getActive().contentEquals("0")) {
                    Toast.makeText(context, R.string.message_turned_off_notification, Toast.LENGTH_SHORT).show();
                    btnNotification.setText(R.string.off);
                    btnNotification.setTextColor(ContextCompat.getColor(context, R.color.gray));
                } else {
                    Toast.makeText(context, R.string.message_turned_on_notification, Toast.LENGTH_SHORT).show();
                    btnNotification.setText(R.string.on);
                    btnNotification.setTextColor(ContextCompat.getColor(context, R.color.green));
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
                AppHelpers.showErrorToast(e, error, getActivity());
            }
        });
    }

    /**
     * Builds the nested map {"account": {"2": date text}} expected by Payload. submit has already
     * rejected an empty date field, so the value is the yyyy-MM-dd text put there by the cache or
     * the picker.
     */
    private HashMap<String, Object> getCustomField() {
        HashMap<String, Object> attributes = new HashMap<>();
        HashMap<String, Object> accountAttributes = new HashMap<>();
        // account custom field "2" holds the birth date
        accountAttributes.put("2", date_birth.getText().toString());
        attributes.put("account", accountAttributes);
        return attributes;
    }

    @Override
    public String getDebugTag() {
        // Uses the simple class name, so the tag is "ProfileFragment".
        return ProfileFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        // The layout supplies every id that ProfileFragment_ViewBinding looks up.
        return R.layout.fragment_my_profile;
    }
}
