package com.braronex.campusbuyback.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.braronex.campusbuyback.AppTestCase;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.CatalogDetailActivity;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.views.SmartMaterialBetterSpinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class WizardDisputeJobsTest extends AppTestCase {

    /** Picks the entry from the drop-down of the spinner inside the container, once it is listed. */
    private static void pick(Activity activity, int container, String entry) {
        int[] at = {-1};
        SmartMaterialBetterSpinner[] spinner = new SmartMaterialBetterSpinner[1];
        waitUntil(() -> {
            spinner[0] = view(activity, container).findViewById(R.id.spinner);
            ListAdapter items = spinner[0].getAdapter();
            for (int i = 0; i < items.getCount(); i++) if (items.getItem(i).toString().equals(entry)) at[0] = i;
            return at[0] >= 0;
        });
        spinner[0].showDropDown();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        waitUntil(() -> popup.getListView().getChildCount() > at[0]);
        popup.performItemClick(at[0]);
    }

    /** Skips screens the app opened on the way (tutorial) until one of the given type starts. */
    private static Activity open(Class<? extends Activity> type) throws Exception {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(type.getName()));
        return launch(started[0]);
    }

    /** Taps the nearest clickable view holding the text, once it is shown. */
    private static void tap(Activity activity, String text) {
        View[] hit = new View[1];
        waitUntil(() -> (hit[0] = find(activity.getWindow().getDecorView(), text)) != null);
        View v = hit[0];
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }

    /** The backend's reply to a GET in the logged-in user's session. */
    private String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestProperty("X-Oc-Merchant-Id", "12345");
        c.setRequestProperty("X-Oc-Session", UserDataCache.getUser(app()).getData().getSession());
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void wizardAddsTheChosenBooksToTheCart() throws Exception {
        startApp();
        Activity main = logIn("bjorn@example.com", "password1");
        view(main, R.id.principal_buy).performClick();
        Activity catalog = next();
        view(catalog, R.id.btnWizard).performClick();
        Activity wizard = next();
        view(wizard, R.id.nextWizard).performClick();
        pick(wizard, R.id.spinner_container_university, "University of Oslo");
        pick(wizard, R.id.spinner_container_degree, "Mathematics");
        view(wizard, R.id.nextWizard).performClick();
        tap(wizard, "1");
        view(wizard, R.id.nextWizard).performClick();
        tap(wizard, "Calculus: Early Transcendentals");
        view(wizard, R.id.finishWizard).performClick();
        waitUntil(wizard::isFinishing);
        assertEquals(app().getString(R.string.products_add_cart), ShadowToast.getTextOfLatestToast());
        assertTrue(get("/api/rest/cart").contains("\"product_id\":\"41\""));
    }

    /** Taps the report option of the backpack's listing (sold by Ada to Carla, order 2), opened from the home tracker. */
    private static Activity reportBackpack(Activity home, int row) throws Exception {
        RecyclerView tracker = view(home, R.id.RecyclerView_tracker);
        waitUntil(() -> tracker.getChildCount() > 0);
        tracker.scrollToPosition(row);
        waitUntil(() -> true);
        tracker.findViewHolderForAdapterPosition(row).itemView.performClick();
        Activity detail = open(CatalogDetailActivity.class);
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
        waitUntil(() -> dispute.findViewById(R.id.list) != null && ((RecyclerView) view(dispute, R.id.list)).getChildCount() == 6);
        ((RecyclerView) view(dispute, R.id.list)).getChildAt(0).performClick();
        waitUntil(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent request = shadowOf(dispute).getNextStartedActivityForResult().intent;
        Uri photo = app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        File file;
        try (Cursor c = app().getContentResolver().query(photo, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            file = new File(c.getString(0));
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(dispute).receiveResult(request, Activity.RESULT_OK, new Intent().setData(photo));
        long end = System.currentTimeMillis() + 600;
        waitUntil(() -> System.currentTimeMillis() > end); // the photo is encoded 250 ms later
        view(dispute, R.id.next).performClick();
        waitUntil(() -> true);
        ((EditText) view(dispute, R.id.detail)).setText("The zip is torn.");
        view(dispute, R.id.next).performClick();
        waitUntil(() -> texts(dispute).contains("Claim sent"));
        assertTrue(get("/index.php?route=rest/account/buyerproductlist").contains("\"stage\":\"disputing\""));
        view(dispute, R.id.next).performClick();
        assertTrue(dispute.isFinishing());
    }

    @Test
    public void sellerDisputeWithoutReasonStaysOnTheFirstStep() throws Exception {
        startApp();
        view(logIn("ada@example.com", "secret123"), R.id.principal_sell).performClick();
        Activity dispute = reportBackpack(next(), 3);
        waitUntil(() -> view(dispute, R.id.loadingReason).getVisibility() == View.GONE);
        view(dispute, R.id.next).performClick();
        waitUntil(() -> true);
        assertEquals(app().getString(R.string.select_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(dispute.findViewById(R.id.spinner_container_disputing) != null);
        assertTrue(get("/index.php?route=rest/account/sellerproductlist").contains("\"stage\":\"bought\""));
    }
}
