/*
 * Shows the user's saved payment card and lets them send a new one. When the view is ready it
 * fetches the card details with the cached user's session and fills the five fields from the first
 * card source, masking the number and CVV. submit requires all five fields to be non-empty, builds
 * a payload with the cached email and a fixed currency, and sends it with the same session.
 * Results appear as toasts, and getErrorMessage pulls a server error out of the last logged
 * response body.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.garrefen.request.core.ApiClient.LoggingInterceptor;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.stripe.get.GetCardDetails;
import com.braronex.campusbuyback.utils.services.schemas.stripe.set.Payload;

import org.json.JSONObject;

public class BankCardFragment extends MasterBaseFragment {

    @BindView(R.id.card_name)
    SmartEditText card_name;
    @BindView(R.id.card_number)
    SmartEditText card_number;
    @BindView(R.id.card_month_expire)
    SmartEditText card_month_expire;
    @BindView(R.id.card_year_expire)
    SmartEditText card_year_expire;
    @BindView(R.id.card_cvv)
    SmartEditText card_cvv;

    @BindString(R.string.try_again)
    String try_again;
    @BindString(R.string.complete_fields)
    String complete_fields;

    /**
     * Holds the last successful card lookup. It stays null until a response reports success, and
     * the form is filled only when it is set.
     */
    private GetCardDetails cardDetails;

    /**
     * The arguments are an empty bundle, so the fragment carries no state from whoever creates it.
     */
    public static BankCardFragment newInstance() {
        BankCardFragment fragment = new BankCardFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        // Each callback below hides the progress indicator, so it stays up until the fetch ends
        // one way or the other.
        showProgress();
        RestClient.fetchCardDetails(UserDataCache.getUser(getBaseActivity()).getData().getSession(), new ApiSubscriber() {
            @Override
            public void onNext(Object response) {
                final GetCardDetails details = (GetCardDetails) response;
                super.onNext(details);
                // An unsuccessful response leaves cardDetails as it was, so an earlier successful
                // result would still fill the form.
                if (details.isSuccess()) {
                    cardDetails = details;
                }

                if (cardDetails != null) {
                    // Only the first card source is read, which assumes the list holds at least
                    // one card.
                    com.braronex.campusbuyback.utils.services.schemas.stripe.get.Datum datum = cardDetails.getStripeCard().getSources().getData().get(0);
                    card_name.setText(datum.getName());
                    // Only the last four digits are known; the rest is shown masked
                    card_number.setText("************" + datum.getLast4());
                    // Month and year are shown as plain decimal text, so month 7 appears as "7"
                    // with no leading zero.
                    card_month_expire.setText(String.valueOf(datum.getExpMonth()));
                    card_year_expire.setText(String.valueOf(datum.getExpYear()));
                    // No CVV is read from the response, so the field gets a fixed mask of four
                    // asterisks.
                    card_cvv.setText("****");
                }

                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cardDetails = null;

                if (cardDetails != null) {
                    com.braronex.campusbuyback.utils.services.schemas.stripe.get.Datum datum = cardDetails.getStripeCard().getSources().getData().get(0);
                    card_name.setText(datum.getName());
                    card_number.setText("************" + datum.getLast4());
                    card_month_expire.setText(String.valueOf(datum.getExpMonth()));
                    card_year_expire.setText(String.valueOf(datum.getExpYear()));
                    card_cvv.setText("****");
                }

                hideProgress();
                // The error toast falls back to the try_again text when the error gives no message
                // of its own.
                AppHelpers.showErrorToast(e, try_again, getActivity());
                hideProgress();
            }
        });
    }

    @OnClick
    void submit() {
        // Only emptiness is checked here, and the texts go into the payload unchanged and
        // untrimmed.
        if (!card_name.getText().toString().isEmpty() &&
                !card_number.getText().toString().isEmpty() &&
                !card_month_expire.getText().toString().isEmpty() &&
                !card_year_expire.getText().toString().isEmpty() &&
                !card_cvv.getText().toString().isEmpty()) {

            showProgress();
            Payload payload = new Payload();
            payload.setName(card_name.getText().toString());
            payload.setNumber(card_number.getText().toString());
            payload.setExpMonth(card_month_expire.getText().toString());
            payload.setExpYear(card_year_expire.getText().toString());
            payload.setCvc(card_cvv.getText().toString());
            // The currency is a fixed literal code and is not taken from any field.
            payload.setCurrency("nok");
            payload.setEmail(UserDataCache.getUser(getBaseActivity()).getData().getEmail());
            // The email and the session both come from the cached user, which is looked up again
            // for each call.
            RestClient.setCardDetails(UserDataCache.getUser(getBaseActivity()).getData().getSession(), payload, new ApiSubscriber() {
                @Override
                public void onNext(Object response) {
                    Success success = (Success) response;
                    super.onNext(success);
                    // A response that arrives but reports failure shows the server's error text,
                    // while success shows a fixed confirmation.
                    if (!success.isSuccess()) {
                        Toast.makeText(getBaseActivity(), success.getError(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getBaseActivity(), "Card Saved!", Toast.LENGTH_SHORT).show();
                    }
                    hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideProgress();
                    // On a transport or HTTP error, the message comes from the logged response
                    // body through getErrorMessage and falls back to try_again.
                    Toast.makeText(getBaseActivity(), getErrorMessage(try_again, getInterceptor()), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // An incomplete form only shows a red snackbar, and nothing is sent.
            SnackbarHelper.showSnackbar(getBaseActivity().getRoot(), complete_fields, red_color).show();
        }
    }

    @Override
    public String getDebugTag() {
        return BankCardFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_bankcard;
    }

    /**
     * Reads the full body last captured by the interceptor and returns its top-level "error"
     * string. A body of {"error":"Card declined"} yields "Card declined", while
     * {"error":{"code":1}}, a non-JSON body or a missing key all yield tryAgainString. Any
     * exception, a null interceptor included, is caught and logged, so the method always returns a
     * message.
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
        // An empty or null error string also falls back to tryAgainString.
        return message != null && !message.isEmpty() ? message : tryAgainString;
    }
}
