/*
 * Drives the app's screens through helpers inherited from AppTestCase. Each test starts the app,
 * logs in, and clicks through the activities it picks up with next(). It then checks a toast or
 * the view state, plus the backend reply read back through call(). The wizard test walks the steps
 * of the wizard and checks its degree validation before it finishes with a book in the cart. The
 * two dispute tests share reportBackpack, which opens a listing from the home tracker and taps its
 * report option. A buyer's full claim must turn the stage into disputing, and a seller's claim
 * with no reason must leave it at bought.
 */
package com.braronex.campusbuyback.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braronex.campusbuyback.AppTestCase;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.CatalogDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WizardDisputeJobsTest extends AppTestCase {

    @Test
    public void wizardAddsTheChosenBooksToTheCart() throws Exception {
        startApp();
        Activity main = logIn("bjorn@example.com", "password1");
        view(main, R.id.principal_buy).performClick();
        Activity catalog = next();
        view(catalog, R.id.btnWizard).performClick();
        Activity wizard = next();
        // The first click on next leaves the opening step, so the picks below are made on the
        // university and degree step.
        view(wizard, R.id.nextWizard).performClick();
        pick(wizard, R.id.spinner_container_university, "University of Oslo");
        pick(wizard, R.id.spinner_container_degree, "Mathematics");
        // Another university, before its degrees arrive: the degree picked for the first is not sent with it.
        pick(wizard, R.id.spinner_container_university, "University of Bergen");
        view(wizard, R.id.nextWizard).performClick();
        // The toast shows that the degree was treated as missing after the university changed, so
        // the wizard stays on this step.
        assertEquals(app().getString(R.string.select_degree), ShadowToast.getTextOfLatestToast());
        pick(wizard, R.id.spinner_container_degree, "Biology");
        // Going back to the first university and picking its degree again gives a valid pair, so
        // the next click passes the step.
        pick(wizard, R.id.spinner_container_university, "University of Oslo");
        pick(wizard, R.id.spinner_container_degree, "Mathematics");
        view(wizard, R.id.nextWizard).performClick();
        // The later steps are chosen by their shown text: first "1", then the book title.
        tap(wizard, "1");
        view(wizard, R.id.nextWizard).performClick();
        tap(wizard, "Calculus: Early Transcendentals");
        view(wizard, R.id.finishWizard).performClick();
        // Finishing happens asynchronously, so the test waits for the activity to close before it
        // reads the toast left behind.
        waitUntil(wizard::isFinishing);
        assertEquals(app().getString(R.string.products_add_cart), ShadowToast.getTextOfLatestToast());
        // The cart reply is checked as text, so the product id must appear as the quoted string
        // "41".
        assertTrue(call("/api/rest/cart", null).toString().contains("\"product_id\":\"41\""));
    }

    /** Taps the report option of the backpack's listing (sold by Ada to Carla, order 2), opened from the home tracker. */
    private static Activity reportBackpack(Activity home, int row) throws Exception {
        RecyclerView tracker = view(home, R.id.RecyclerView_tracker);
        // Rows load after the activity shows, and clicking before the list has children would find
        // no row.
        waitUntil(() -> tracker.getChildCount() > 0);
        row(tracker, row).performClick();
        Activity detail = next(CatalogDetailActivity.class);
        // The report button only shows once the detail has loaded, and the text check below
        // confirms that the expected listing opened.
        waitUntil(() -> detail.findViewById(R.id.btnReport_opt).isShown());
        assertTrue(texts(detail).contains("Backpack"));
        view(detail, R.id.btnReport_opt).performClick();
        return next();
    }

    @Test
    public void buyerSendsDisputeWithAPhoto() throws Exception {
        startApp();
        Activity dispute = reportBackpack(logIn("carla@example.com", "letmein22"), 0);
        pick(dispute, R.id.spinner_container_disputing, "Item damaged");
        view(dispute, R.id.next).performClick();
        // After the reason step the list is rebuilt with six rows, and the test waits for all of
        // them before it adds a photo to the first.
        waitUntil(() -> dispute.findViewById(R.id.list) != null && ((RecyclerView) view(dispute, R.id.list)).getChildCount() == 6);
        addPhoto(dispute, ((RecyclerView) view(dispute, R.id.list)).getChildAt(0), 1);
        view(dispute, R.id.next).performClick();
        waitUntil(() -> true);
        type(dispute, R.id.detail, "The zip is torn.");
        view(dispute, R.id.next).performClick();
        // The claim is sent asynchronously, and the confirmation text marks that it finished, so
        // only then is the stage read back.
        waitUntil(() -> texts(dispute).contains("Claim sent"));
        assertTrue(call("/index.php?route=rest/account/buyerproductlist", null).toString().contains("\"stage\":\"disputing\""));
        // One more next on the confirmation step closes the screen.
        view(dispute, R.id.next).performClick();
        assertTrue(dispute.isFinishing());
    }

    @Test
    public void sellerDisputeWithoutReasonStaysOnTheFirstStep() throws Exception {
        startApp();
        // The seller reaches the same listing through the sell screen's tracker, at row 3 instead
        // of row 0.
        view(logIn("ada@example.com", "secret123"), R.id.principal_sell).performClick();
        Activity dispute = reportBackpack(next(), 3);
        // The wait for the loading indicator makes the click below meet a loaded reason list with
        // nothing chosen.
        waitUntil(() -> view(dispute, R.id.loadingReason).getVisibility() == View.GONE);
        view(dispute, R.id.next).performClick();
        waitUntil(() -> true);
        // The toast, the reason picker still present and the unchanged stage together show that
        // nothing was sent.
        assertEquals(app().getString(R.string.select_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(dispute.findViewById(R.id.spinner_container_disputing) != null);
        assertTrue(call("/index.php?route=rest/account/sellerproductlist", null).toString().contains("\"stage\":\"bought\""));
    }
}
