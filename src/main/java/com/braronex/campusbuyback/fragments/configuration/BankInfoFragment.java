/*
 * Lets the user view and edit their bank account details and send them to the server. When the
 * view is ready it loads a bank list from Firebase, rebuilds the bank spinner over it, and only
 * then fetches the saved account, so the account's bank name can be matched against the loaded
 * list. Choosing a bank, whether by the user or by that match, overwrites the address fields with
 * the bank's address. submit splits the full name into first and last name, checks the required
 * fields and a selected bank, then sends a payload with the cached session.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.garrefen.request.core.ApiClient.LoggingInterceptor;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;
import com.braronex.campusbuyback.utils.helpers.views.SmartMaterialBetterSpinner;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.firebase.bank.BankAddress;
import com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get.AccountStripe;
import com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get.MetaData;
import com.braronex.campusbuyback.utils.services.schemas.stripe.bank.set.Address;
import com.braronex.campusbuyback.utils.services.schemas.stripe.bank.set.Payload;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class BankInfoFragment extends MasterBaseFragment {

    @BindView(R.id.bankinfo_firstname)
    SmartEditText bankinfo_firstname;
    @BindView(R.id.bankinfo_lastname)
    SmartEditText bankinfo_lastname;
    @BindView(R.id.bankinfo_account_holdername)
    SmartEditText bankinfo_account_holdername;
    @BindView(R.id.bankinfo_fullname)
    SmartEditText bankinfo_fullname;
    @BindView(R.id.bankinfo_address1)
    SmartEditText bankinfo_address1;
    @BindView(R.id.bankinfo_address2)
    SmartEditText bankinfo_address2;
    @BindView(R.id.bankinfo_postcode)
    SmartEditText bankinfo_postcode;
    @BindView(R.id.bankinfo_city)
    SmartEditText bankinfo_city;
    @BindView(R.id.bankinfo_state)
    SmartEditText bankinfo_state;
    @BindView(R.id.bankinfo_iban)
    SmartEditText bankinfo_iban;
    @BindView(R.id.bankinfo_number)
    SmartEditText bankinfo_number;
    @BindView(R.id.bankinfo_bankname)
    SmartEditText bankinfo_bankname;
    @BindView(R.id.iban_info)
    SmartTextView iban_info;
    @BindString(R.string.try_again)
    String try_again;
    @BindString(R.string.complete_fields)
    String complete_fields;
    @BindString(R.string.enter_full_name)
    String enter_full_name;

    @BindView(R.id.spinner_container_bank)
    LinearLayout spinner_container_bank;
    /**
     * Holds the last fetched account. Each response replaces it, even with null, and onError reads
     * it again.
     */
    AccountStripe accountStripe;
    /**
     * Holds the banks loaded from Firebase. The adapter in setupBankSpinner keeps this list
     * object, so a new load replaces the list and the spinner is rebuilt over it.
     */
    List<BankAddress> bankAddresses = new ArrayList<>();
    /**
     * Names the bank whose address fills the form. submit refuses to send while it is null, and
     * setupBankSpinner resets it.
     */
    private BankAddress selectedBank;
    private SmartMaterialBetterSpinner bankSpinner;

    public static BankInfoFragment newInstance() {
        BankInfoFragment fragment = new BankInfoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        // Html.fromHtml renders the markup in the info text, and LinkMovementMethod makes its
        // links tappable.
        String URL_TEXT = Objects.requireNonNull(getActivity()).getString(R.string.iban_info_text);
        iban_info.setText(Html.fromHtml(URL_TEXT));
        iban_info.setMovementMethod(LinkMovementMethod.getInstance());

        // Progress is hidden later by the account fetch callbacks, by fillFormFromBank, or by the
        // Firebase cancel path.
        showProgress();
        getBankAddressFirebase();
        // The spinner is built at once over the list as it stands, which is still empty, and is
        // built again once the banks arrive.
        setupBankSpinner();

        // The account holder follows the full name as it is typed
        bankinfo_fullname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the full name overwrites the holder name, including changes made
                // by setText when the account loads.
                bankinfo_account_holdername.setText(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The IBAN is also used as the account number
        bankinfo_iban.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the IBAN overwrites the number field, including the setText made
                // when the account loads.
                bankinfo_number.setText(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /**
     * Fetches the saved account with the cached session and copies it into the form. It runs after
     * the bank list loads, because it looks up the account's bank name in bankAddresses.
     */
    void getRestStripeAccountGet() {
        RestClient.fetchStripeAccount(UserDataCache.getUser(getBaseActivity()).getData().getSession(), new ApiSubscriber() {
            @Override
            public void onNext(Object response) {
                final AccountStripe accountstripe = (AccountStripe) response;
                super.onNext(accountstripe);

                // The field is overwritten even with null, so onError sees whichever account
                // arrived last.
                accountStripe = accountstripe;
                if (accountStripe != null) {
                    // A null account, or one with no external account, leaves the form as it is.
                    if (accountStripe.getAccount() != null
                            && !accountStripe.getAccount().getExternalAccounts().getData().isEmpty()) {

                        // Only the first external account is read. The list was checked to be
                        // non-empty above.
                        com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get.Datum datum = accountStripe.getAccount().getExternalAccounts().getData().get(0);
                        com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get.Address address = accountStripe.getAccount().getLegalEntity().getAddress();
                        MetaData metaData = accountStripe.getAccount().getMetadata();

                        // A null first or last name is left out of the full name.
                        String firstName = accountStripe.getAccount().getLegalEntity().getFirstName();
                        String lastName = accountStripe.getAccount().getLegalEntity().getLastName();
                        // If the first name is set and the last is null, trim leaves just the
                        // first name with no trailing space, and if both are null the field ends
                        // up empty.
                        bankinfo_fullname.setText(((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim());
                        bankinfo_firstname.setText(accountStripe.getAccount().getLegalEntity().getFirstName());
                        bankinfo_lastname.setText(accountStripe.getAccount().getLegalEntity().getLastName());

                        bankinfo_bankname.setText(datum.getBankName());
                        // Setting the full name above already copied it into the holder field
                        // through its watcher. This step keeps that copy or replaces it with the
                        // account's own holder name.
                        if (datum.getAccountHolderName() == null) {
                            bankinfo_account_holdername.setText(bankinfo_fullname.getText());
                        } else {
                            bankinfo_account_holdername.setText(datum.getAccountHolderName());
                        }
                        // Setting the IBAN copies it into bankinfo_number through its watcher, so
                        // the metadata account number must be set after it to take effect.
                        bankinfo_iban.setText(metaData.getIBAN());
                        bankinfo_number.setText(metaData.getAccountNumber());
                        bankinfo_state.setText(address.getState());
                        bankinfo_city.setText(address.getCity());
                        bankinfo_postcode.setText(address.getPostalCode());
                        bankinfo_address1.setText(address.getLine1());
                        bankinfo_address2.setText(address.getLine2());
                        // Names are compared case-insensitively for an exact match. Each match
                        // selects that bank and refills the address fields, replacing the account
                        // address set above. If several banks share a name the last one wins, and
                        // if none match selectedBank stays null, so submit will refuse.
                        if (datum.getBankName() != null) {
                            for (int i = 0; i < bankAddresses.size(); i++) {
                                if (bankAddresses.get(i).getName().toLowerCase().contentEquals(datum.getBankName().toLowerCase())) {
                                    selectedBank = bankAddresses.get(i);
                                    bankSpinner.setText(selectedBank.getName());
                                    fillFormFromBank();
                                }
                            }
                        } else {
                            // When the account has no bank name, the first loaded bank is chosen,
                            // which assumes the list is not empty.
                            selectedBank = bankAddresses.get(0);
                            bankSpinner.setText(selectedBank.getName());
                            fillFormFromBank();
                        }
                    }
                }
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // The form is refilled from whatever account an earlier response stored, and then
                // the error toast is shown.
                if (accountStripe != null) {
                    if (accountStripe.getAccount() != null
                            && !accountStripe.getAccount().getExternalAccounts().getData().isEmpty()) {

                        com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get.Datum datum = accountStripe.getAccount().getExternalAccounts().getData().get(0);
                        com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get.Address address = accountStripe.getAccount().getLegalEntity().getAddress();
                        MetaData metaData = accountStripe.getAccount().getMetadata();

                        String firstName = accountStripe.getAccount().getLegalEntity().getFirstName();
                        String lastName = accountStripe.getAccount().getLegalEntity().getLastName();
                        bankinfo_fullname.setText(((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim());
                        bankinfo_firstname.setText(accountStripe.getAccount().getLegalEntity().getFirstName());
                        bankinfo_lastname.setText(accountStripe.getAccount().getLegalEntity().getLastName());

                        bankinfo_bankname.setText(datum.getBankName());
                        if (datum.getAccountHolderName() == null) {
                            bankinfo_account_holdername.setText(bankinfo_fullname.getText());
                        } else {
                            bankinfo_account_holdername.setText(datum.getAccountHolderName());
                        }
                        bankinfo_iban.setText(metaData.getIBAN());
                        bankinfo_number.setText(metaData.getAccountNumber());
                        bankinfo_state.setText(address.getState());
                        bankinfo_city.setText(address.getCity());
                        bankinfo_postcode.setText(address.getPostalCode());
                        bankinfo_address1.setText(address.getLine1());
                        bankinfo_address2.setText(address.getLine2());
                        if (datum.getBankName() != null) {
                            for (int i = 0; i < bankAddresses.size(); i++) {
                                if (bankAddresses.get(i).getName().toLowerCase().contentEquals(datum.getBankName().toLowerCase())) {
                                    selectedBank = bankAddresses.get(i);
                                    bankSpinner.setText(selectedBank.getName());
                                    fillFormFromBank();
                                }
                            }
                        } else {
                            selectedBank = bankAddresses.get(0);
                            bankSpinner.setText(selectedBank.getName());
                            fillFormFromBank();
                        }
                    }
                }

                hideProgress();
                AppHelpers.showErrorToast(e, try_again, getActivity());
            }
        });
    }

    /**
     * Copies the selected bank's name and address into the form and blanks the second address
     * line. It always hides the progress indicator, which ends the loading started in onViewReady
     * when it is reached from the account fetch.
     */
    private void fillFormFromBank() {

        if (selectedBank != null) {
            bankinfo_bankname.setText(selectedBank.getName());
            bankinfo_state.setText(selectedBank.getState());
            bankinfo_city.setText(selectedBank.getCity());
            bankinfo_postcode.setText(selectedBank.getPostal_code());
            bankinfo_address1.setText(selectedBank.getAddress());
            bankinfo_address2.setText("");
        }
        hideProgress();
    }

    /**
     * Inflates a fresh spinner over bankAddresses and puts it in the container in place of any
     * earlier one. It clears selectedBank, so it must run before the account fetch picks a bank.
     */
    void setupBankSpinner() {
        selectedBank = null;
        spinner_container_bank.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinearLayout _view_spinner = (LinearLayout) inflater.inflate(R.layout.inc_spinner, null, false);

        bankSpinner = ButterKnife.findById(_view_spinner, R.id.spinner);
        bankSpinner.setHint(getActivity().getString(R.string.bankname));
        bankSpinner.setFloatingLabelText(getActivity().getString(R.string.bankname));
        // The adapter shows each BankAddress through its toString and keeps the list object that
        // is current at this moment.
        ArrayAdapter<BankAddress> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown_item, bankAddresses);
        bankSpinner.setAdapter(adapter);
        bankSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                // position indexes bankAddresses directly, which matches the adapter only while
                // the field still refers to the list the adapter was built over.
                if (bankAddresses.size() > 0) {
                    selectedBank = bankAddresses.get(position);
                    fillFormFromBank();
                }
            }
        });

        spinner_container_bank.addView(_view_spinner);

    }

    /**
     * Loads the bank list through AppHelpers with a Firebase listener. On data it rebuilds the
     * list, the spinner and then the account form, in that order. On cancel it only hides progress
     * and shows try_again.
     */
    private void getBankAddressFirebase() {

        getActivity();
        AppHelpers.fetchBankAddressList(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                bankAddresses = new ArrayList<>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Each child is mapped to a BankAddress and added in snapshot order.
                    BankAddress address = snapshot.getValue(BankAddress.class);
                    bankAddresses.add(address);
                }
                setupBankSpinner();
                getRestStripeAccountGet();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                hideProgress();
                Toast.makeText(getBaseActivity(), try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Splits the trimmed full name at its last space and writes the two parts to the first and
     * last name fields. For example, "A B C" gives first "A B" and last "C". A single word has no
     * space, so lastIndexOf returns -1 and substring throws. The catch then clears both fields,
     * shows the enter_full_name snackbar and returns false.
     */
    private boolean splitFullName() {

        if (TextUtils.isEmpty(bankinfo_fullname.getText().toString().trim())) {
            SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), enter_full_name, red_color).show();
            return false;
        }
        String fullname = bankinfo_fullname.getText().toString().trim();
        // Everything before the last space is the first name, the last word is the last name
        try {
            int delimiter = fullname.lastIndexOf(' ');
            String name = fullname.substring(0, delimiter);
            String vorname = fullname.substring(delimiter + 1);

            bankinfo_firstname.setText(name);
            bankinfo_lastname.setText(vorname);

            return true;
        } catch (Exception e) {
            SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), enter_full_name, red_color).show();
            bankinfo_firstname.setText("");
            bankinfo_lastname.setText("");
            return false;
        }
    }

    @OnClick
    void submit() {
        // Splitting runs first because the payload's address takes its first and last names from
        // the fields it fills.
        if (splitFullName()) {
            // Every listed field must be non-empty and a bank must be selected, but the second
            // address line is not among them.
            if (!bankinfo_bankname.getText().toString().isEmpty() &&
                    !bankinfo_account_holdername.getText().toString().isEmpty() &&
                    !bankinfo_iban.getText().toString().isEmpty() &&
                    !bankinfo_number.getText().toString().isEmpty() &&
                    !bankinfo_state.getText().toString().isEmpty() &&
                    !bankinfo_city.getText().toString().isEmpty() &&
                    !bankinfo_postcode.getText().toString().isEmpty() &&
                    !bankinfo_address1.getText().toString().isEmpty() &&
                    !bankinfo_address1.getText().toString().isEmpty() && selectedBank != null) {

                showProgress();
                Payload payload = new Payload();

                payload.setCustomer_id(UserDataCache.getUser(getActivity()).getData().getCustomerId());
                payload.setBankName(bankinfo_bankname.getText().toString().trim());
                payload.setAccountHolderName(bankinfo_account_holdername.getText().toString().trim());
                payload.setIBAN(bankinfo_iban.getText().toString().trim());
                payload.setAccountNumber(bankinfo_number.getText().toString().trim());
                payload.setEmail(UserDataCache.getUser(getBaseActivity()).getData().getEmail());
                // The address takes the names from splitFullName and a fixed country code literal,
                // followed by the trimmed city, both address lines, the postcode and the state.
                payload.setAddress(new Address(bankinfo_firstname.getText().toString().trim(), bankinfo_lastname.getText().toString().trim(),
                        "NO", bankinfo_city.getText().toString().trim(), bankinfo_address1.getText().toString().trim(),
                        bankinfo_address2.getText().toString().trim(), bankinfo_postcode.getText().toString().trim(), bankinfo_state.getText().toString().trim()));


                RestClient.setStripeAccount(UserDataCache.getUser(getBaseActivity()).getData().getSession(), payload, new ApiSubscriber() {
                    @Override
                    public void onNext(Object response) {
                        Success success = (Success) response;
                        super.onNext(success);
                        if (!success.isSuccess()) {
                            Toast.makeText(getBaseActivity(), success.getError(), Toast.LENGTH_SHORT).show();
                        } else {
                            // message_info_updated is not declared here and is inherited from the
                            // MasterBaseFragment hierarchy.
                            Toast.makeText(getBaseActivity(), message_info_updated, Toast.LENGTH_SHORT).show();
                        }
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        hideProgress();
                        // Errors use the same body lookup as the card screen and fall back to
                        // try_again.
                        Toast.makeText(getBaseActivity(), getErrorMessage(try_again, getInterceptor()), Toast.LENGTH_SHORT).show();
                    }
                });


            } else {
                SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), complete_fields, red_color).show();
            }
        }

    }

    @Override
    public String getDebugTag() {
        return BankInfoFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_bank_info;
    }

    /**
     * Returns the string under a top-level "error" key in the last logged body, or tryAgainString
     * when the body is missing, is not JSON, holds no such string, or holds an empty one.
     */
    public static String getErrorMessage(final String tryAgainString, final LoggingInterceptor interceptor) {
        String message = tryAgainString;
        try {
            JSONObject jsonObject = new JSONObject(interceptor.getFullBody());
            if (jsonObject.has("error") && jsonObject.get("error") instanceof String) {
                message = jsonObject.getString("error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message != null && !message.isEmpty() ? message : tryAgainString;
    }
}
