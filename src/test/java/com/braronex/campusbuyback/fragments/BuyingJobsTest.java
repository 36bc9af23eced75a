/*
 * Drives buyer and seller jobs through the app: adding to and removing from the cart, paying at
 * checkout, adding a missing bank card, the transaction key the buyer shows and the seller enters,
 * rating a buyer, and tracking purchases. Helpers chain into paths. home signs in and starts the
 * app, settings opens a settings entry and its screen, listing opens a catalogue item by name,
 * cart adds that item and follows the snackbar, and checkout pays from the cart. Each test picks
 * the test account whose stored data fits the job, and waits on screen text or toasts for replies.
 */
package com.braronex.campusbuyback.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braronex.campusbuyback.AppTestCase;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.CatalogActivity;
import com.braronex.campusbuyback.activities.CatalogDetailActivity;
import com.braronex.campusbuyback.activities.configuration.BankCardActivity;
import com.braronex.campusbuyback.activities.configuration.CardActivity;
import com.braronex.campusbuyback.activities.configuration.CheckoutActivity;
import com.braronex.campusbuyback.activities.configuration.ConfigurationActivity;
import com.braronex.campusbuyback.activities.configuration.ConfirmationActivity;
import com.braronex.campusbuyback.activities.configuration.MySalesActivity;
import com.braronex.campusbuyback.activities.configuration.MyProductsActivity;
import com.braronex.campusbuyback.activities.configuration.PurchasesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BuyingJobsTest extends AppTestCase {

    /**
     * Polls until the text appears anywhere in the activity's visible text, so the caller can go
     * on once a reply has been drawn.
     */
    private static void waitFor(Activity activity, String text) {
        waitUntil(() -> texts(activity).contains(text));
    }

    private Activity home(String email, String password) throws Exception {
        logIn(email, password);
        return startApp();
    }

    /** Opens a settings page's entry: page 0 buyer, 1 account, 2 seller. */
    private static Activity settings(Activity home, int button, Class<? extends Activity> screen) throws Exception {
        view(home, R.id.principal_configuration).performClick();
        Activity settings = next(ConfigurationActivity.class);
        // The settings buttons belong to pages that may not be attached yet, so the wait checks
        // that the button exists before it is clicked.
        waitUntil(() -> settings.findViewById(button) != null);
        settings.findViewById(button).performClick();
        return next(screen);
    }

    private Activity listing(String email, String password, String name) throws Exception {
        Activity home = home(email, password);
        ((ViewGroup) view(home, R.id.menubox)).getChildAt(0).performClick();
        tap(next(CatalogActivity.class), name);
        return next(CatalogDetailActivity.class);
    }

    /** Puts the listing in the cart from its page and follows the snackbar to the cart screen. */
    private Activity cart(String email, String password) throws Exception {
        Activity detail = listing(email, password, "Calculus: Early Transcendentals");
        // Waiting for the add label makes sure the listing's cart state has loaded, so the click
        // adds the item rather than removing it.
        waitFor(detail, "Add to cart");
        view(detail, R.id.btnCard_opt).performClick();
        tap(detail, "Go to cart");
        return next(CardActivity.class);
    }

    /** Opens the backpack Carla bought from the list screen and taps its transaction-code button; returns its page. */
    private static Activity backpackCode(Activity list) throws Exception {
        tap(list, "Backpack");
        Activity detail = next(CatalogDetailActivity.class);
        // The code button becomes visible only once the order has loaded. Clicking earlier would
        // act on a hidden view.
        waitUntil(() -> view(detail, R.id.btnCode_opt).getVisibility() == View.VISIBLE);
        view(detail, R.id.btnCode_opt).performClick();
        return detail;
    }

    private static void checkout(Activity cart) throws Exception {
        waitFor(cart, "Calculus");
        view(cart, R.id.checkout).performClick();
        Activity checkout = next(CheckoutActivity.class);
        // The order total must be shown before submit, so that payment acts on a loaded checkout.
        waitFor(checkout, "520.00 NOK");
        view(checkout, R.id.submit).performClick();
    }

    @Test
    public void addListingToCartAndRemoveIt() throws Exception {
        Activity detail = listing("bjorn@example.com", "password1", "Calculus: Early Transcendentals");
        waitFor(detail, "Add to cart");
        view(detail, R.id.btnCard_opt).performClick();
        // The same button toggles, and its label flips between add and remove after each reply.
        // The test waits for each label before clicking again.
        waitFor(detail, "Remove from cart");
        view(detail, R.id.btnCard_opt).performClick();
        waitFor(detail, "Add to cart");
    }

    @Test
    public void cartGoesThroughCheckoutToTheOrder() throws Exception {
        Activity cart = cart("bjorn@example.com", "password1");
        waitFor(cart, "Carla");
        checkout(cart);
        Activity confirmation = next(ConfirmationActivity.class);
        // The toast is read without a wait, so it must already be showing when the confirmation
        // screen is reached.
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        waitFor(confirmation, "520.00 NOK");
        assertTrue(texts(confirmation), texts(confirmation).contains("has been placed"));
    }

    @Test
    public void checkoutWithoutCardAsksForOneAndSavesIt() throws Exception {
        checkout(cart("ada@example.com", "secret123"));
        // This account has no card stored, so checkout sends the buyer to the bank-card screen
        // with this toast.
        waitUntil(() -> "Please add a bank card first".equals(ShadowToast.getTextOfLatestToast()));
        Activity card = next(BankCardActivity.class);
        type(card, R.id.card_name, "Ada Lund");
        type(card, R.id.card_number, "4242424242424242");
        type(card, R.id.card_month_expire, "12");
        type(card, R.id.card_year_expire, "2031");
        type(card, R.id.card_cvv, "123");
        view(card, R.id.submit).performClick();
        waitUntil(() -> "Card Saved!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cardWithAnEmptyFieldIsNotSent() throws Exception {
        Activity card = settings(home("ada@example.com", "secret123"), R.id.bankcard_btn, BankCardActivity.class);
        type(card, R.id.card_name, "Ada Lund");
        type(card, R.id.card_number, "4242424242424242");
        // Only the name and number are typed. Expiry and CVV stay empty, so the form must refuse
        // locally and the message appears on the card screen.
        view(card, R.id.submit).performClick();
        waitFor(card, "Please fill in all fields");
    }

    @Test
    public void buyerShowsTheKeyAndSellerEntersIt() throws Exception {
        Activity purchases = settings(home("carla@example.com", "letmein22"), R.id.purchases_btn, PurchasesActivity.class);
        backpackCode(purchases);
        // The buyer's dialog shows the order's key. The data-matrix button opens a second dialog
        // whose image is filled in later, hence the wait on its drawable.
        Dialog key = dialog(R.id.code);
        assertEquals("P3N8ZT4A", ((TextView) key.findViewById(R.id.code)).getText().toString());
        key.findViewById(R.id.showDataMatrix).performClick();
        ImageView matrix = dialog(R.id.image).findViewById(R.id.image);
        waitUntil(() -> matrix.getDrawable() != null);

        Activity products = settings(home("ada@example.com", "secret123"), R.id.products_btn, MyProductsActivity.class);
        Activity sold = backpackCode(products);
        Dialog insert = dialog(R.id.transaction);
        insert.findViewById(R.id.scanDataMatrix).performClick();
        // The scanner request is answered with an OK result whose SCAN_RESULT extra holds the key.
        // The order number is then typed by hand.
        Intent scan = shadowOf(sold).getNextStartedActivityForResult().intent;
        shadowOf(sold).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "P3N8ZT4A"));
        type(insert, R.id.order, "2");
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        insert.findViewById(R.id.submit).performClick();
        waitUntil(() -> texts(ShadowDialog.getLatestDialog()).contains("Transaction completed"));
    }

    @Test
    public void wrongTransactionKeyIsRefused() throws Exception {
        Activity products = settings(home("ada@example.com", "secret123"), R.id.products_btn, MyProductsActivity.class);
        backpackCode(products);
        Dialog insert = dialog(R.id.transaction);
        // A key that differs from the order's must be refused inside the same dialog, without
        // completing the sale.
        type(insert, R.id.transaction, "WRONGKEY");
        type(insert, R.id.order, "2");
        insert.findViewById(R.id.submit).performClick();
        waitUntil(() -> texts(insert).contains("does not match"));
    }

    @Test
    public void sellerRatesTheBuyerOfAFinishedSale() throws Exception {
        Activity sales = settings(home("ada@example.com", "secret123"), R.id.mysales_btn, MySalesActivity.class);
        tap(sales, "Campbell Biology");
        Activity detail = next(CatalogDetailActivity.class);
        waitFor(detail, "Was the buyer friendly?");
        view(detail, R.id.submit).performClick();
        Dialog comment = dialog(R.id.comment);
        type(comment, R.id.comment, "Quick hand-over");
        comment.findViewById(R.id.submit).performClick();
        waitUntil(() -> "Your rating has been sent".equals(ShadowToast.getTextOfLatestToast()));
        // Sending the rating also finishes the detail screen, checked once the toast has appeared.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void purchasesAreTrackedOnHomeAndListed() throws Exception {
        Activity home = home("carla@example.com", "letmein22");
        // An account with an open purchase gets the tracker shown on home. The purchase then
        // appears with its price on the purchases screen.
        waitUntil(() -> view(home, R.id.RelativeLayout_tracker).getVisibility() == View.VISIBLE);
        Activity purchases = settings(home, R.id.purchases_btn, PurchasesActivity.class);
        waitFor(purchases, "Backpack");
        assertTrue(texts(purchases), texts(purchases).contains("200.00 NOK"));
    }
}
