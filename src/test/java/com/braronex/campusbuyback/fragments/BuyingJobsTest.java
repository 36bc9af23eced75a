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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braronex.campusbuyback.AppTestCase;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.CatalogActivity;
import com.braronex.campusbuyback.activities.CatalogDetailActivity;
import com.braronex.campusbuyback.activities.ChatListActivity;
import com.braronex.campusbuyback.activities.ChatRoomActivity;
import com.braronex.campusbuyback.activities.MainActivity;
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

    /** Skips screens opened on the way (the tutorial) until one of the given type starts. */
    private static Activity open(Class<? extends Activity> type) throws Exception {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(type.getName()));
        return launch(started[0]);
    }

    /** Taps the nearest clickable view around the shown text, once it is shown. */
    private static void tap(View root, String text) {
        View[] hit = new View[1];
        waitUntil(() -> (hit[0] = find(root, text)) != null);
        View v = hit[0];
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }

    private static void waitFor(Activity activity, String text) {
        waitUntil(() -> texts(activity).contains(text));
    }

    /** The shown dialog holding the view. */
    private static Dialog dialog(int id) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private Activity home(String email, String password) throws Exception {
        logIn(email, password);
        return startApp();
    }

    /** Opens a settings page's entry: page 0 buyer, 1 account, 2 seller. */
    private static Activity settings(Activity home, int button, Class<? extends Activity> screen) throws Exception {
        view(home, R.id.principal_configuration).performClick();
        Activity settings = open(ConfigurationActivity.class);
        waitUntil(() -> settings.findViewById(button) != null);
        settings.findViewById(button).performClick();
        return open(screen);
    }

    private Activity listing(String email, String password, String name) throws Exception {
        Activity home = home(email, password);
        ((ViewGroup) view(home, R.id.menubox)).getChildAt(0).performClick();
        tap(open(CatalogActivity.class).getWindow().getDecorView(), name);
        return open(CatalogDetailActivity.class);
    }

    /** Puts the listing in the cart from its page and follows the snackbar to the cart screen. */
    private Activity cart(String email, String password) throws Exception {
        Activity detail = listing(email, password, "Calculus");
        waitFor(detail, "Add to cart");
        view(detail, R.id.btnCard_opt).performClick();
        tap(detail.getWindow().getDecorView(), "Go to cart");
        return open(CardActivity.class);
    }

    private static void checkout(Activity cart) throws Exception {
        waitFor(cart, "Calculus");
        view(cart, R.id.checkout).performClick();
        Activity checkout = open(CheckoutActivity.class);
        waitFor(checkout, "520.00 NOK");
        view(checkout, R.id.submit).performClick();
    }

    @Test
    public void addListingToCartAndRemoveIt() throws Exception {
        Activity detail = listing("bjorn@example.com", "password1", "Calculus");
        waitFor(detail, "Add to cart");
        view(detail, R.id.btnCard_opt).performClick();
        waitFor(detail, "Remove from cart");
        view(detail, R.id.btnCard_opt).performClick();
        waitFor(detail, "Add to cart");
    }

    @Test
    public void cartGoesThroughCheckoutToTheOrder() throws Exception {
        Activity cart = cart("bjorn@example.com", "password1");
        waitFor(cart, "Carla");
        checkout(cart);
        Activity confirmation = open(ConfirmationActivity.class);
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        waitFor(confirmation, "520.00 NOK");
        assertTrue(texts(confirmation), texts(confirmation).contains("has been placed"));
    }

    @Test
    public void confirmedOrderOpensTheChatWithTheSeller() throws Exception {
        checkout(cart("bjorn@example.com", "password1"));
        Activity confirmation = open(ConfirmationActivity.class);
        view(confirmation, R.id.ok).performClick();
        open(MainActivity.class);
        dialog(R.id.submit).findViewById(R.id.submit).performClick();
        open(ChatListActivity.class);
        waitFor(open(ChatRoomActivity.class), "When can we meet?");
    }

    @Test
    public void checkoutWithoutCardAsksForOneAndSavesIt() throws Exception {
        checkout(cart("ada@example.com", "secret123"));
        waitUntil(() -> "Please add a bank card first".equals(ShadowToast.getTextOfLatestToast()));
        Activity card = open(BankCardActivity.class);
        ((EditText) view(card, R.id.card_name)).setText("Ada Lund");
        ((EditText) view(card, R.id.card_number)).setText("4242424242424242");
        ((EditText) view(card, R.id.card_month_expire)).setText("12");
        ((EditText) view(card, R.id.card_year_expire)).setText("2031");
        ((EditText) view(card, R.id.card_cvv)).setText("123");
        view(card, R.id.submit).performClick();
        waitUntil(() -> "Card Saved!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cardWithAnEmptyFieldIsNotSent() throws Exception {
        Activity card = settings(home("ada@example.com", "secret123"), R.id.bankcard_btn, BankCardActivity.class);
        ((EditText) view(card, R.id.card_name)).setText("Ada Lund");
        ((EditText) view(card, R.id.card_number)).setText("4242424242424242");
        view(card, R.id.submit).performClick();
        waitFor(card, "Please fill in all fields");
    }

    @Test
    public void buyerShowsTheKeyAndSellerEntersIt() throws Exception {
        Activity purchases = settings(home("carla@example.com", "letmein22"), R.id.purchases_btn, PurchasesActivity.class);
        tap(purchases.getWindow().getDecorView(), "Backpack");
        Activity detail = open(CatalogDetailActivity.class);
        waitUntil(() -> view(detail, R.id.btnCode_opt).getVisibility() == View.VISIBLE);
        view(detail, R.id.btnCode_opt).performClick();
        Dialog key = dialog(R.id.code);
        assertEquals("P3N8ZT4A", ((TextView) key.findViewById(R.id.code)).getText().toString());
        key.findViewById(R.id.showDataMatrix).performClick();
        ImageView matrix = dialog(R.id.image).findViewById(R.id.image);
        waitUntil(() -> matrix.getDrawable() != null);

        Activity products = settings(home("ada@example.com", "secret123"), R.id.products_btn, MyProductsActivity.class);
        tap(products.getWindow().getDecorView(), "Backpack");
        Activity sold = open(CatalogDetailActivity.class);
        waitUntil(() -> view(sold, R.id.btnCode_opt).getVisibility() == View.VISIBLE);
        view(sold, R.id.btnCode_opt).performClick();
        Dialog insert = dialog(R.id.transaction);
        insert.findViewById(R.id.scanDataMatrix).performClick();
        Intent scan = shadowOf(sold).getNextStartedActivityForResult().intent;
        shadowOf(sold).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "P3N8ZT4A"));
        ((EditText) insert.findViewById(R.id.order)).setText("2");
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        insert.findViewById(R.id.submit).performClick();
        waitUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Transaction completed") != null);
    }

    @Test
    public void wrongTransactionKeyIsRefused() throws Exception {
        Activity products = settings(home("ada@example.com", "secret123"), R.id.products_btn, MyProductsActivity.class);
        tap(products.getWindow().getDecorView(), "Backpack");
        Activity sold = open(CatalogDetailActivity.class);
        waitUntil(() -> view(sold, R.id.btnCode_opt).getVisibility() == View.VISIBLE);
        view(sold, R.id.btnCode_opt).performClick();
        Dialog insert = dialog(R.id.transaction);
        ((EditText) insert.findViewById(R.id.transaction)).setText("WRONGKEY");
        ((EditText) insert.findViewById(R.id.order)).setText("2");
        insert.findViewById(R.id.submit).performClick();
        waitUntil(() -> find(insert.getWindow().getDecorView(), "does not match") != null);
    }

    @Test
    public void sellerRatesTheBuyerOfAFinishedSale() throws Exception {
        Activity sales = settings(home("ada@example.com", "secret123"), R.id.mysales_btn, MySalesActivity.class);
        tap(sales.getWindow().getDecorView(), "Campbell");
        Activity detail = open(CatalogDetailActivity.class);
        waitFor(detail, "Was the buyer friendly?");
        view(detail, R.id.submit).performClick();
        Dialog comment = dialog(R.id.comment);
        ((EditText) comment.findViewById(R.id.comment)).setText("Quick hand-over");
        comment.findViewById(R.id.submit).performClick();
        waitUntil(() -> "Your rating has been sent".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void purchasesAreTrackedOnHomeAndListed() throws Exception {
        Activity home = home("carla@example.com", "letmein22");
        waitUntil(() -> view(home, R.id.RelativeLayout_tracker).getVisibility() == View.VISIBLE);
        Activity purchases = settings(home, R.id.purchases_btn, PurchasesActivity.class);
        waitFor(purchases, "Backpack");
        assertTrue(texts(purchases), texts(purchases).contains("200.00 NOK"));
    }
}
