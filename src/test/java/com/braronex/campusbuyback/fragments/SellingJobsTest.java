/*
 * Drives the seller's jobs from the app's start: the seller home, listing a book or a device
 * through the listing form, editing and deleting listings, finished sales, bank details, payouts,
 * completing a sale with the buyer's code, and the trade steps after checkout. sellerHome and
 * sellerSettings sign in and reach the seller screens, listingForm opens a category's form, and
 * text reads one field of a dialog. When the screen alone cannot prove a save, listing reads the
 * seller's listings back through call and returns the full record of the matching product. The
 * bank and payout tests likewise read or change server data with call.
 */
package com.braronex.campusbuyback.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.braronex.campusbuyback.AppTestCase;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.CatalogActivity;
import com.braronex.campusbuyback.activities.CatalogDetailActivity;
import com.braronex.campusbuyback.activities.MainActivity;
import com.braronex.campusbuyback.activities.configuration.CardActivity;
import com.braronex.campusbuyback.activities.configuration.CheckoutActivity;
import com.braronex.campusbuyback.activities.configuration.ConfirmationActivity;
import com.braronex.campusbuyback.activities.configuration.TradeFourActivity;
import com.braronex.campusbuyback.activities.configuration.TradeOneActivity;
import com.braronex.campusbuyback.activities.configuration.TradeThreeActivity;
import com.braronex.campusbuyback.activities.configuration.TradeTwoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The seller's jobs (issue 15), each from the app's start against the backend stand-in. */
public class SellingJobsTest extends AppTestCase {

    private Activity sellerHome() throws Exception {
        startApp();
        // The screen returned by logIn carries the sell button. Clicking it opens the seller home
        // that next() returns.
        view(logIn("ada@example.com", "secret123"), R.id.principal_sell).performClick();
        Activity home = next();
        // A hidden loading bar marks the end of loading, after which the balance and tracker are
        // read.
        waitUntil(() -> view(home, R.id.ProgressBar_loading).getVisibility() == View.GONE);
        skipStartedScreens(); // the tutorials the home screens open
        return home;
    }

    /** From the home screen (no seller home or catalogue before it), the seller tab of the settings, then the button. */
    private Activity sellerSettings(int button) throws Exception {
        startApp();
        view(logIn("ada@example.com", "secret123"), R.id.principal_configuration).performClick();
        Activity settings = next();
        ((TabLayout) view(settings, R.id.tabs)).getTabAt(2).select();
        // The condition is already true. The wait only gives the tab switch one pass before the
        // button is clicked.
        waitUntil(() -> true);
        view(settings, button).performClick();
        return next();
    }

    /** Taps the category's menu item and waits for the listing form. */
    private static Dialog listingForm(Activity home, int category) {
        ((ViewGroup) view(home, R.id.menubox)).getChildAt(category).performClick();
        // The dialog holding the front-photo button is the listing form.
        return dialog(R.id.camera_front);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The seller's listing with the name, as the listing page reads it. */
    private JsonObject listing(String name) throws Exception {
        // Matches the name against each entry's model field in the seller's product list, then
        // fetches that product by its id. Null means no listing with the name was saved.
        for (JsonElement p : call("/index.php?route=rest/account/sellerproductlist", null).getAsJsonArray("data"))
            if (name.equals(p.getAsJsonObject().get("model").getAsString()))
                return call("/api/rest/products/" + p.getAsJsonObject().get("product_id").getAsString(), null).getAsJsonObject("data");
        return null;
    }

    @Test
    public void sellerHomeShowsBalanceOwnListingsAndCategoriesFromRemoteConfig() throws Exception {
        Activity home = sellerHome();
        // 380 sold and handed over, less a payout of 100, plus 200 still pending
        assertTrue(texts(home), texts(home).contains("480.0\nNOK\nPending: 200.00 NOK"));
        // Four tracked items and four category tiles are expected on the seller home.
        assertEquals(4, ((RecyclerView) view(home, R.id.RecyclerView_tracker)).getAdapter().getItemCount());
        assertEquals(4, ((ViewGroup) view(home, R.id.menubox)).getChildCount());

        // the second menu item is category_connect_id = 79 (electronics): its form asks for type, brand and model, not an ISBN
        Dialog form = listingForm(home, 1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.brand_container).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.model_container).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.isbn_container).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.name_container).getVisibility());
    }

    @Test
    public void listsBookWithGalleryAndCameraPhotosPriceWithCommissionsAndMinimumRating() throws Exception {
        Activity home = sellerHome();
        // The camera and storage permissions and the camera feature are set first, so the photo
        // buttons go ahead instead of asking.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Dialog form = listingForm(home, 0);
        // Two photos are added: one through the front-photo button and one through row 1 of the
        // form's photo list, with addPhoto's choices 1 and 0.
        addPhoto(home, form.findViewById(R.id.camera_front), 1);
        addPhoto(home, row(form.findViewById(R.id.list), 1), 0);
        type(form, R.id.name, "Linear Algebra Done Right");
        type(form, R.id.author, "Sheldon Axler");
        type(form, R.id.course, "MAT1120");
        type(form, R.id.edition, "3rd");
        type(form, R.id.detail, "Clean copy.");
        tap(form.findViewById(R.id.condition_4));
        type(form, R.id.price, "100");
        // (100 + 10%) * (1 + 2.9%) + 3, rounded
        waitUntil(() -> text(form, R.id.lblFinalPrice).equals("116.0"));
        tap(form.findViewById(R.id.advanced));
        Dialog range = dialog(R.id.rating);
        ((RatingBar) range.findViewById(R.id.rating)).setRating(3);
        tap(range.findViewById(R.id.submit));
        tap(form.findViewById(R.id.submit));

        Activity detail = next(CatalogDetailActivity.class);
        waitUntil(() -> texts(detail).contains("Linear Algebra Done Right"));
        assertTrue(texts(detail), texts(detail).contains("116.00 NOK"));
        JsonObject listed = listing("Linear Algebra Done Right");
        assertEquals(1, listed.getAsJsonArray("images").size()); // besides the front photo
        assertEquals(3, listed.get("minbuy_rating").getAsInt());
    }

    @Test
    public void listingWithAnEmptyFieldIsRefused() throws Exception {
        Activity home = sellerHome();
        Dialog form = listingForm(home, 0);
        addPhoto(home, form.findViewById(R.id.camera_front), 1);
        type(form, R.id.name, "Linear Algebra Done Right");
        type(form, R.id.course, "MAT1120");
        type(form, R.id.edition, "3rd");
        type(form, R.id.detail, "Clean copy.");
        type(form, R.id.price, "."); // a lone decimal point is a price of 0
        // With a price of 0 only the fixed fee remains: 0 × 1.1 × 1.029 + 3 = 3.0.
        waitUntil(() -> text(form, R.id.lblFinalPrice).equals("3.0"));
        type(form, R.id.price, "100");
        tap(form.findViewById(R.id.condition_4));
        waitUntil(() -> text(form, R.id.lblFinalPrice).equals("116.0"));
        // The author field is never typed, so the form must be refused despite having a photo, a
        // condition and a price.
        tap(form.findViewById(R.id.submit)); // the author is left empty

        // The refusal is checked without a wait. The form stays open and no listing with that name
        // reaches the server.
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        assertEquals(null, listing("Linear Algebra Done Right"));
    }

    @Test
    public void scannedIsbnFillsTheBookAndItsCoverBecomesTheFrontPhoto() throws Exception {
        Activity home = sellerHome();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Dialog form = listingForm(home, 0);
        tap(form.findViewById(R.id.scanISBN));
        // The scanner request is answered with an OK result carrying the ISBN. The extra
        // getNextStartedActivity call removes one more started activity from the application's
        // record.
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(app()).getNextStartedActivity();
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "9781305585126"));
        // The scanned ISBN fills the name, author and description before the remaining fields are
        // typed.
        waitUntil(() -> text(form, R.id.name).equals("Principles of Economics"));
        assertEquals("N. Gregory Mankiw", text(form, R.id.author));
        assertEquals("Introductory economics textbook.", text(form, R.id.detail));
        Dialog progress = ShadowDialog.getLatestDialog(); // shown while the cover is downloaded and encoded
        waitUntil(() -> !progress.isShowing());
        type(form, R.id.course, "ECON100");
        type(form, R.id.edition, "7th");
        type(form, R.id.price, "300");
        tap(form.findViewById(R.id.condition_5));
        // Worked through: 300 × 1.1 = 330, × 1.029 = 339.57, + 3 = 342.57, shown as 343.0.
        waitUntil(() -> text(form, R.id.lblFinalPrice).equals("343.0"));
        tap(form.findViewById(R.id.submit));

        Activity detail = next(CatalogDetailActivity.class);
        waitUntil(() -> texts(detail).contains("Principles of Economics"));
        // The scanned ISBN is stored with the listing on the server.
        assertEquals("9781305585126", listing("Principles of Economics").get("isbn").getAsString());
    }

    @Test
    public void editsOwnListingFromMyProductsThreeTimes() throws Exception {
        Activity products = sellerSettings(R.id.products_btn);
        RecyclerView grid = view(products, R.id.grid_recycler_master);
        // Four listings must be shown before row 0 is edited.
        waitUntil(() -> grid.getChildCount() == 4);
        // Worked through for the first row: 420 × 1.1 = 462, × 1.029 = 475.398, + 3 = 478.398,
        // shown as 478.0. The shown 395.0 gives 395 × 1.1 × 1.029 + 3 = 450.1. The next edit
        // starts from the saved 420.0.
        String[][] edits = {{"395.0", "420", "478.0"}, {"420.0", "430", "490.0"}, {"430.0", "440", "501.0"}};
        for (String[] edit : edits) { // shown price (the last less the commissions), new price, new final price
            // The form downloads the listing's photos, each encoded on a 250 ms timer; they are let in one by one
            // and each encoding awaited, so the form holds every photo before it is saved.
            PausedExecutorService downloads = new PausedExecutorService();
            // AsyncTasks are routed through a paused executor, so each photo download is held
            // until runNext lets it run.
            ShadowPausedAsyncTask.overrideExecutor(downloads);
            row(grid, 0).findViewById(R.id.edit).performClick();
            Dialog form = dialog(R.id.camera_front);
            while (downloads.hasQueuedTasks()) {
                runAndAwaitTimers(downloads::runNext);
            }
            // Passing null drops the override, so the tasks started by saving are not held.
            ShadowPausedAsyncTask.overrideExecutor(null);
            assertEquals("Introduction to Algorithms", text(form, R.id.name));
            assertEquals(edit[0], text(form, R.id.price));
            type(form, R.id.price, edit[1]);
            waitUntil(() -> text(form, R.id.lblFinalPrice).equals(edit[2]));
            tap(form.findViewById(R.id.submit));

            Activity detail = next(CatalogDetailActivity.class);
            // The detail page shows two decimals, so appending "0" turns 478.0 into the expected
            // 478.00 NOK.
            waitUntil(() -> texts(detail).contains(edit[2] + "0 NOK"));
            reopen(products); // back to My products: the saved form is not shown again
            // Each round opens the form afresh from row 0 and checks that the previous form is
            // closed.
            assertFalse(form.isShowing());
        }
        assertEquals(1, listing("Introduction to Algorithms").getAsJsonArray("images").size()); // besides the front photo
    }

    @Test
    public void myProductsListsOpensAndDeletes() throws Exception {
        Activity products = sellerSettings(R.id.products_btn);
        RecyclerView grid = view(products, R.id.grid_recycler_master);
        waitUntil(() -> texts(products).contains("Desk chair"));
        // edit and delete only on listings not sold yet
        assertEquals(View.GONE, row(grid, 1).findViewById(R.id.delete).getVisibility());
        // Row 1 is sold, so its delete button is hidden. Row 2 is deleted after confirming in the
        // dialog, which leaves three rows.
        row(grid, 2).findViewById(R.id.delete).performClick();
        tap(dialog(R.id.cancel).findViewById(R.id.submit));
        waitUntil(() -> texts(products).contains("Done") && !texts(products).contains("Desk chair"));
        assertEquals(3, grid.getAdapter().getItemCount());

        // After the delete, row 2 holds the next listing, and tapping it opens that listing's
        // detail page.
        row(grid, 2).performClick();
        Activity detail = next(CatalogDetailActivity.class);
        waitUntil(() -> texts(detail).contains("Backpack"));
    }

    @Test
    public void mySalesListsFinishedSalesAndOpensThem() throws Exception {
        Activity sales = sellerSettings(R.id.mysales_btn);
        // A finished sale is listed with its name and price. Row 0 opens that sale's detail page
        // with its description.
        waitUntil(() -> texts(sales).contains("Campbell Biology\n380.00 NOK"));
        row(view(sales, R.id.grid_recycler_master), 0).performClick();
        Activity detail = next(CatalogDetailActivity.class);
        waitUntil(() -> texts(detail).contains("Description: Like new, no markings."));
    }

    @Test
    public void bankInfoShowsTheAccountAndSavesAnotherBankFromTheList() throws Exception {
        Activity bank = sellerSettings(R.id.bankinfo_btn);
        waitUntil(() -> texts(bank).contains("Dronning Eufemias gate 30")); // DNB's address from the bank list
        assertTrue(texts(bank).contains("NO9386011117947"));
        // A different bank is picked from the list and a new holder name typed. After saving, call
        // checks that the server's external account holds both, and that the legal-entity address
        // now matches the chosen bank's entry.
        pick(bank, R.id.spinner_container_bank, "Nordea");
        type(bank, R.id.bankinfo_account_holdername, "Ada M. Lund");
        view(bank, R.id.submit).performClick();
        waitUntil(() -> "Your information has been updated".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject account = call("/api/rest/get-account-bank", null).getAsJsonObject("account");
        JsonObject external = account.getAsJsonObject("external_accounts").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Nordea", external.get("bank_name").getAsString());
        assertEquals("Ada M. Lund", external.get("account_holder_name").getAsString());
        assertEquals("Essendrops gate 7", account.getAsJsonObject("legal_entity").getAsJsonObject("address").get("line1").getAsString());
    }

    @Test
    public void payoutReleasesTheBalance() throws Exception {
        Activity payments = sellerSettings(R.id.payments_btn);
        // The screen shows 280.00 available and 200.00 pending, with an earlier payout of 100.00
        // listed.
        waitUntil(() -> texts(payments).contains("280.00 NOK\nRelease\nPending: 200.00 NOK"));
        assertTrue(texts(payments).contains("Minimum amount to release: 100 NOK"));
        assertTrue(texts(payments).contains("2019-05-10\n100.00 NOK"));
        view(payments, R.id.btnRelease).performClick();
        tap(dialog(R.id.title).findViewById(R.id.submit));

        // After the release the balance reads 0.00, the released 280.00 is listed above the
        // earlier payout, and the release button is disabled.
        waitUntil(() -> texts(payments).startsWith("Payments\n0.00 NOK\nRelease"));
        assertTrue(texts(payments).contains("280.00 NOK\n2019-05-10\n100.00 NOK"));
        assertFalse(view(payments, R.id.btnRelease).isEnabled());
    }

    @Test
    public void payoutOfMoreThanTheBalanceIsRefused() throws Exception {
        Activity payments = sellerSettings(R.id.payments_btn);
        waitUntil(() -> texts(payments).contains("280.00 NOK\nRelease"));
        // A payout of 200 made through call leaves 80 on the server, so releasing the shown 280
        // must be refused.
        call("/index.php?route=rest/account/create_payout", "{\"amount\":\"200\"}"); // from another device meanwhile
        view(payments, R.id.btnRelease).performClick();
        tap(dialog(R.id.title).findViewById(R.id.submit));

        waitUntil(() -> "The amount is more than your balance".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sellerCompletesTheSaleWithTheBuyersTransactionCode() throws Exception {
        Activity home = sellerHome();
        // Row 3 of the tracker is the backpack sold to the buyer. Its code button appears once the
        // order has loaded.
        row(view(home, R.id.RecyclerView_tracker), 3).performClick(); // the backpack Carla bought
        Activity detail = next(CatalogDetailActivity.class);
        waitUntil(() -> view(detail, R.id.btnCode_opt).getVisibility() == View.VISIBLE);
        view(detail, R.id.btnCode_opt).performClick();
        Dialog key = dialog(R.id.transaction);
        type(key, R.id.transaction, "P3N8ZT4A");
        type(key, R.id.order, "2");
        tap(key.findViewById(R.id.submit));

        // The completion message is read from the latest dialog, and the server's sales amount
        // then reads 480.00.
        assertEquals("Transaction completed", text(dialog(R.id.msg_content), R.id.msg_content));
        assertEquals("480.00", call("/index.php?route=rest/account/sales_amount", null).get("amount").getAsString());
    }

    @Test
    public void tradeStepsFollowTheCheckout() throws Exception {
        logIn("bjorn@example.com", "password1");
        ((ViewGroup) view(startApp(), R.id.menubox)).getChildAt(0).performClick();
        tap(next(CatalogActivity.class), "Calculus: Early Transcendentals");
        Activity detail = next(CatalogDetailActivity.class);
        waitUntil(() -> texts(detail).contains("Add to cart"));
        view(detail, R.id.btnCard_opt).performClick();
        tap(detail, "Go to cart");
        Activity cart = next(CardActivity.class);
        waitUntil(() -> texts(cart).contains("Calculus"));
        view(cart, R.id.checkout).performClick();
        Activity checkout = next(CheckoutActivity.class);
        waitUntil(() -> texts(checkout).contains("520.00 NOK"));
        view(checkout, R.id.submit).performClick();
        // The confirmation's tutorial button starts the trade steps.
        view(next(ConfirmationActivity.class), R.id.tutorial).performClick();

        Activity step = next(TradeOneActivity.class);
        // Each next button must open the following step class in turn, and next on step 4 returns
        // to MainActivity.
        for (Class<? extends Activity> type : Arrays.asList(TradeTwoActivity.class, TradeThreeActivity.class, TradeFourActivity.class)) {
            view(step, R.id.next).performClick();
            step = next(type);
        }
        assertTrue(texts(step).contains("Step 4 of 4"));
        view(step, R.id.next).performClick();
        next(MainActivity.class);
    }
}
